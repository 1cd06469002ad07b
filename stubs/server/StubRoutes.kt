/*
 * Part of the stand-in server (see StubServer.kt): every endpoint of the catalog API
 * (data/MustApiService.kt), each answer computed from the request and StubState.
 */
package me.velnodor.stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID

/** One catalog request: the captured path parts, query, body and the account its token names. */
internal class Call(val method: String, val args: List<String>, val query: Map<String, String>, private val bodyText: String,
           val bearer: String?, val lang: String, val state: StubState) {

    /** Null without a token; a token that names no session is refused with 401. */
    val viewer: Account? by lazy {
        if (bearer.isNullOrEmpty()) null
        else state.tokens[bearer]?.let { state.accounts[it] } ?: throw ApiError(401, "unauthorized", "Invalid token")
    }

    fun me(): Account = viewer ?: throw ApiError(401, "unauthorized", "Sign in first")

    val body: JsonElement by lazy {
        if (bodyText.isBlank()) JsonNull.INSTANCE
        else try { JsonParser.parseString(bodyText) } catch (e: Exception) { throw badRequest("Body is not JSON") }
    }

    fun obj(): JsonObject = body.takeIf { it.isJsonObject }?.asJsonObject ?: throw badRequest("A JSON object is expected")

    fun id(i: Int): Long = args[i].toLongOrNull() ?: throw notFound("'${args[i]}'")

    fun q(name: String): String? = query[name]
    fun qInt(name: String): Int? = q(name)?.let { it.toIntOrNull() ?: throw badRequest("$name must be a number") }
    fun qLong(name: String): Long? = q(name)?.let { it.toLongOrNull() ?: throw badRequest("$name must be a number") }
    fun qBool(name: String): Boolean = q(name)?.toBoolean() ?: false

    /** The name=true options of a QueryMap. */
    fun flags(): Set<String> = query.filter { it.value == "true" }.keys
}

private class Route(val method: String, val pattern: List<String>, val handler: (Call) -> Any?) {
    /** Sign-in and the app settings ignore the token; everywhere else a stale one is refused. */
    val open = method == "POST" && pattern.joinToString("/") in setOf("acc/firebase", "acc/facebook", "acc/twitter", "acc/twitter/start") ||
        pattern == listOf("settings")
}

/** One page of a list, by the offset and limit that the app's lists send. */
private fun <T> page(list: List<T>, offset: Int?, limit: Int?, default: Int = 20): List<T> {
    val from = offset ?: 0
    val size = limit ?: default
    if (from < 0 || size < 0) throw badRequest("offset and limit must not be negative")
    return list.drop(from).take(size)
}

private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

internal class StubRoutes(private val s: StubState) {
    private val routes = mutableListOf<Route>()

    private fun route(method: String, pattern: String, handler: (Call) -> Any?) {
        routes.add(Route(method, pattern.split("/"), handler))
    }

    /** Answers a catalog request: a JsonElement, PNG bytes, or null for 204. */
    fun dispatch(method: String, path: List<String>, query: Map<String, String>, body: String, bearer: String?, lang: String): Any? {
        val matching = routes.filter { r -> r.pattern.size == path.size && r.pattern.indices.all { r.pattern[it] == "*" || r.pattern[it] == path[it] } }
        if (matching.isEmpty()) throw notFound("/" + path.joinToString("/"))
        val r = matching.firstOrNull { it.method == method } ?: throw ApiError(405, "method_not_allowed", "$method is not allowed here")
        val args = r.pattern.indices.filter { r.pattern[it] == "*" }.map { path[it] }
        val call = Call(method, args, query, body, bearer, lang, s)
        if (!r.open) call.viewer
        return r.handler(call)
    }

    private fun users(list: Iterable<Account>, viewer: Account?) = toJson(list.map { s.userJson(it, viewer) })

    // ---- persons -------------------------------------------------------------------------------

    private fun personProducts(id: Long): Triple<List<Product>, List<Product>, List<Product>> {
        val titles = s.products.values.filter { it.type == "movie" || it.type == "show" }
        val actor = titles.filter { p -> p.cast.any { it.person == id } }
        val director = titles.filter { p -> p.crew.any { it.person == id && it.roles.any { r -> r.equals("Director", true) } } }
        val others = titles.filter { p -> p.crew.any { it.person == id } } - director.toSet()
        return Triple(actor, director, others)
    }

