#!/usr/bin/env python3
"""Build step for plain Maven: puts the AAR libraries' classes on the class path, compiles the app's
and the libraries' resources with Debian's aapt (v1) into R classes and target/resources.ap_, and
tells Robolectric where that package is.

Usage: prepare_android.py <project dir>   (run by Maven in generate-sources)
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, "target")
aar_dir = os.path.join(target, "aar")
gen_r = os.path.join(target, "generated-sources", "r")


def unzip_classes(jar_path, dest):
    with zipfile.ZipFile(jar_path) as z:
        for info in z.infolist():
            name = info.filename
            if info.is_dir():
                continue
            if name.startswith("META-INF/") and not name.endswith(".kotlin_module"):
                continue
            out = os.path.join(dest, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(info) as src, open(out, "wb") as dst:
                shutil.copyfileobj(src, dst)


def explode(aar, scope):
    """Unzips one AAR into target/aar/<scope>/<name> and its jars into the class output dir."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_dir, scope, name)
    classes = os.path.join(target, "classes" if scope == "main" else "test-classes")
    stamp = os.path.join(out, ".done")
    if not os.path.exists(stamp) or not os.path.exists(os.path.join(classes, ".aar-" + name)):
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                unzip_classes(jar, classes)
        os.makedirs(classes, exist_ok=True)
        open(os.path.join(classes, ".aar-" + name), "w").close()
        open(stamp, "w").close()
    return out


def manifest_package(path):
    with open(path, encoding="utf-8") as f:
        m = re.search(r'package="([^"]+)"', f.read())
    return m.group(1) if m else None


# ---------------------------------------------------------------- framework names (API 29)
def framework_names():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x([0-9a-f]+)", dump):
        names.add((m.group(1), m.group(2)))
    return names


FW = framework_names()
FW_ATTRS = {n for t, n in FW if t == "attr"}

NEW_QUALIFIER = re.compile(r"-v(\d+)$")


def too_new(dirname):
    m = NEW_QUALIFIER.search(dirname)
    return m is not None and int(m.group(1)) > 29


# ---------------------------------------------------------------- rewriting library res for aapt v1
def fix_refs(text):
    """Drops or nulls references to framework resources that API 29 lacks."""
    def ref(m):
        return m.group(0) if (m.group(2), m.group(3)) in FW else "@null"
    return re.sub(r"([@?])\*?android:(\w+)/([\w.]+)", ref, text)


def drop_new_android_attrs(text):
    """Removes android:x="..." attributes that API 29 does not know."""
    def attr(m):
        return m.group(0) if m.group(2) in FW_ATTRS else ""
    return re.sub(r'(\s)android:(\w+)\s*=\s*"[^"]*"', attr, text)


def rewrite_values(text, macros, styleable_newattrs):
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\s+name=\"[^\"]+\">[^<]*</macro>", "", text)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\">\s*([-\d.]+%)\s*</dimen>",
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    # declare-styleable: android:x without a format; android:x unknown to API 29 -> local attr android_x
    def styleable_attr(m):
        name = m.group(1)
        if name in FW_ATTRS:
            return '<attr name="android:%s"/>' % name
        styleable_newattrs.add(name)
        return '<attr name="android_%s"/>' % name
    text = re.sub(r'<attr\s+[^>]*?name="android:(\w+)"[^>]*?/>', styleable_attr, text)
    text = re.sub(r'<attr\s+[^>]*?name="android:(\w+)"[^>]*?>\s*</attr>', styleable_attr, text)

    # style items naming framework attrs newer than API 29
    def item(m):
        return m.group(0) if m.group(1) in FW_ATTRS else ""
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>', item, text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*/>', item, text)
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = fix_refs(text)
    return text


def rewrite_xml(text, macros):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = drop_new_android_attrs(text)
    text = fix_refs(text)
    return text


def rewrite_layout(text, macros):
    text = rewrite_xml(text, macros)
    return re.sub(r'"@id/', '"@+id/', text)


DEFINE = re.compile(r"<(\w+)[^>]*?\bname=\"([^\"]+)\"")
VALUE_TYPES = {"color", "dimen", "string", "bool", "integer", "style", "attr", "array",
               "string-array", "integer-array", "plurals", "declare-styleable", "drawable", "fraction"}


def defined_values(text):
    out = set()
    for m in DEFINE.finditer(text):
        tag, name = m.group(1), m.group(2)
        if tag == "item":
            t = re.search(r'type="(\w+)"', m.group(0))
            if t:
                out.add((t.group(1), name))
        elif tag in VALUE_TYPES:
            out.add((tag, name))
    return out


def placeholder(kind, name):
    return {
        "color": '<color name="%s">#00000000</color>',
        "dimen": '<dimen name="%s">0dp</dimen>',
        "string": '<string name="%s"></string>',
        "bool": '<bool name="%s">false</bool>',
        "integer": '<integer name="%s">0</integer>',
        "style": '<style name="%s"/>',
        "fraction": '<item type="fraction" name="%s">0%%</item>',
    }.get(kind, "") % name if kind in ("color", "dimen", "string", "bool", "integer", "style", "fraction") else ""


