/*
 * A stand-in for the servers the app calls, which can't be had here: the catalog API
 * (data/MustApiService.kt, base https://catalog.example/api/), the articles API
 * (data/TeletypeApiService.kt, base https://teletype.in/api/) and the tracking API
 * (analytic/AnalyticsApiService.kt, POST v1.0/events under https://<host>/tracking/api/).
 *
 * One small HTTP server on the loopback address (the JDK's com.sun.net.httpserver), working on
 * in-memory state seeded at start from stubs/server/seed.json. The app is pointed at it with the
 * system property velnodor.server=<url>: a base https://<host>/<path> becomes <url>/<host>/<path>,
 * so requests arrive as /catalog.example/api/..., /teletype.in/api/... and /<host>/tracking/api/...
 * Image and video URLs in the answers point at /media/... on this server, which serves a plain
 * placeholder PNG (or an avatar the account uploaded).
 *
 * Tests: val server = StubServer.start(); System.setProperty("velnodor.server", server.url); ...
 * server.stop(). Run alone: java ... me.velnodor.stubs.server.StubServer [port] [seed.json].
 */
package me.velnodor.stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater

/** A small solid-grey PNG made in code, served for every image and video URL. */
internal object Png {
    val placeholder: ByteArray by lazy { solid(32, 48, 0x9E, 0x9E, 0x9E) }