    init {
        route("GET", "persons/*") { c ->
            val p = s.person(c.id(0))
            val (actor, director, _) = personProducts(p.id)
            val viewer = c.viewer
            val all = (actor + director).distinct()
            val rated = all.mapNotNull { viewer?.let { v -> s.entries[v.id to it.id]?.rate } }
            val top = p.likes.mapNotNull { s.accounts[it] }.sortedBy { if (viewer != null && it.id in viewer.following) 0 else 1 }.take(3)
            s.personJson(p).also {
                it.add("products", j("director" to director.map { d -> d.id }, "actor" to actor.map { a -> a.id },
                    "watched_count" to all.count { x -> viewer != null && s.status(viewer.id, x.id).let { st -> st == "watched" || st == "watching" } },
                    "average_rating" to (if (rated.isEmpty()) 0.0 else round1(rated.average()))))
                it.add("likes", j("liked" to viewer?.let { v -> v.id in p.likes }, "top" to users(top, viewer), "total" to p.likes.size))
            }
        }
        route("PUT", "persons/*/likes") { c -> s.person(c.id(0)).likes.add(c.me().id); null }
        route("DELETE", "persons/*/likes") { c -> s.person(c.id(0)).likes.remove(c.me().id); null }
        route("GET", "persons/*/likes") { c ->
            val p = s.person(c.id(0))
            val query = c.q("query")
            val fans = p.likes.mapNotNull { s.accounts[it] }.filter { matches(it, query) }
            val limit = c.qInt("limit") ?: 20
            j("offset" to (c.qInt("offset") ?: 0), "query" to query, "limit" to limit, "total" to fans.size,
                "users" to users(page(fans, c.qInt("offset"), limit), c.viewer))
        }
        route("GET", "persons/*/products") { c ->
            val p = s.person(c.id(0))
            val (actor, director, others) = personProducts(p.id)
            val knownFor = (actor + director + others).distinct().sortedWith(compareBy({ -s.popularity(it.id) }, { -(it.imdb ?: 0.0) })).take(3)
            val knownAs = if (actor.size >= director.size) "actor" else "director"
            j("actor" to actor.map { it.id }, "director" to director.map { it.id }, "known_for" to knownFor.map { it.id },
                "known_as" to knownAs, "others" to others.map { it.id })
        }

        // ---- products ------------------------------------------------------------------------

        route("GET", "products/*") { c -> s.productJson(s.product(c.id(0)), c.viewer, c.lang) }
        route("GET", "products/*/watches") { c -> watches(c, s.product(c.id(0)), seasons = false) }
        route("GET", "products/*/seasons/watches") { c -> watches(c, s.product(c.id(0)), seasons = true) }
        route("GET", "products/*/wants") { c ->
            val p = s.product(c.id(0))
            val viewer = c.viewer
            val list = s.entries.values.filter { it.product == p.id && it.status == "want" }
                .filter { matches(s.accounts[it.user]!!, c.q("query")) }
                .filter { !c.qBool("my_followings") || (viewer != null && it.user in viewer.following) }
                .sortedWith(compareBy({ if (viewer != null && it.user in viewer.following) 0 else 1 }, { -it.modifiedAt }))
            val limit = c.qInt("limit") ?: 20
            j("offset" to (c.qInt("offset") ?: 0), "limit" to limit, "total" to list.size, "query" to c.q("query"),
                "wants" to page(list, c.qInt("offset"), limit).map { e ->
                    j("want_at" to iso(e.modifiedAt), "user" to s.userJson(s.accounts[e.user]!!, viewer))
                })
        }
        route("GET", "products/*/reviews/*") { c ->
            val p = s.product(c.id(0))
            val u = s.account(c.id(1))
            if (!s.canSee(u, c.viewer)) throw ApiError(403, "private", "This profile is private")
            s.userProductJson(u.id, p.id, c.viewer)
        }
        route("GET", "products/*/similars") { c ->
            val p = s.product(c.id(0))
            val limit = c.qInt("limit") ?: throw badRequest("limit is required")
            val base = s.showOf(p) ?: p
            s.products.values.filter { (it.type == "movie" || it.type == "show") && it.id != base.id && it.genres.any { g -> g in base.genres } }
                .sortedWith(compareBy({ if (it.type == base.type) 0 else 1 }, { -it.genres.count { g -> g in base.genres } },
                    { -s.popularity(it.id) }, { -(it.imdb ?: 0.0) }))
                .let { page(it, 0, limit) }
                .map { s.productSummary(it, c.lang) }
                .let { toJson(it) }
        }
        route("GET", "products/*/sharing_image") { c ->
            s.product(c.id(0))
            if (c.q("type").isNullOrEmpty()) throw badRequest("type is required")
            c.qInt("rate")?.let { if (it !in 1..10) throw badRequest("rate must be 1..10") }
            Png.placeholder
        }
        route("GET", "products/*/cinemas") { c ->
            val p = s.product(c.id(0))
            val country = c.viewer?.cinemaCountry
            toJson(s.cinemas.filter { it.product == p.id && (country == null || it.country.equals(country, true)) }.map {
                j("type" to it.type, "link" to "https://tickets.example/${it.country.lowercase()}/${p.id}", "price" to it.price)
            })
        }
        route("GET", "products/*/streamings") { c ->
            val p = s.product(c.id(0))
            val target = s.showOf(p) ?: p
            val country = c.viewer?.storeCountry
            toJson(s.offers.filter { it.product == target.id && (country == null || it.countries.any { x -> x.equals(country, true) }) }
                .distinctBy { it.streaming }
                .map { o ->
                    val st = s.streamings[o.streaming]!!
                    val link = "https://${st.name.lowercase()}.example/title/${target.id}"
                    j("name" to st.name, "type" to st.type, "image_uri" to "/streaming/${st.id}.png", "subscription_required" to st.subscription,
                        "links" to listOf(j("type" to st.type, "url" to link)), "link" to link, "price" to o.price, "coming_soon" to o.comingSoon)
                })
        }
        route("POST", "products/*/reviews") { c ->
            val p = s.product(c.id(0))
            val ids = c.obj().longs("ids")
            val viewer = c.viewer
            val owners = if (ids.isEmpty()) {
                s.entries.values.filter { it.product == p.id && (it.review != null || it.rate != null) }
                    .sortedWith(compareBy({ if (viewer != null && it.user in viewer.following) 0 else 1 }, { -it.modifiedAt })).map { it.user }
            } else ids.filter { s.accounts.containsKey(it) }
            toJson(owners.filter { s.canSee(s.accounts[it]!!, viewer) }.map { s.userProductJson(it, p.id, viewer) })
        }

        // ---- genres, search, trailers, selections --------------------------------------------

        route("POST", "genres") { c ->
            val ids = c.obj().longs("ids")
            val list = if (ids.isEmpty()) s.genres.values.toList() else ids.mapNotNull { s.genres[it] }
            toJson(list.map { j("id" to it.id, "name" to s.loc(it.name, c.lang), "emoji" to it.emoji) })
        }
        route("POST", "search") { c ->
            val o = c.obj()
            val query = o.str("query")?.trim() ?: throw badRequest("query is required")
            val types = o.arr("types").map { it.asString }.toSet()
            fun wanted(t: String) = types.isEmpty() || t in types
            val titles = if (query.isEmpty()) emptyList() else titles().filter { titleMatches(it, query) }
            val movies = if (wanted("movies") || wanted("products")) titles.filter { it.type == "movie" }.map { it.id } else emptyList()
            val shows = if (wanted("shows") || wanted("products")) titles.filter { it.type == "show" }.map { it.id } else emptyList()
            j("movies" to (if (wanted("movies")) movies else emptyList()),
                "shows" to (if (wanted("shows")) shows else emptyList()),
                "persons" to (if (wanted("persons") && query.isNotEmpty()) s.persons.values.filter { it.name.contains(query, true) }.map { it.id } else emptyList()),
                "users" to (if (wanted("users") && query.isNotEmpty()) s.accounts.values.filter { matches(it, query) }.map { it.id } else emptyList()),
                "products" to (if (wanted("products")) movies + shows else emptyList()))
        }
        route("POST", "search/products") { c ->
            val o = c.obj()
            val query = o.str("query")?.trim()
            val genres = o.longs("genres")
            j("ids" to titles().filter { query.isNullOrEmpty() || titleMatches(it, query) }.filter { p -> genres.all { it in p.genres } }.map { it.id })
        }
        route("POST", "trailers") { c ->
            toJson(c.obj().longs("ids").mapNotNull { s.trailers[it] }.map { t ->
                j("id" to t.id, "title" to t.title, "trailer_url" to s.trailerUrl(t), "backdrop_path" to "/backdrop/${t.id}.png",
                    "product_id" to t.product, "product" to s.productJson(s.products[t.product]!!, c.viewer, c.lang))
            })
        }
        route("PUT", "selections/*/like") { c -> selection(c).likes.add(c.me().id); null }
        route("DELETE", "selections/*/like") { c -> selection(c).likes.remove(c.me().id); null }
        route("GET", "selections/*") { c ->
            val sel = selection(c)
            val viewer = c.viewer
            val items = filterAndSort(sel.elements.map { s.products[it]!! }, null, viewer,
                c.flags() + listOfNotNull("hide_watched".takeIf { c.q("in_my_watched_list") == "false" }), c.q("sort_by") ?: "default")
            selectionJson(sel, viewer, c.lang).also { it.add("elements", toJson(items.map { p -> p.id })) }
        }

        // ---- sign-in and linked accounts -----------------------------------------------------

        route("POST", "acc/twitter/start") { c ->
            val callback = c.obj().str("callback_url")?.takeIf { it.isNotBlank() } ?: throw badRequest("callback_url is required")
            val token = "rt-" + UUID.randomUUID().toString().replace("-", "").take(16)
            s.twitterRequests[token] = TwitterRequest(token, callback)
            j("redirect_url" to "${s.base}/oauth/twitter/authorize?oauth_token=$token")
        }
        route("POST", "acc/twitter") { c ->
            val (id, name) = twitterIdentity(c.obj())
            val a = s.accounts.values.firstOrNull { it.twitterId == id }
                ?: s.createAccount(name, c.lang, "Twitter").also { it.twitterId = id; it.twitterName = name }
            j("token" to s.newToken(a), "id" to a.id)
        }
        route("PUT", "acc/twitter") { c ->
            val me = c.me()
            val o = c.obj()
            val (id, name) = twitterIdentity(o)
            takeOver(me, o.bool("force") ?: false, "Twitter", { it.twitterId == id }) { it.twitterId = null; it.twitterName = null }
            me.twitterId = id; me.twitterName = name
            accountJson(me)
        }
        route("DELETE", "acc/twitter") { c -> c.me().let { it.twitterId = null; it.twitterName = null }; null }
        route("POST", "acc/facebook") { c ->
            val (id, name) = facebookIdentity(c.obj().str("access_token"))
            val a = s.accounts.values.firstOrNull { it.facebookId == id }
                ?: s.createAccount(name, c.lang, "Facebook").also { it.facebookId = id; it.facebookName = name }
            j("token" to s.newToken(a), "id" to a.id)
        }
        route("PUT", "acc/facebook") { c ->
            val me = c.me()
            val o = c.obj()
            val (id, name) = facebookIdentity(o.str("access_token"))
            takeOver(me, o.bool("force") ?: false, "Facebook", { it.facebookId == id }) { it.facebookId = null; it.facebookName = null }
            me.facebookId = id; me.facebookName = name
            accountJson(me)
        }
        route("DELETE", "acc/facebook") { c -> c.me().let { it.facebookId = null; it.facebookName = null }; null }
        route("POST", "acc/firebase") { c ->
            val (phone, uid) = firebaseIdentity(c.obj().str("id_token"))
            val a = s.accounts.values.firstOrNull { (phone != null && it.phone == phone) || (uid != null && it.firebaseUid == uid) }
                ?: s.createAccount("", c.lang, null).also { it.phone = phone; it.firebaseUid = uid }
            j("token" to s.newToken(a), "id" to a.id)
        }
        route("PUT", "acc/firebase") { c ->
            val me = c.me()
            val o = c.obj()
            val (phone, uid) = firebaseIdentity(o.str("id_token"))
            takeOver(me, o.bool("force") ?: false, "phone",
                { (phone != null && it.phone == phone) || (uid != null && it.firebaseUid == uid) }) { it.phone = null; it.firebaseUid = null }
            me.phone = phone; me.firebaseUid = uid
            accountJson(me)
        }
        route("DELETE", "acc/phone") { c -> c.me().let { it.phone = null; it.firebaseUid = null }; null }
        route("DELETE", "acc/session") { c ->
            c.me()
            s.tokens.remove(c.bearer)
            null
        }

        // ---- the account ---------------------------------------------------------------------

        route("GET", "acc") { c -> accountJson(c.me()) }
        route("POST", "acc/name") { c ->
            val name = c.obj().str("name")?.trim() ?: throw badRequest("name is required")
            if (name.isEmpty() || name.length > 64) throw badRequest("name must be 1 to 64 characters")
            c.me().name = name
            null
        }
        route("POST", "acc/uri/check") { c ->
            val me = c.me()
            val uri = c.obj().str("uri") ?: throw badRequest("uri is required")
            j("status" to uriStatus(uri, me))
        }
        route("PUT", "acc/uri") { c ->
            val me = c.me()
            val uri = c.obj().str("uri") ?: throw badRequest("uri is required")
            when (uriStatus(uri, me)) {
                "invalid_format" -> throw ApiError(400, "invalid_format", "A uri is 3 to 32 Latin letters or digits")
                "taken" -> throw ApiError(409, "taken", "This uri is taken")
            }
            me.uri = uri
            me.hasDefaultUri = false
            null
        }
        route("PUT", "acc/gender/*") { c ->
            val g = c.args[0]
            if (g != "male" && g != "female") throw badRequest("gender is male or female")
            c.me().gender = g
            null
        }
        route("PUT", "acc/private") { c -> c.me().isPrivate = true; null }
        route("DELETE", "acc/private") { c -> c.me().isPrivate = false; null }
        route("GET", "acc/push_messages") { c ->
            val me = c.me()
            me.push?.deepCopy() ?: j("device" to j("id" to "", "bundle_id" to "", "notification_service" to ""), "settings" to pushDefaults())
        }
        route("PUT", "acc/push_messages") { c ->
            val me = c.me()
            val o = c.obj()
            val device = o.obj("device") ?: throw badRequest("device is required")
            if (device.str("id").isNullOrEmpty()) throw badRequest("device.id is required")
            val settings = pushDefaults()
            (o.obj("settings") ?: throw badRequest("settings is required")).entrySet().forEach { (k, v) ->
                if (!settings.has(k) || !v.isJsonPrimitive || !v.asJsonPrimitive.isBoolean) throw badRequest("unknown setting $k")
                settings.add(k, v)
            }
            me.push = j("device" to j("id" to device.str("id"), "bundle_id" to device.str("bundle_id"),
                "notification_service" to device.str("notification_service")), "settings" to settings)
            null
        }
        route("PUT", "acc/country_language_settings") { c ->
            val me = c.me()
            val o = c.obj()
            val codes = s.countries.mapNotNull { it.str("code")?.uppercase() }
            val store = o.str("store_country_code")?.uppercase()
            val cinema = o.str("cinema_country_code")?.uppercase()
            val language = o.str("prefered_language_code")?.lowercase()
            if (store != null && store !in codes) throw badRequest("unknown store country $store")
            if (cinema != null && cinema !in codes) throw badRequest("unknown cinema country $cinema")
            if (language != null && s.languages.none { it.str("code") == language }) throw badRequest("unknown language $language")
            store?.let { me.storeCountry = it }
            cinema?.let { me.cinemaCountry = it }
            language?.let { me.language = it }
            null
        }
        route("PUT", "acc/photo") { c ->
            val me = c.me()
            val o = c.obj()
            val raw = o.str("image") ?: o.entrySet().firstOrNull { it.value.isJsonPrimitive }?.value?.asString
                ?: throw badRequest("image is required")
            val bytes = try { Base64.getMimeDecoder().decode(raw.substringAfter("base64,")) } catch (e: IllegalArgumentException) {
                throw badRequest("image is not base64")
            }
            if (bytes.isEmpty()) throw badRequest("image is empty")
            val name = s.newUploadName(me.id)
            s.uploads[name] = bytes
            me.image = "/$name"
            j("uri" to me.image)
        }
        route("DELETE", "acc/photo") { c -> c.me().image = null; null }
        route("PUT", "acc/following/*") { c ->
            val me = c.me()
            val other = s.account(c.id(0))
            if (other.id == me.id) throw badRequest("You cannot follow yourself")
            if (me.following.add(other.id)) s.addLog("follow", me.id, target = other.id)
            null
        }
        route("DELETE", "acc/following/*") { c ->
            val me = c.me()
            val other = s.account(c.id(0))
            if (me.following.remove(other.id)) s.log.removeIf { it.kind == "follow" && it.actor == me.id && it.target == other.id }
            null
        }
        route("POST", "acc/phonebook") { c ->
            val me = c.me()
            val o = c.obj()
            val hashes = o.arr("phones_md5").map { it.asString.lowercase() }.toSet()
            val found = s.accounts.values.filter { a ->
                a.id != me.id && a.phone != null && (md5(a.phone!!) in hashes || md5(a.phone!!.filter { it.isDigit() }) in hashes)
            }
            if (o.bool("following_force") == true) found.forEach { if (me.following.add(it.id)) s.addLog("follow", me.id, target = it.id) }
            j("following" to found.map { it.id })
        }

        // ---- users and their lists -----------------------------------------------------------

        route("POST", "data/want_many") { c ->
            val me = c.me()
            val o = c.obj()
            val force = o.bool("force") ?: false
            val ids = LinkedHashSet<Long>()
            o.longs("products").forEach { ids.add(s.product(it).id) }
            o.longs("products_of_person").forEach { pid ->
                s.person(pid)
                val (actor, director, others) = personProducts(pid)
                (actor + director + others).forEach { ids.add(it.id) }
            }
            ids.map { s.products[it]!! }.filter { it.type == "movie" || it.type == "show" }.forEach { p ->
                val st = s.status(me.id, p.id)
                if (st == null || (force && st != "want")) {
                    val e = s.entry(me.id, p.id)
                    e.status = "want"; e.modifiedAt = s.clock()
                    s.logStatus(me.id, p, "want")
                }
            }
            lists(me.id)
        }
        route("GET", "users/id/*") { c -> userInfo(s.account(c.args[0].toLongOrNull() ?: throw notFound("User ${c.args[0]}")), c) }
        route("GET", "users/uri/*") { c -> userInfo(s.accountByUri(c.args[0]) ?: throw notFound("User ${c.args[0]}"), c) }
        route("GET", "users/suggestions") { c ->
            val me = c.me()
            val newFriends = s.log.filter { it.kind == "follow" && it.target == me.id && it.actor !in me.following }
                .sortedByDescending { it.id }.map { it.actor }.distinct()
            val counts = me.following.flatMap { s.accounts[it]?.following ?: emptySet() }
                .filter { it != me.id && it !in me.following && it !in newFriends }.groupingBy { it }.eachCount()
            val popular = s.accounts.values.map { it.id }.filter { it != me.id && it !in me.following && it !in newFriends && it !in counts }
                .sortedByDescending { s.followers(it).size }
            val suggestions = counts.entries.sortedByDescending { it.value }.map { j("id" to it.key, "extra" to j("reason" to "followed_by_friends", "count" to it.value)) } +
                popular.map { j("id" to it, "extra" to j("reason" to "popular", "count" to s.followers(it).size)) }
            j("actual_at" to s.lastLogId(), "new_friends" to newFriends.map { j("id" to it, "extra" to j("reason" to "follows_you")) },
                "suggestions" to suggestions)
        }
        route("POST", "users/search") { c ->
            val o = c.obj()
            val viewer = c.viewer
            val query = o.str("query")
            val owner = o.long("user_id")?.let { s.account(it) } ?: viewer
            val amongFollowers = o.bool("among_followers") ?: false
            val amongFollowing = o.bool("among_following") ?: false
            if ((amongFollowers || amongFollowing) && owner == null) throw ApiError(401, "unauthorized", "Sign in first")
            val found = s.accounts.values.filter { a ->
                (!amongFollowers && !amongFollowing) || (amongFollowers && owner!!.id in a.following) || (amongFollowing && a.id in owner!!.following)
            }.filter { matches(it, query) }
                .sortedWith(compareBy({ if (viewer != null && it.id in viewer.following) 0 else 1 }, { it.name.lowercase() }, { it.id }))
            val limit = o.get("limit")?.takeIf { !it.isJsonNull }?.asInt ?: 30
            val offset = o.get("offset")?.asInt ?: 0
            j("offset" to offset, "limit" to limit, "total" to found.size, "query" to (query ?: ""),
                "users" to users(page(found, offset, limit), viewer))
        }
        route("GET", "users/id/*/lists/*") { c ->
            val u = s.account(c.id(0))
            if (!s.canSee(u, c.viewer)) throw ApiError(403, "private", "This profile is private")
            val name = c.args[1]
            if (name !in listOf("want", "watched", "shows")) throw notFound("List $name")
            val items = filterAndSort(listItems(u.id, name), u.id, c.viewer, c.flags(), c.q("sort_by") ?: "add_date")
            j(name to items.map { it.id })
        }
        route("PATCH", "users/id/*/products/*") { c ->
            val u = s.account(c.id(0))
            val p = s.product(c.id(1))
            if (c.me().id != u.id) throw ApiError(403, "forbidden", "Only your own lists can change")
            update(u, p, c.obj())
            s.userProductJson(u.id, p.id, c.viewer)
        }
        route("DELETE", "users/id/*/products/*") { c ->
            val u = s.account(c.id(0))
            val p = s.product(c.id(1))
            if (c.me().id != u.id) throw ApiError(403, "forbidden", "Only your own lists can change")
            s.removeWithChildren(u.id, p)
            s.showOf(p)?.takeIf { it.id != p.id }?.let { s.recomputeShow(u.id, it) }
            null
        }
        route("POST", "users/id/*/products") { c ->
            val u = s.account(c.id(0))
            if (!s.canSee(u, c.viewer)) throw ApiError(403, "private", "This profile is private")
            val ids = c.obj().longs("ids").filter { s.products.containsKey(it) }.ifEmpty { s.listed(u.id).map { it.product } }
            val viewer = c.viewer
            if (c.q("embed")?.split(",")?.contains("product") == true) {
                toJson(ids.map { id ->
                    val p = s.products[id]!!
                    val mine = viewer?.let { s.entries[it.id to id] }
                    val o = j("user_product_info" to s.userProductJson(u.id, id, viewer), "product" to s.productSummary(p, c.lang),
                        "selfStatus" to mine?.status, "selfRate" to mine?.rate, "selfReview" to mine?.review)
                    if (p.type == "show") s.watchedStat(u.id, p).let { st ->
                        o.add("lastSeasonRate", st.get("last_season_rate"))
                        o.add("isLastSeasonReviewed", st.get("last_season_reviewed"))
                        o.add("hasMoreReviews", st.get("has_more_reviews"))
                        o.add("watchedSeasons", st.get("watched_seasons"))
                    }
                    o
                })
            } else toJson(ids.map { s.userProductJson(u.id, it, viewer) })
        }
        route("POST", "users/id/*/shows/watched_stats") { c ->
            val u = s.account(c.id(0))
            if (!s.canSee(u, c.viewer)) throw ApiError(403, "private", "This profile is private")
            val ids = c.obj().longs("ids").ifEmpty { s.listed(u.id).map { it.product } }
            toJson(ids.mapNotNull { s.products[it] }.filter { it.type == "show" }.map { s.watchedStat(u.id, it) })
        }
        route("GET", "users/leaderboard") { c ->
            val who = s.account(c.qLong("position_of_user") ?: throw badRequest("position_of_user is required"))
            val viewer = c.viewer
            val ranking = s.ranking()
            fun row(i: Int) = j("user" to s.userJson(ranking[i].first, viewer), "rating" to j("points" to ranking[i].second, "position" to i + 1))
            j("user_position" to row(ranking.indexOfFirst { it.first.id == who.id }), "rating_list" to ranking.indices.take(50).map { row(it) })
        }
        route("POST", "users") { c ->
            j("users" to users(c.obj().longs("ids").mapNotNull { s.accounts[it] }, c.viewer))
        }

        // ---- discussions ---------------------------------------------------------------------

        route("GET", "discussions/*") { c ->
            val d = s.discussion(c.id(0))
            val viewer = c.viewer
            if (!s.canSee(s.accounts[d.owner]!!, viewer)) throw ApiError(403, "private", "This profile is private")
            val from = c.qLong("from_comment_id")
            val till = c.qLong("till_comment_id")
            val limit = c.qInt("limit") ?: 20
            if (limit < 0) throw badRequest("limit must not be negative")
            val shown = when {
                !c.qBool("include_comments") -> emptyList()
                from != null -> d.comments.filter { it.id > from && (till == null || it.id < till) }.take(limit)
                else -> d.comments.filter { till == null || it.id < till }.takeLast(limit)
            }
            j("discussion_id" to d.id, "likes_count" to d.likes.size, "liked" to (viewer?.let { it.id in d.likes } ?: false),
                "replies_count" to d.comments.size,
                "comments" to j("from_comment_id" to shown.firstOrNull()?.id, "till_comment_id" to shown.lastOrNull()?.id,
                    "limit" to limit, "total" to d.comments.size, "current_comments" to shown.map { s.commentJson(it, viewer) }))
        }
        route("PUT", "discussions/*/likes") { c ->
            val me = c.me()
            val d = s.discussion(c.id(0))
            if (d.likes.add(me.id) && d.owner != me.id) s.addLog("like", me.id, target = d.owner, product = d.product, discussion = d.id)
            null
        }
        route("DELETE", "discussions/*/likes") { c ->
            val me = c.me()
            val d = s.discussion(c.id(0))
            if (d.likes.remove(me.id)) s.log.removeIf { it.kind == "like" && it.actor == me.id && it.discussion == d.id }
            null
        }
        route("POST", "discussions/*/comments") { c ->
            val me = c.me()
            val d = s.discussion(c.id(0))
            val o = c.obj()
            val body = o.str("body")?.trim()?.takeIf { it.isNotEmpty() } ?: throw badRequest("body is required")
            // body_params name the mentioned users, by uri (with or without @), by id or by link ("user/{id}", as the app sends).
            val mentions = o.arr("body_params").map { it.asString.removePrefix("@").removePrefix("user/") }.map { ref ->
                (ref.toLongOrNull()?.let { s.accounts[it] } ?: s.accountByUri(ref) ?: throw badRequest("Unknown user $ref")).id
            }.distinct()
            val note = s.newNote(me.id, body, mentions)
            d.comments.add(note)
            if (d.owner != me.id) s.addLog("comment", me.id, target = d.owner, product = d.product, discussion = d.id, comment = note.id)
            mentions.filter { it != me.id }.forEach { s.addLog("mention", me.id, target = it, product = d.product, discussion = d.id, comment = note.id) }
            s.commentJson(note, me)
        }
        route("DELETE", "discussions/*/comments/*") { c ->
            val me = c.me()
            val d = s.discussion(c.id(0))
            val note = d.comments.firstOrNull { it.id == c.id(1) } ?: throw notFound("Comment ${c.args[1]}")
            if (note.author != me.id && d.owner != me.id) throw ApiError(403, "forbidden", "Only the author or the owner can delete")
            d.comments.remove(note)
            s.log.removeIf { it.comment == note.id }
            null
        }
        route("GET", "discussions/*/mention_suggests") { c ->
            val me = c.me()
            val d = s.discussion(c.id(0))
            val query = c.q("query")
            val candidates = (listOf(d.owner) + d.comments.map { it.author } + me.following).distinct()
                .filter { it != me.id }.mapNotNull { s.accounts[it] }.filter { matches(it, query) }
            val limit = c.qInt("limit") ?: 20
            j("offset" to (c.qInt("offset") ?: 0), "limit" to limit, "total" to candidates.size, "query" to query,
                "users" to users(page(candidates, c.qInt("offset"), limit), me))
        }

        // ---- activity ------------------------------------------------------------------------

        route("GET", "activity/content") { c ->
            val me = c.me()
            val groups = contentGroups(me)
            val shown = pageEvents(groups.map { it.first().id to it }, c)
            j("from" to (shown.lastOrNull()?.first ?: c.qLong("till") ?: 0L), "till" to (shown.firstOrNull()?.first ?: c.qLong("from") ?: 0L),
                "actual_at" to (groups.firstOrNull()?.first()?.id ?: 0L),
                "events" to shown.map { contentEvent(it.second, me, c.lang) })
        }
        route("GET", "activity/social") { c ->
            val me = c.me()
            val visible = socialLog(me)
            val shown = pageEvents(visible.map { it.id to it }, c)
            j("from" to (shown.lastOrNull()?.first ?: c.qLong("till") ?: 0L), "till" to (shown.firstOrNull()?.first ?: c.qLong("from") ?: 0L),
                "actual_at" to (visible.firstOrNull()?.id ?: 0L),
                "events" to shown.map { socialEvent(it.second, me, c.lang) })
        }
        route("GET", "activity/updates") { c -> updates(c.me()) }
        route("PATCH", "activity/updates") { c ->
            val me = c.me()
            val viewed = c.obj().obj("viewed") ?: throw badRequest("viewed is required")
            viewed.long("content")?.let { me.viewedContent = it }
            viewed.long("social")?.let { me.viewedSocial = it }
            if (viewed.long("content") == null && viewed.long("social") == null) throw badRequest("viewed needs content or social")
            updates(me)
        }

        // ---- settings, explore, discover -----------------------------------------------------

        route("GET", "settings") { _ -> s.settingsJson() }
        route("GET", "explore/*") { c -> explore(c, c.args[0]) }
        route("GET", "discover/suggestions") { c ->
            val viewer = c.viewer
            val taste = viewer?.let { v -> s.listed(v.id).flatMap { e -> s.products[e.product]!!.genres.map { g -> g to (e.rate ?: 6) } } }
                ?.groupBy({ it.first }, { it.second })?.mapValues { it.value.sum() } ?: emptyMap()
            toJson(titles().filter { viewer == null || s.status(viewer.id, it.id) == null }
                .sortedWith(compareBy({ -it.genres.sumOf { g -> taste[g] ?: 0 } }, { -s.popularity(it.id) }, { -(it.imdb ?: 0.0) }))
                .take(20).map { s.productSummary(it, c.lang) })
        }
    }