def rewrite_res(src_res, dest_res, newattrs):
    shutil.rmtree(dest_res, ignore_errors=True)
    os.makedirs(dest_res)
    macros = {}
    for vf in glob.glob(os.path.join(src_res, "values*", "*.xml")):
        with open(vf, encoding="utf-8") as f:
            for m in re.finditer(r"<macro\s+name=\"([^\"]+)\">([^<]*)</macro>", f.read()):
                macros[m.group(1)] = m.group(2).strip()
    kept_values, kept_files, dropped_values, dropped_files = set(), set(), {}, {}
    for d in sorted(os.listdir(src_res)):
        src_dir = os.path.join(src_res, d)
        kind = d.split("-")[0]
        for fn in sorted(os.listdir(src_dir)):
            path = os.path.join(src_dir, fn)
            if fn.endswith(".xml"):
                with open(path, encoding="utf-8") as f:
                    text = f.read()
            else:
                text = None
            if too_new(d):
                if kind == "values":
                    for k in defined_values(text):
                        dropped_values[k] = d
                else:
                    dropped_files[(kind, fn)] = (d, path)
                continue
            os.makedirs(os.path.join(dest_res, d), exist_ok=True)
            out = os.path.join(dest_res, d, fn)
            if text is None:
                shutil.copy(path, out)
            else:
                if kind == "values":
                    kept_values |= defined_values(text)
                    text = rewrite_values(text, macros, newattrs)
                elif kind == "layout":
                    text = rewrite_layout(text, macros)
                else:
                    text = rewrite_xml(text, macros)
                with open(out, "w", encoding="utf-8") as f:
                    f.write(text)
            if kind != "values":
                kept_files.add((kind, os.path.splitext(fn)[0]))
    # names that only a dropped (too new) configuration defines get a plain placeholder
    lines = []
    for (kind, name) in sorted(dropped_values):
        if (kind, name) not in kept_values:
            p = placeholder(kind, name)
            if p:
                lines.append(p)
    if lines:
        os.makedirs(os.path.join(dest_res, "values"), exist_ok=True)
        with open(os.path.join(dest_res, "values", "zz_placeholders.xml"), "w") as f:
            f.write("<resources>\n%s\n</resources>\n" % "\n".join(lines))
    for (kind, fn), (d, path) in sorted(dropped_files.items()):
        if (kind, os.path.splitext(fn)[0]) in kept_files:
            continue
        os.makedirs(os.path.join(dest_res, kind), exist_ok=True)
        with open(path, encoding="utf-8") as f:
            text = f.read()
        with open(os.path.join(dest_res, kind, fn), "w", encoding="utf-8") as f:
            f.write(rewrite_layout(text, macros) if kind == "layout" else rewrite_xml(text, macros))
        kept_files.add((kind, os.path.splitext(fn)[0]))


def digest(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        for root, _, files in os.walk(p):
            for fn in sorted(files):
                fp = os.path.join(root, fn)
                h.update(fp.encode())
                h.update(str(os.path.getmtime(fp)).encode())
    return h.hexdigest()


def source_farm():
    """Links the sources that are in the build into target/src/main: src/main/java and stubs/libs,
    less what tools/left-out.txt names (a file or a directory per line, from the project root)."""
    farm = os.path.join(target, "src", "main")
    shutil.rmtree(farm, ignore_errors=True)
    left_out = [os.path.join(base, "src", "main", "java", "me", "velnodor", "analytic")]  # Maven's own root
    listing = os.path.join(base, "tools", "left-out.txt")
    if os.path.exists(listing):
        for line in open(listing, encoding="utf-8"):
            line = line.split("#")[0].strip()
            if line:
                left_out.append(os.path.join(base, line))
    for root_dir in (os.path.join(base, "src", "main", "java"), os.path.join(base, "stubs", "libs")):
        for root, _, files in os.walk(root_dir):
            for fn in files:
                src = os.path.join(root, fn)
                if any(src == p or src.startswith(p.rstrip("/") + "/") for p in left_out):
                    continue
                dest = os.path.join(farm, os.path.relpath(src, root_dir))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(src, dest)


def main():
    source_farm()
    packages = []
    lib_res = []
    for aar in sorted(glob.glob(os.path.join(target, "aar-files", "main", "*.aar"))):
        out = explode(aar, "main")
        pkg = manifest_package(os.path.join(out, "AndroidManifest.xml"))
        if pkg and pkg not in packages:
            packages.append(pkg)
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            lib_res.append((os.path.basename(out), os.path.join(out, "res")))
    for aar in sorted(glob.glob(os.path.join(target, "aar-files", "test", "*.aar"))):
        explode(aar, "test")

    app_res = os.path.join(base, "src", "main", "res")
    manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
    ap = os.path.join(target, "resources.ap_")
    stamp = os.path.join(target, "aar", ".res-digest")
    key = digest([app_res, manifest] + [r for _, r in lib_res])
    if not (os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(ap)):
        newattrs = set()
        res_dirs = []
        for name, src in lib_res:
            dest = os.path.join(aar_dir, "res", name)
            rewrite_res(src, dest, newattrs)
            res_dirs.append(dest)
        compat = os.path.join(aar_dir, "compat-res", "values")
        os.makedirs(compat, exist_ok=True)
        with open(os.path.join(compat, "attrs.xml"), "w") as f:
            f.write("<resources>\n%s\n</resources>\n" % "\n".join(
                '<attr name="android_%s"/>' % n for n in sorted(newattrs)))
        res_dirs.append(os.path.dirname(compat))
        shutil.rmtree(gen_r, ignore_errors=True)
        os.makedirs(gen_r)
        extra = ["me.velnodor.android.app"] + [p for p in packages if p != "me.velnodor.android"]
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", manifest, "-S", app_res]
        for d in res_dirs:
            cmd += ["-S", d]
        cmd += ["-I", FRAMEWORK, "-J", gen_r, "--extra-packages", ":".join(extra), "-F", ap]
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode != 0:
            sys.stderr.write(r.stdout + r.stderr)
            sys.exit("aapt failed")
        open(stamp, "w").write(key)

    cfg_dir = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % ap)
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_custom_package=me.velnodor.android\n")


main()