    fun solid(width: Int, height: Int, r: Int, g: Int, b: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(height) {
            raw.write(0)
            repeat(width) { raw.write(r); raw.write(g); raw.write(b) }
        }
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray())
        deflater.finish()
        val packed = ByteArrayOutputStream()
        val buf = ByteArray(4096)
        while (!deflater.finished()) packed.write(buf, 0, deflater.deflate(buf))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().apply { int(width); int(height); write(8); write(2); write(0); write(0); write(0) }
        chunk(out, "IHDR", header.toByteArray())
        chunk(out, "IDAT", packed.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun ByteArrayOutputStream.int(v: Int) {
        write(v ushr 24); write(v ushr 16 and 0xFF); write(v ushr 8 and 0xFF); write(v and 0xFF)
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        out.int(data.size)
        val crc = CRC32()
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        out.write(typeBytes); out.write(data)
        crc.update(typeBytes); crc.update(data)
        out.int(crc.value.toInt())
    }
}

private class Reply(val status: Int, val body: ByteArray?, val type: String = "application/json; charset=utf-8",
                    val headers: Map<String, String> = emptyMap())

class StubServer private constructor(private val http: HttpServer, private val executor: ExecutorService, private var state: StubState,
                                     private val seed: File) {
    private var routes = StubRoutes(state)
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val requestLog = mutableListOf<String>()
    private val headerLog = mutableListOf<Pair<String, Map<String, String>>>()

    /** http://127.0.0.1:PORT — the value for the velnodor.server property. */
    val url: String = "http://127.0.0.1:${http.address.port}"

    init {
        state.base = url
        http.createContext("/") { ex -> handle(ex) }
    }

    /** Seeds the state afresh, dropping every change made since the start (a test can begin from the seed). */
    fun reset() {
        val fresh = StubState.load(seed).also { it.base = url }
        synchronized(state) {
            headerLog.clear()
            routes = StubRoutes(fresh)
            state = fresh
        }
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    /** The token a seeded (or signed-in) user holds, by uri; null for an unknown user or none. */
    fun token(uri: String): String? = synchronized(state) {
        val id = state.accountByUri(uri)?.id ?: return null
        state.tokens.entries.firstOrNull { it.value == id }?.key
    }

    fun userId(uri: String): Long? = synchronized(state) { state.accountByUri(uri)?.id }

    /** The events posted to the tracking API so far, as sent, each with "received_at" and "host" added. */
    fun events(): List<JsonObject> = synchronized(state) { state.events.map { it.deepCopy() } }

    /** A user's list ("want", "watched" or "shows") as product ids, newest first. */
    fun list(userId: Long, name: String): List<Long> = synchronized(state) {
        state.listed(userId).sortedByDescending { it.addedAt }.filter { e ->
            val t = state.products[e.product]!!.type
            when (name) {
                "want" -> e.status == "want"
                "watched" -> e.status == "watched" && t == "movie"
                "shows" -> t == "show" && (e.status == "watching" || e.status == "watched")
                else -> false
            }
        }.map { it.product }
    }

    /** The requests received so far, oldest first, as "METHOD /path?query" with the query decoded. */
    fun requests(): List<String> = synchronized(state) { requestLog.toList() }

    /** Sets the oldest client release the catalog API still serves and the latest one (null: no bound). */
    fun clientReleases(oldestSupported: String?, latest: String?) = synchronized(state) {
        state.oldestSupportedClient = oldestSupported
        state.latestClient = latest
    }

    /** True when release [v] ("1.13.1") comes before [bound]; never when there is no bound. */
    private fun older(v: String, bound: String?): Boolean {
        if (bound == null) return false
        val a = v.split(".").map { it.toIntOrNull() ?: 0 }
        val b = bound.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }

    /** The headers of the latest request whose path contains [pathPart] (names in lower case). */
    fun headers(pathPart: String): Map<String, String>? = synchronized(state) { headerLog.lastOrNull { pathPart in it.first }?.second }

    /** Ids of the users this user follows. */
    fun following(userId: Long): List<Long> = synchronized(state) { state.accounts[userId]?.following?.toList() ?: emptyList() }

    // ---- HTTP ----------------------------------------------------------------------------------

    private fun handle(ex: HttpExchange) {
        try {
            val reply = try {
                synchronized(state) { answer(ex) }
            } catch (e: ApiError) {
                error(e)
            } catch (e: RuntimeException) {
                // Wrong types in a request body (a string where a number belongs, ...)
                if (e is IllegalStateException || e is UnsupportedOperationException || e is NumberFormatException || e is ClassCastException)
                    error(badRequest(e.message ?: "Bad request"))
                else throw e
            }
            send(ex, reply)
        } catch (t: Throwable) {
            t.printStackTrace()
            runCatching { send(ex, error(ApiError(500, "internal", t.toString()))) }
        } finally {
            ex.close()
        }
    }

    private fun error(e: ApiError) = json(e.status, JsonObject().apply { add("error", j("code" to e.code, "message" to (e.message ?: ""))) })

    private fun json(status: Int, body: JsonElement) = Reply(status, gson.toJson(body).toByteArray(Charsets.UTF_8))

    private fun send(ex: HttpExchange, reply: Reply) {
        ex.responseHeaders.add("Cache-Control", "no-store")
        reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
        if (reply.body == null) {
            ex.sendResponseHeaders(reply.status, -1)
        } else {
            ex.responseHeaders.add("Content-Type", reply.type)
            ex.sendResponseHeaders(reply.status, reply.body.size.toLong())
            ex.responseBody.write(reply.body)
        }
    }

    private fun query(raw: String?): Map<String, String> =
        raw?.split("&")?.filter { it.isNotEmpty() }?.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
        } ?: emptyMap()

    private fun answer(ex: HttpExchange): Reply {
        val path = ex.requestURI.path.split("/").filter { it.isNotEmpty() }
        val query = query(ex.requestURI.rawQuery)
        val method = ex.requestMethod.uppercase()
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        requestLog.add("$method ${ex.requestURI.path}" + (ex.requestURI.query?.let { "?$it" } ?: ""))
        headerLog.add(ex.requestURI.path to ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") })
        return when {
            path.firstOrNull() == "media" -> media(path.drop(1))
            path.firstOrNull() == "oauth" && path.drop(1) == listOf("twitter", "authorize") -> twitterAuthorize(query)
            path.size >= 3 && path[1] == "tracking" && path[2] == "api" -> tracking(method, path[0], path.drop(3), body)
            path.size >= 2 && path[0] == "teletype.in" && path[1] == "api" -> teletype(method, path.drop(2), query)
            path.size >= 2 && path[1] == "api" -> {
                // A client older than the oldest supported release is refused (415); one older than the latest is told so.
                val client = ex.requestHeaders.getFirst("X-CLIENT-VERSION")?.substringAfterLast("/")
                if (client != null && older(client, state.oldestSupportedClient)) throw ApiError(415, "unsupported_client", "Client $client is no longer supported")
                if (client != null && older(client, state.latestClient)) ex.responseHeaders.add("X-Deprecated", state.latestClient)
                val bearer = ex.requestHeaders.getFirst("Bearer")
                val lang = ex.requestHeaders.getFirst("Accept-Language")?.take(2)?.lowercase()?.takeIf { l -> state.languages.any { it.str("code") == l } }
                    ?: state.defaultLanguage
                when (val result = routes.dispatch(method, path.drop(2), query, body, bearer, lang)) {
                    null -> Reply(204, null)
                    is ByteArray -> Reply(200, result, "image/png")
                    is JsonElement -> json(200, result)
                    else -> throw IllegalStateException("no reply form for ${result.javaClass}")
                }
            }
            else -> throw notFound("/" + path.joinToString("/"))
        }
    }

    /** Placeholder image for every picture and video; an uploaded avatar where one is asked for. */
    private fun media(path: List<String>): Reply {
        val name = path.takeLast(2).joinToString("/")
        return Reply(200, state.uploads[name] ?: Png.placeholder, "image/png")
    }

    /** The page a Twitter sign-in opens: it grants the request token and returns to the app's callback. */
    private fun twitterAuthorize(query: Map<String, String>): Reply {
        val req = state.twitterRequests[query["oauth_token"]] ?: throw notFound("Request token")
        req.screenName = query["screen_name"]?.takeIf { it.isNotBlank() } ?: req.screenName ?: "tw${state.twitterRequests.size}${UUID.randomUUID().toString().take(4)}"
        req.verifier = req.verifier ?: UUID.randomUUID().toString().replace("-", "").take(12)
        val sep = if ("?" in req.callback) "&" else "?"
        val location = req.callback + sep + "oauth_token=" + URLEncoder.encode(req.token, "UTF-8") + "&oauth_verifier=" + req.verifier
        return Reply(302, null, headers = mapOf("Location" to location))
    }

    private fun tracking(method: String, host: String, path: List<String>, body: String): Reply {
        if (path != listOf("v1.0", "events")) throw notFound("/tracking/api/" + path.joinToString("/"))
        if (method != "POST") throw ApiError(405, "method_not_allowed", "$method is not allowed here")
        val parsed = try { JsonParser.parseString(body) } catch (e: Exception) { throw badRequest("Body is not JSON") }
        if (!parsed.isJsonArray || parsed.asJsonArray.any { !it.isJsonObject }) throw badRequest("A JSON array of events is expected")
        val now = state.clock()
        parsed.asJsonArray.forEach { e ->
            val o = e.asJsonObject.deepCopy()
            if (o.str("category").isNullOrEmpty() || o.str("action").isNullOrEmpty()) throw badRequest("Each event needs a category and an action")
            o.addProperty("received_at", iso(now))
            o.addProperty("host", host)
            state.events.add(o)
        }
        return json(200, j("received" to parsed.asJsonArray.size(), "total" to state.events.size))
    }

    private fun teletype(method: String, path: List<String>, query: Map<String, String>): Reply {
        return when {
            method == "GET" && path.size == 5 && path[0] == "blogs" && path[1] == "uri" && path[3] == "articles" -> {
                val a = state.articles.firstOrNull { it.blog == path[2] && it.uri == path[4] } ?: throw notFound("Article ${path[2]}/${path[4]}")
                val text = if (query["format"] == "html") a.text else a.text.replace(Regex("</(p|h[1-6]|li)>"), "\n").replace(Regex("<[^>]+>"), "").trim()
                json(200, j("id" to a.id, "uri" to a.uri, "created_at" to a.createdAt, "title" to a.title, "text" to text))
            }
            method == "PUT" && path.size == 4 && path[0] == "articles" && path[1] == "id" && path[3] == "views" -> {
                val a = state.articles.firstOrNull { it.id.toString() == path[2] } ?: throw notFound("Article ${path[2]}")
                a.views++
                json(200, j("id" to a.id, "views" to a.views))
            }
            else -> throw notFound("/teletype.in/api/" + path.joinToString("/"))
        }
    }

    companion object {
        /** Finds stubs/server/seed.json from the working directory or one of its parents. */
        fun defaultSeed(): File {
            System.getProperty("velnodor.seed")?.let { return File(it) }
            var dir: File? = File("").absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/server/seed.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            throw IllegalStateException("stubs/server/seed.json not found from ${File("").absolutePath}")
        }

        /** Starts on 127.0.0.1, on a free port unless one is given. */
        @JvmStatic
        @JvmOverloads
        fun start(seed: File = defaultSeed(), port: Int = 0): StubServer {
            val state = StubState.load(seed)
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.executor = executor
            val server = StubServer(http, executor, state, seed)
            http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toInt() ?: 0
            val server = start(args.getOrNull(1)?.let { File(it) } ?: defaultSeed(), port)
            println(server.url)
            Thread.currentThread().join()
        }
    }
}