    // ---- helpers -------------------------------------------------------------------------------

    private fun titles() = s.products.values.filter { it.type == "movie" || it.type == "show" }

    private fun matches(a: Account, query: String?) = query.isNullOrBlank() || a.name.contains(query.trim(), true) || a.uri.contains(query.trim(), true)

    private fun titleMatches(p: Product, query: String): Boolean {
        val t = p.title ?: return false
        val variants = if (t.isJsonObject) t.asJsonObject.entrySet().map { it.value.asString } else listOf(t.asString)
        return variants.any { it.contains(query, true) }
    }

    private fun selection(c: Call) = s.selections[c.id(0)] ?: throw notFound("Selection ${c.args[0]}")

    private fun selectionJson(sel: Selection, viewer: Account?, lang: String) = j(
        "id" to sel.id, "emoji" to sel.emoji, "name" to s.loc(sel.name, lang),
        "movies_watched_count" to sel.elements.count { viewer != null && s.status(viewer.id, it).let { st -> st == "watched" || st == "watching" } },
        "likes_count" to sel.likes.size, "liked" to (viewer?.let { it.id in sel.likes } ?: false),
        "description" to s.loc(sel.description, lang), "link" to sel.link,
        "image" to j("file_path" to "/selection/${sel.id}-wide.png", "width" to 1200, "height" to 630),
        "list_image" to "/selection/${sel.id}.png", "styles" to sel.styles, "elements" to sel.elements, "reference" to sel.reference)

    private fun listItems(user: Long, name: String): List<Product> {
        val own = s.listed(user).sortedByDescending { it.addedAt }
        return own.filter { e ->
            val t = s.products[e.product]!!.type
            when (name) {
                "want" -> e.status == "want"
                "watched" -> e.status == "watched" && t == "movie"
                else -> t == "show" && (e.status == "watching" || e.status == "watched")
            }
        }.map { s.products[it.product]!! }
    }

    private fun lists(user: Long) = j(
        "want" to listItems(user, "want").map { it.id }, "shows" to listItems(user, "shows").map { it.id },
        "watched" to listItems(user, "watched").map { it.id })

    private fun unwatched(user: Long?, p: Product) = if (user == null) 0 else s.releasedEpisodes(p).count { s.status(user, it.id) != "watched" }

    private fun streamable(p: Product, viewer: Account?) = s.offers.any { o ->
        o.product == p.id && !o.comingSoon && (viewer?.storeCountry == null || o.countries.any { it.equals(viewer.storeCountry, true) })
    }

    /** The filters and sorts of the profile lists and selections (ProfilePresenter, SelectionPresenter). */
    private fun filterAndSort(items: List<Product>, owner: Long?, viewer: Account?, flags: Set<String>, sortBy: String): List<Product> {
        var list = items
        val types = listOf("movies" to "movie", "shows" to "show").filter { it.first in flags }.map { it.second }
        if (types.isNotEmpty()) list = list.filter { it.type in types }
        if ("released" in flags) list = list.filter { it.released }
        if ("streaming_available" in flags) list = list.filter { streamable(it, viewer) }
        if ("in_my_watched_list" in flags) list = list.filter { viewer != null && s.status(viewer.id, it.id).let { st -> st == "watched" || st == "watching" } }
        // a selection sends in_my_watched_list=false for "Hide watched"
        if ("hide_watched" in flags) list = list.filter { viewer == null || s.status(viewer.id, it.id).let { st -> st != "watched" && st != "watching" } }
        if ("in_my_want_list" in flags) list = list.filter { viewer != null && s.status(viewer.id, it.id) == "want" }
        if ("unwatched_episodes" in flags) list = list.filter { unwatched(owner, it) > 0 }
        if ("finished" in flags) list = list.filter { it.status == "ended" }
        // sort_by is "<key>" or "<key>:desc" (the app's form) or "<key>:asc"; each key sorts descending by itself.
        val sorted = when (sortBy.substringBefore(":")) {
            "add_date", "default" -> list
            "release_date" -> list.sortedByDescending { it.releaseDate ?: "" }
            "most_anticipated" -> list.sortedByDescending { s.wantCount(it.id) }
            "rate" -> list.sortedByDescending { owner?.let { o -> s.entries[o to it.id]?.rate } ?: 0 }
            "unwatched_episodes_count" -> list.sortedByDescending { unwatched(owner, it) }
            "imdb_rate" -> list.sortedByDescending { it.imdb ?: 0.0 }
            else -> throw badRequest("unknown sort_by $sortBy")
        }
        return if (sortBy.endsWith(":asc")) sorted.reversed() else sorted
    }

    private fun userInfo(u: Account, c: Call): JsonObject {
        val viewer = c.viewer
        val own = s.listed(u.id)
        val o = j("id" to u.id, "uri" to u.uri, "name" to u.name, "want_count" to listItems(u.id, "want").size,
            "watched_by_type" to j("movies" to listItems(u.id, "watched").size, "shows" to listItems(u.id, "shows").size),
            "verified" to u.verified, "user_image" to u.image, "is_private" to u.isPrivate,
            "following_count" to u.following.size, "followers_count" to s.followers(u.id).size,
            "you_follow" to (viewer != null && viewer.id != u.id && u.id in viewer.following),
            "followers" to s.followers(u.id), "following" to u.following.toList())
        if (!s.canSee(u, viewer)) return o
        o.add("rating", toJson(listOf(j("date" to today(), "rating" to s.position(u.id)))))
        o.add("lists", lists(u.id))
        val watchedMinutes = own.filter { it.status == "watched" && s.products[it.product]!!.type == "movie" }.sumOf { s.products[it.product]!!.runtime ?: 0 }
        val episodeMinutes = s.entries.values.filter { it.user == u.id && it.status == "watched" && s.products[it.product]!!.type == "episode" }
            .sumOf { s.products[it.product]!!.runtime ?: 0 }
        o.add("hours_spent", j("movies" to round1(watchedMinutes / 60.0), "shows" to round1(episodeMinutes / 60.0)))
        val seen = own.filter { it.status == "watched" || it.status == "watching" }.map { s.products[it.product]!! }
        fun people(director: Boolean) = s.persons.values.map { p ->
            val (actor, directed, _) = personProducts(p.id)
            val theirs = if (director) directed else actor
            p to theirs
        }.map { (p, theirs) -> Triple(p, theirs.count { it in seen }, theirs.size) }.filter { it.second > 0 }
            .sortedWith(compareBy({ -it.second }, { it.first.id })).take(5)
            .map { (p, count, total) -> j("watched_percent" to round1(100.0 * count / total), "watched_count" to count, "person" to s.personJson(p)) }
        o.add("actors", toJson(people(false)))
        o.add("directors", toJson(people(true)))
        val rates = s.entries.values.filter { it.user == u.id && it.rate != null }.map { it.rate!! }
        o.add("rates_statistics", j("average_rate" to (if (rates.isEmpty()) null else round1(rates.average())), "rates_count" to rates.size,
            "high_rate_percent" to (if (rates.isEmpty()) null else round1(100.0 * rates.count { it >= 8 } / rates.size)),
            "rates_distribution" to (1..10).map { r -> j("rate" to r, "count" to rates.count { it == r }) }))
        return o
    }

    private fun accountJson(a: Account) = j(
        "id" to a.id, "uri" to a.uri, "name" to a.name, "phone" to a.phone, "image_uri" to a.image, "is_private" to a.isPrivate,
        "facebook_id" to a.facebookId, "twitter_id" to a.twitterId, "facebook_name" to a.facebookName, "twitter_name" to a.twitterName,
        "timezone" to "UTC", "has_default_uri" to a.hasDefaultUri, "store_country_code" to a.storeCountry,
        "cinema_country_code" to a.cinemaCountry, "prefered_language_code" to a.language, "gender" to a.gender)

    private fun uriStatus(uri: String, me: Account): String = when {
        uri.length !in 3..32 || !uri.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' } -> "invalid_format"
        s.accountByUri(uri)?.let { it.id != me.id } == true -> "taken"
        else -> "available"
    }

    private fun pushDefaults() = j("friend_want" to true, "friend_watched" to true, "friend_joined" to true, "new_follower" to true,
        "product_released" to true, "comment_mention" to true, "comment_on_your_post" to true, "liked_your_post" to true,
        "smart" to true, "new_episode" to true)

    /** A sign-in method can stand on one account only; force moves it from the other one. */
    private fun takeOver(me: Account, force: Boolean, what: String, holds: (Account) -> Boolean, clear: (Account) -> Unit) {
        val other = s.accounts.values.firstOrNull { it.id != me.id && holds(it) } ?: return
        if (!force) throw ApiError(409, "already_linked", "This $what account is linked to another profile (@${other.uri})")
        clear(other)
    }

    private fun twitterIdentity(o: JsonObject): Pair<String, String> {
        val token = o.str("request_token") ?: throw badRequest("request_token is required")
        val req = s.twitterRequests[token] ?: throw ApiError(403, "invalid_token", "Unknown request token")
        if (req.verifier == null || req.verifier != o.str("verifier")) throw ApiError(403, "invalid_verifier", "The request token is not authorized")
        s.twitterRequests.remove(token)
        val name = req.screenName!!
        val seeded = s.accounts.values.firstOrNull { it.twitterName == name && it.twitterId != null }
        return (seeded?.twitterId ?: "tw-$name") to name
    }

    private fun facebookIdentity(token: String?): Pair<String, String> {
        if (token.isNullOrBlank()) throw badRequest("access_token is required")
        return s.facebookTokens[token] ?: (("fb-" + md5(token).take(10)) to "Facebook user")
    }

    /** A phone from the token (a JWT's phone_number, or a phone number itself), else the token as an id. */
    private fun firebaseIdentity(token: String?): Pair<String?, String?> {
        if (token.isNullOrBlank()) throw badRequest("id_token is required")
        if (Regex("\\+?[0-9]{6,15}").matches(token)) return (if (token.startsWith("+")) token else "+$token") to null
        val parts = token.split(".")
        if (parts.size == 3) {
            val payload = try { JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject } catch (e: Exception) { null }
            if (payload != null) return payload.str("phone_number") to (payload.str("user_id") ?: payload.str("sub"))
        }
        return null to token
    }

    /** Applies a PATCH on users/id/{u}/products/{p}: status, rate, review, notification flags. */
    private fun update(u: Account, p: Product, o: JsonObject) {
        val now = s.clock()
        val status = o.str("status")
        if (status != null) when (status) {
            "removed" -> s.removeWithChildren(u.id, p)
            "want", "watched", "watching" -> {
                if (status == "watching" && p.type != "show") throw badRequest("Only a show can be watching")
                if (status == "want" && (p.type == "season" || p.type == "episode")) throw badRequest("A ${p.type} can't be wanted")
                val e = s.entry(u.id, p.id, now)
                if (e.status != status) {
                    e.status = status
                    e.modifiedAt = now
                    s.logStatus(u.id, p, status)
                }
                if (status == "watched") {
                    s.ensureDiscussion(e)
                    s.markEpisodes(u.id, p, now)
                }
            }
            else -> throw badRequest("unknown status $status")
        }
        if (o.has("rate")) {
            val rate = o.get("rate").takeIf { !it.isJsonNull }?.asInt
            if (rate != null && rate !in 1..10) throw badRequest("rate must be 1..10")
            if (rate != null) watchedIfNot(u, p, now)
            s.entries[u.id to p.id]?.let { it.rate = rate; it.modifiedAt = now }
        }
        if (o.has("review")) {
            val text = o.get("review").takeIf { it.isJsonObject }?.asJsonObject?.str("body")?.trim()
            if (!text.isNullOrEmpty()) {
                watchedIfNot(u, p, now)
                s.entries[u.id to p.id]!!.let { it.review = text; it.reviewedAt = now; it.modifiedAt = now; s.ensureDiscussion(it) }
            } else s.entries[u.id to p.id]?.let { it.review = null; it.reviewedAt = null }
        }
        o.bool("is_notification_enabled")?.let { s.entry(u.id, p.id, now).notify = it }
        o.bool("tracking_items")?.let { s.entry(u.id, p.id, now).tracking = it }
        if (p.type == "season" || p.type == "episode" || (p.type == "show" && status == "watched")) {
            s.showOf(p)?.let { show -> if (status == "watched" && p.type == "show") s.recomputeSeasons(u.id, show) else s.recomputeShow(u.id, show) }
        }
    }

    private fun watchedIfNot(u: Account, p: Product, now: Long) {
        val e = s.entry(u.id, p.id, now)
        if (e.status == null || e.status == "want") {
            e.status = "watched"
            e.modifiedAt = now
            s.logStatus(u.id, p, "watched")
            if (p.type == "show" || p.type == "season") s.markEpisodes(u.id, p, now)
        }
        s.ensureDiscussion(e)
    }

    private fun watches(c: Call, p: Product, seasons: Boolean): JsonObject {
        val viewer = c.viewer
        val targets = if (seasons) (s.showOf(p) ?: p).seasons else listOf(p.id)
        var list = s.entries.values.filter { it.product in targets && (it.status == "watched" || it.status == "watching" || it.rate != null) }
            .filter { s.canSee(s.accounts[it.user]!!, viewer) }
            .filter { matches(s.accounts[it.user]!!, c.q("query")) }
            .filter { !c.qBool("my_followings") || (viewer != null && it.user in viewer.following) }
            .filter { !c.qBool("with_reviews") || it.review != null }
            .filter { !c.qBool("with_rates") || it.rate != null }
            .sortedWith(compareBy({ if (viewer != null && it.user in viewer.following) 0 else 1 }, { -it.modifiedAt }))
        if (seasons && c.q("group_by") == "user") list = list.groupBy { it.user }.map { (_, es) -> es.maxByOrNull { s.products[it.product]!!.number ?: 0 }!! }
        val limit = c.qInt("limit") ?: 20
        return j("offset" to (c.qInt("offset") ?: 0), "limit" to limit, "total" to list.size, "query" to c.q("query"),
            "watches" to page(list, c.qInt("offset"), limit).map { e ->
                val pr = s.products[e.product]!!
                j("season" to (if (pr.type == "season") j("id" to pr.id, "number" to pr.number) else null),
                    "watched_at" to iso(e.modifiedAt), "user" to s.userJson(s.accounts[e.user]!!, viewer), "rate" to e.rate,
                    "review" to e.review?.let { j("body" to it, "reviewed_at" to iso(e.reviewedAt ?: e.modifiedAt)) },
                    "discussion" to e.discussion?.let { s.discussionShort(s.discussions[it]!!, viewer) })
            })
    }

    // ---- feeds ---------------------------------------------------------------------------------

    /** The viewer's content feed: want/watched of the people they follow, a run by one person in one kind made one event. */
    private fun contentGroups(me: Account): List<List<LogEntry>> {
        val groups = mutableListOf<MutableList<LogEntry>>()
        s.log.filter { (it.kind == "want" || it.kind == "watched") && it.actor in me.following }.sortedByDescending { it.id }.forEach { e ->
            val last = groups.lastOrNull()
            if (last != null && last[0].actor == e.actor && last[0].kind == e.kind && last.size < 10) last.add(e) else groups.add(mutableListOf(e))
        }
        return groups
    }

    private fun socialLog(me: Account) = s.log.filter { e ->
        e.actor != me.id && when (e.kind) {
            "joined" -> me.id in (s.accounts[e.actor]?.following ?: emptySet()) || e.actor in me.following
            // The app tells a follow only as "followed you".
            "follow" -> e.target == me.id
            "like", "comment", "mention" -> e.target == me.id
            else -> false
        }
    }.sortedByDescending { it.id }

    /** Newest first; from and till are event ids (exclusive), count is the page size. */
    private fun <T> pageEvents(list: List<Pair<Long, T>>, c: Call): List<Pair<Long, T>> {
        val from = c.qLong("from")
        val till = c.qLong("till")
        val count = c.qInt("count") ?: 20
        if (count < 0) throw badRequest("count must not be negative")
        return list.filter { (from == null || it.first > from) && (till == null || it.first < till) }.take(count)
    }

    private fun feedItem(e: LogEntry, me: Account, lang: String): JsonObject {
        val p = s.products[e.product]!!
        val theirs = s.entries[e.actor to p.id]
        val mine = s.entries[me.id to p.id]
        return j("product" to s.productJson(p, me, lang), "user_rating" to theirs?.rate, "has_user_review" to (theirs?.review != null),
            "self_rating" to mine?.rate, "has_self_review" to (mine?.review != null), "status" to (theirs?.status ?: e.kind),
            "discussion_id" to (theirs?.discussion ?: 0L),
            "items_watched" to (if (p.type == "show") s.watchedEpisodes(e.actor, p).size else 0))
    }

    private fun contentEvent(group: List<LogEntry>, me: Account, lang: String): JsonObject {
        val first = group.first()
        val items = group.map { feedItem(it, me, lang) }
        return j("uid" to "content-${first.id}", "type" to (if (first.kind == "want") "user_want" else "user_watched"),
            "interval_id" to first.id, "date" to iso(first.at),
            "data" to j("user" to s.userJson(s.accounts[first.actor]!!, me),
                "wants" to (if (first.kind == "want") items else emptyList()),
                "watched" to (if (first.kind == "watched") items else emptyList()),
                "total" to group.size))
    }

    private fun socialEvent(e: LogEntry, me: Account, lang: String): JsonObject {
        val actor = s.accounts[e.actor]!!
        val type = when (e.kind) {
            "joined" -> "user_joined"
            "follow" -> "user_follow"
            "mention" -> "user_mention"
            "like" -> "user_liked_your_post"
            else -> "comment_on_your_post"
        }
        val data = j("user" to s.userJson(actor, me), "joined_and_follows_you" to (e.kind == "joined" && me.id in actor.following))
        if (e.kind == "joined") actor.joinedVia?.let { data.addProperty("from", it) }
        if (e.discussion != null) s.discussions[e.discussion]?.let { d ->
            val note = d.comments.firstOrNull { it.id == e.comment }
            note?.let { data.addProperty("text", it.body); data.add("body_params", it.params) }
            data.add("discussion", j("discussion_id" to d.id, "comment_id" to note?.id, "comment_offset" to note?.let { d.comments.indexOf(it) },
                "author" to s.userJson(s.accounts[d.owner]!!, me),
                "link_to" to j("screen_name" to "review", "args" to j("product" to s.productSimple(s.products[d.product]!!, lang)))))
        }
        return j("uid" to "social-${e.id}", "type" to type, "internal_id" to e.id, "date" to iso(e.at), "data" to data)
    }

    private fun updates(me: Account): JsonObject {
        val content = contentGroups(me).map { it.first().id }
        val social = socialLog(me).map { it.id }
        return j("updates" to j(
            "social" to j("count" to social.count { it > me.viewedSocial }, "actual_at" to (social.firstOrNull() ?: 0L)),
            "content" to j("count" to content.count { it > me.viewedContent }, "actual_at" to (content.firstOrNull() ?: 0L))))
    }

    // ---- explore -------------------------------------------------------------------------------

    private fun explore(c: Call, name: String): JsonObject {
        val widgets = s.explore.arr(name).map { it.asJsonObject }.ifEmpty { throw notFound("Explore $name") }
        val type = if (name == "shows") "show" else "movie"
        val viewer = c.viewer
        val own = titles().filter { it.type == type }
        fun elements(rule: String): List<JsonObject> = when (rule) {
            "trailers" -> s.trailers.values.filter { s.products[it.product]!!.type == type }
                .sortedByDescending { s.products[it.product]!!.releaseDate ?: "" }.map { j("id" to it.id) }
            "popular" -> own.filter { s.popularity(it.id) > 0 }.sortedWith(compareBy({ -s.popularity(it.id) }, { -(it.imdb ?: 0.0) })).map { j("id" to it.id) }
            "new" -> own.filter { it.released }.sortedByDescending { it.releaseDate ?: "" }.take(10).map { j("id" to it.id) }
            "coming_soon" -> own.filter { !it.released }.sortedBy { it.releaseDate ?: "" }.map { j("id" to it.id) }
            "top_rated" -> own.sortedWith(compareBy({ -(s.averageRate(it.id) ?: 0.0) }, { -(it.imdb ?: 0.0) })).map { j("id" to it.id) }
            "for_you" -> {
                val liked = viewer?.let { v -> s.listed(v.id).filter { (it.rate ?: 7) >= 7 && it.status != "want" }.map { s.products[it.product]!! } } ?: emptyList()
                own.filter { viewer == null || s.status(viewer.id, it.id) == null }.mapNotNull { p ->
                    val because = liked.firstOrNull { l -> l.genres.any { it in p.genres } } ?: return@mapNotNull null
                    p to because
                }.map { (p, because) ->
                    j("id" to p.id, "extra" to j("reason" to j("order_by" to "similarity", "type" to "because_of_product",
                        "title" to s.loc(j("en" to "Because you liked ${s.loc(because.title, "en")}",
                            "ru" to "Потому что вам понравилось «${s.loc(because.title, "ru")}»"), c.lang))))
                }
            }
            else -> throw IllegalStateException("unknown explore rule $rule")
        }
        fun widget(w: JsonObject) = j("id" to w.long("id"), "uri" to w.str("uri"), "name" to s.loc(w.get("name"), c.lang),
            "element_type" to w.str("element_type"), "elements" to elements(w.str("rule")!!))
        return j("lead_widgets" to widgets.filter { it.bool("lead") == true }.map { widget(it) },
            "widgets" to widgets.filter { it.bool("lead") != true }.map { widget(it) },
            "selections" to s.selections.values.filter { it.section == name }.map { selectionJson(it, viewer, c.lang) })
    }
}
