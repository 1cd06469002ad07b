/*
 * Part of the stand-in server (see StubServer.kt): the in-memory state it works on, seeded from
 * stubs/server/seed.json, and the JSON shapes built from that state for the app's response classes.
 */
package me.velnodor.stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

/** An error answer: HTTP status plus the {"error": {"code", "message"}} body the app reads. */
internal class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

internal fun notFound(what: String) = ApiError(404, "not_found", "$what not found")
internal fun badRequest(message: String) = ApiError(400, "bad_request", message)

internal fun j(vararg pairs: Pair<String, Any?>): JsonObject {
    val o = JsonObject()
    for ((k, v) in pairs) if (v != null) o.add(k, toJson(v))
    return o
}

internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(toJson(it)) } }
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> if (x != null) o.add(k.toString(), toJson(x)) } }
    else -> throw IllegalArgumentException("no JSON form for ${v.javaClass}")
}

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.long(key: String): Long? = get(key)?.takeIf { it.isJsonPrimitive }?.asLong
internal fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { it.isJsonPrimitive }?.asBoolean
internal fun JsonObject.arr(key: String): List<JsonElement> {
    val e = get(key)
    if (e == null || e.isJsonNull) return emptyList()
    if (!e.isJsonArray) throw badRequest("$key must be an array")
    return e.asJsonArray.toList()
}
internal fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.longs(key: String): List<Long> = arr(key).map { it.asLong }

/** A time as the catalog API writes it and the app reads it: UTC, with six fraction digits. */
internal fun iso(millis: Long): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").withZone(ZoneOffset.UTC).format(Instant.ofEpochMilli(millis))
internal fun parseTime(s: String?): Long = if (s == null) 0L else Instant.parse(s).toEpochMilli()
internal fun today(): String = LocalDate.now(ZoneOffset.UTC).toString()
internal fun round1(x: Double): Double = Math.round(x * 10) / 10.0

internal class Account(val id: Long, var uri: String, var name: String) {
    var gender: String? = null
    var image: String? = null
    var isPrivate = false
    var verified = false
    var phone: String? = null
    var firebaseUid: String? = null
    var facebookId: String? = null
    var facebookName: String? = null
    var twitterId: String? = null
    var twitterName: String? = null
    var hasDefaultUri = false
    var storeCountry: String? = null
    var cinemaCountry: String? = null
    var language: String? = null
    var createdAt = 0L
    var joinedVia: String? = null
    val following = LinkedHashSet<Long>()
    var push: JsonObject? = null
    var viewedContent = 0L
    var viewedSocial = 0L
}

internal class Credit(val person: Long, val roles: List<String>)

internal class Product(val id: Long, val type: String) {
    var title: JsonElement? = null
    var overview: JsonElement? = null
    var releaseDate: String? = null
    var finishDate: String? = null
    var status: String? = null
    var genres: List<Long> = emptyList()
    var imdb: Double? = null
    var tomatoes: Int? = null
    var runtime: Int? = null
    var cast: List<Credit> = emptyList()
    var crew: List<Credit> = emptyList()
    var showId: Long? = null
    var number: Int? = null
    val seasons = mutableListOf<Long>()
    val episodes = mutableListOf<Long>()
    val released get() = releaseDate != null && releaseDate!! <= today()
}

/** One user's state for one product (a movie, show, season or episode). */
internal class Entry(val user: Long, val product: Long, var addedAt: Long) {
    var status: String? = null
    var rate: Int? = null
    var review: String? = null
    var reviewedAt: Long? = null
    var notify: Boolean? = null
    var tracking: Boolean? = null
    var modifiedAt = addedAt
    var discussion: Long? = null
}

internal class Note(val id: Long, val author: Long, val at: Long, val body: String, val params: JsonArray, val mentions: List<Long>)

internal class Discussion(val id: Long, val owner: Long, val product: Long) {
    val likes = LinkedHashSet<Long>()
    val comments = mutableListOf<Note>()
}

/** What happened, for the activity feeds: joined, follow, want, watched, like, comment, mention. */
internal class LogEntry(val id: Long, val at: Long, val kind: String, val actor: Long, val target: Long? = null,
               val product: Long? = null, val discussion: Long? = null, val comment: Long? = null)

internal class Selection(val id: Long, val section: String, val emoji: String?, val name: JsonElement?, val description: JsonElement?,
                val elements: List<Long>, val link: String?, val reference: String?, val styles: JsonObject?) {
    val likes = LinkedHashSet<Long>()
}

internal class Person(val id: Long, val name: String, val gender: String?, val overview: String?) {
    val likes = LinkedHashSet<Long>()
}

internal class Genre(val id: Long, val name: JsonElement?, val emoji: String)
internal class Streaming(val id: Long, val name: String, val type: String, val subscription: Boolean)
internal class Offer(val streaming: Long, val product: Long, val countries: List<String>, val price: Double?, val comingSoon: Boolean)
internal class CinemaOffer(val product: Long, val country: String, val type: String, val price: String?)
internal class Trailer(val id: Long, val product: Long, val title: String)
internal class Article(val id: Long, val blog: String, val uri: String, val createdAt: String, val title: String, val text: String) {
    var views = 0L
}
internal class TwitterRequest(val token: String, val callback: String) {
    var verifier: String? = null
    var screenName: String? = null
}

internal class StubState(seed: JsonObject) {
    /** The server's own address, set once the port is bound; media URLs are built on it. */
    var base = ""

    val languages = seed.arr("languages").map { it.asJsonObject }
    val defaultLanguage = seed.str("default_language") ?: "en"
    val countries = seed.arr("countries").map { it.asJsonObject }
    val trackEvents: JsonObject = seed.obj("track_events") ?: JsonObject()
    val faqImport: JsonObject = seed.obj("faq_import") ?: JsonObject()
    val explore: JsonObject = seed.obj("explore") ?: JsonObject()
    /** Client releases: the oldest the catalog API still serves and the latest (seed "client_releases"; null: no bound). */
    var oldestSupportedClient: String? = seed.obj("client_releases")?.str("oldest_supported")
    var latestClient: String? = seed.obj("client_releases")?.str("latest")

    val accounts = LinkedHashMap<Long, Account>()
    val tokens = HashMap<String, Long>()
    val facebookTokens = HashMap<String, Pair<String, String>>()
    val products = LinkedHashMap<Long, Product>()
    val persons = LinkedHashMap<Long, Person>()
    val genres = LinkedHashMap<Long, Genre>()
    val selections = LinkedHashMap<Long, Selection>()
    val streamings = LinkedHashMap<Long, Streaming>()
    val offers = mutableListOf<Offer>()
    val cinemas = mutableListOf<CinemaOffer>()
    val trailers = LinkedHashMap<Long, Trailer>()
    val articles = mutableListOf<Article>()
    val entries = LinkedHashMap<Pair<Long, Long>, Entry>()
    val discussions = LinkedHashMap<Long, Discussion>()
    val log = mutableListOf<LogEntry>()
    val twitterRequests = HashMap<String, TwitterRequest>()
    val uploads = HashMap<String, ByteArray>()
    val events = mutableListOf<JsonObject>()

    private var logSeq = 0L
    private var discussionSeq = 0L
    private var commentSeq = 0L
    private var uploadSeq = 0L
    private var lastClock = 0L

    /** Strictly increasing milliseconds, so events made in one request still sort apart. */
    fun clock(): Long {
        lastClock = maxOf(System.currentTimeMillis(), lastClock + 1)
        return lastClock
    }

    init {
        seed.arr("genres").map { it.asJsonObject }.forEach {
            genres[it.long("id")!!] = Genre(it.long("id")!!, it.get("name"), it.str("emoji") ?: "")
        }
        seed.arr("persons").map { it.asJsonObject }.forEach {
            persons[it.long("id")!!] = Person(it.long("id")!!, it.str("name")!!, it.str("gender"), it.str("overview"))
        }
        seed.arr("products").map { it.asJsonObject }.forEach { o ->
            val p = Product(o.long("id")!!, o.str("type")!!)
            p.title = o.get("title"); p.overview = o.get("overview")
            p.releaseDate = o.str("release_date"); p.finishDate = o.str("finish_date"); p.status = o.str("status")
            p.genres = o.longs("genres"); p.imdb = o.get("imdb")?.asDouble; p.tomatoes = o.get("tomatoes")?.asInt
            p.runtime = o.get("runtime")?.asInt
            p.cast = o.arr("cast").map { credit(it.asJsonObject) }
            p.crew = o.arr("crew").map { credit(it.asJsonObject) }
            products[p.id] = p
            o.arr("seasons").map { it.asJsonObject }.forEach { so ->
                val s = Product(so.long("id")!!, "season")
                s.number = so.get("number").asInt; s.showId = p.id; s.releaseDate = so.str("release_date")
                s.title = j("en" to "Season ${s.number}", "ru" to "Сезон ${s.number}")
                s.genres = p.genres; s.runtime = p.runtime
                products[s.id] = s; p.seasons.add(s.id)
                so.arr("episodes").map { it.asJsonObject }.forEachIndexed { i, eo ->
                    val e = Product(eo.long("id")!!, "episode")
                    e.number = i + 1; e.showId = p.id; e.title = eo.get("title"); e.releaseDate = eo.str("release_date")
                    e.genres = p.genres; e.runtime = p.runtime
                    products[e.id] = e; s.episodes.add(e.id)
                }
            }
        }
        seed.arr("trailers").map { it.asJsonObject }.forEach {
            trailers[it.long("id")!!] = Trailer(it.long("id")!!, it.long("product")!!, it.str("title")!!)
        }
        seed.arr("streamings").map { it.asJsonObject }.forEach {
            streamings[it.long("id")!!] = Streaming(it.long("id")!!, it.str("name")!!, it.str("type")!!, it.bool("subscription_required") ?: false)
        }
        seed.arr("offers").map { it.asJsonObject }.forEach {
            offers.add(Offer(it.long("streaming")!!, it.long("product")!!, it.arr("countries").map { c -> c.asString },
                it.get("price")?.asDouble, it.bool("coming_soon") ?: false))
        }
        seed.arr("cinemas").map { it.asJsonObject }.forEach {
            cinemas.add(CinemaOffer(it.long("product")!!, it.str("country")!!, it.str("type")!!, it.str("price")))
        }
        seed.arr("selections").map { it.asJsonObject }.forEach {
            selections[it.long("id")!!] = Selection(it.long("id")!!, it.str("section") ?: "movies", it.str("emoji"), it.get("name"),
                it.get("description"), it.longs("elements"), it.str("link"), it.str("reference"), it.obj("styles"))
        }
        seed.arr("articles").map { it.asJsonObject }.forEach {
            articles.add(Article(it.long("id")!!, it.str("blog")!!, it.str("uri")!!, it.str("created_at")!!, it.str("title")!!,
                it.str("text")!!).also { a -> a.views = it.long("views") ?: 0 })
        }

        // Everything that happened before the start goes into the log in time order.
        val seeded = mutableListOf<LogEntry>()
        val users = seed.arr("users").map { it.asJsonObject }
        users.forEach { o ->
            val a = Account(o.long("id")!!, o.str("uri")!!, o.str("name") ?: "")
            a.gender = o.str("gender"); a.verified = o.bool("verified") ?: false; a.isPrivate = o.bool("private") ?: false
            a.phone = o.str("phone"); a.storeCountry = o.str("store_country"); a.cinemaCountry = o.str("cinema_country")
            a.language = o.str("language"); a.createdAt = parseTime(o.str("created_at"))
            a.image = "/avatar/${a.id}.png"
            o.obj("facebook")?.let { fb ->
                a.facebookId = fb.str("id"); a.facebookName = fb.str("name")
                fb.str("token")?.let { t -> facebookTokens[t] = fb.str("id")!! to (fb.str("name") ?: "") }
                a.joinedVia = "Facebook"
            }
            o.obj("twitter")?.let { tw -> a.twitterId = tw.str("id"); a.twitterName = tw.str("name") }
            o.str("token")?.let { tokens[it] = a.id }
            accounts[a.id] = a
            seeded.add(LogEntry(0, a.createdAt, "joined", a.id))
        }
        users.forEach { o ->
            val a = accounts[o.long("id")!!]!!
            o.longs("following").forEach { f ->
                a.following.add(f)
                seeded.add(LogEntry(0, maxOf(a.createdAt, accounts[f]!!.createdAt) + 86_400_000L, "follow", a.id, target = f))
            }
            o.arr("products").map { it.asJsonObject }.forEach { po ->
                val at = parseTime(po.str("at"))
                val p = products[po.long("product")!!]!!
                val e = entry(a.id, p.id, at)
                e.status = po.str("status"); e.rate = po.get("rate")?.asInt
                po.str("review")?.let { e.review = it; e.reviewedAt = at }
                if (e.status == "watched" || e.status == "watching") ensureDiscussion(e)
                seeded.add(LogEntry(0, at, if (e.status == "want") "want" else "watched", a.id, product = p.id))
                po.longs("episodes").forEach { ep -> entry(a.id, ep, at).status = "watched" }
                if (p.type == "show") recomputeSeasons(a.id, p)
            }
        }
        seed.arr("comments").map { it.asJsonObject }.forEach { co ->
            val d = ensureDiscussion(entries[co.long("owner")!! to co.long("product")!!]!!)
            val at = parseTime(co.str("at"))
            val mentions = co.longs("mentions")
            val note = Note(++commentSeq, co.long("author")!!, at, co.str("body")!!, mentionParams(mentions), mentions)
            d.comments.add(note)
            seeded.add(LogEntry(0, at, "comment", note.author, target = d.owner, product = d.product, discussion = d.id, comment = note.id))
            mentions.forEach { m ->
                seeded.add(LogEntry(0, at, "mention", note.author, target = m, product = d.product, discussion = d.id, comment = note.id))
            }
        }
        seed.arr("likes").map { it.asJsonObject }.forEach { lo ->
            val e = entries[lo.long("owner")!! to lo.long("product")!!]!!
            val d = ensureDiscussion(e)
            lo.longs("users").forEachIndexed { i, u ->
                d.likes.add(u)
                seeded.add(LogEntry(0, e.modifiedAt + 3_600_000L * (i + 1), "like", u, target = d.owner, product = d.product, discussion = d.id))
            }
        }
        seed.arr("selection_likes").map { it.asJsonObject }.forEach { selections[it.long("selection")!!]!!.likes.addAll(it.longs("users")) }
        seed.arr("person_likes").map { it.asJsonObject }.forEach { persons[it.long("person")!!]!!.likes.addAll(it.longs("users")) }
        seeded.sortedBy { it.at }.forEach {
            log.add(LogEntry(++logSeq, it.at, it.kind, it.actor, it.target, it.product, it.discussion, it.comment))
        }
        lastClock = maxOf(lastClock, log.maxOfOrNull { it.at } ?: 0L)
    }

    private fun credit(o: JsonObject) = Credit(o.long("person")!!, o.arr("roles").map { it.asString })

    // ---- lookups -------------------------------------------------------------------------------

    fun account(id: Long) = accounts[id] ?: throw notFound("User $id")
    fun product(id: Long) = products[id] ?: throw notFound("Product $id")
    fun person(id: Long) = persons[id] ?: throw notFound("Person $id")
    fun discussion(id: Long) = discussions[id] ?: throw notFound("Discussion $id")
    fun accountByUri(uri: String) = accounts.values.firstOrNull { it.uri.equals(uri, ignoreCase = true) }

    fun entry(user: Long, product: Long, at: Long = clock()): Entry =
        entries.getOrPut(user to product) { Entry(user, product, at) }

    fun status(user: Long, product: Long): String? = entries[user to product]?.status

    /** Entries that stand in a user's lists: movies and shows with a status. */
    fun listed(user: Long) = entries.values.filter { it.user == user && it.status != null && products[it.product]!!.type.let { t -> t == "movie" || t == "show" } }

    fun followers(id: Long) = accounts.values.filter { id in it.following }.map { it.id }

    fun loc(e: JsonElement?, lang: String): String? = when {
        e == null || e.isJsonNull -> null
        e.isJsonPrimitive -> e.asString
        e.isJsonObject -> e.asJsonObject.let { o -> o.str(lang) ?: o.str(defaultLanguage) ?: o.entrySet().firstOrNull()?.value?.asString }
        else -> null
    }

    fun newToken(a: Account): String {
        val t = "tk-" + UUID.randomUUID().toString().replace("-", "")
        tokens[t] = a.id
        return t
    }

    fun createAccount(name: String, language: String?, via: String?): Account {
        val id = (accounts.keys.maxOrNull() ?: 0L) + 1
        var uri = "user$id"
        while (accountByUri(uri) != null) uri += "x"
        val a = Account(id, uri, name)
        a.hasDefaultUri = true
        a.language = language
        a.createdAt = clock()
        a.joinedVia = via
        accounts[id] = a
        addLog("joined", a.id)
        return a
    }

    // ---- the log -------------------------------------------------------------------------------

    fun addLog(kind: String, actor: Long, target: Long? = null, product: Long? = null, discussion: Long? = null, comment: Long? = null): LogEntry {
        val e = LogEntry(++logSeq, clock(), kind, actor, target, product, discussion, comment)
        log.add(e)
        return e
    }

    fun lastLogId() = logSeq

    // ---- discussions ---------------------------------------------------------------------------

    fun ensureDiscussion(e: Entry): Discussion {
        e.discussion?.let { return discussions[it]!! }
        val d = Discussion(++discussionSeq, e.user, e.product)
        discussions[d.id] = d
        e.discussion = d.id
        return d
    }

    fun newNote(author: Long, body: String, mentions: List<Long>) = Note(++commentSeq, author, clock(), body, mentionParams(mentions), mentions)

    fun mentionParams(mentions: List<Long>): JsonArray =
        toJson(mentions.mapNotNull { accounts[it] }.map { j("text" to "@" + it.uri, "link_to" to "user/${it.id}") }) as JsonArray

    fun newUploadName(user: Long): String = "avatar/$user-${++uploadSeq}.png"

    // ---- changing a user's products ------------------------------------------------------------

    fun removeEntry(user: Long, productId: Long) {
        val e = entries.remove(user to productId) ?: return
        e.discussion?.let { d ->
            discussions.remove(d)
            log.removeIf { it.discussion == d }
        }
        log.removeIf { it.actor == user && it.product == productId && (it.kind == "want" || it.kind == "watched") }
    }

    /** Removes a title and, for a show or season, everything under it. */
    fun removeWithChildren(user: Long, p: Product) {
        p.seasons.forEach { s -> removeWithChildren(user, products[s]!!) }
        p.episodes.forEach { removeEntry(user, it) }
        removeEntry(user, p.id)
    }

    fun logStatus(user: Long, p: Product, status: String) {
        if (p.type != "movie" && p.type != "show") return
        log.removeIf { it.actor == user && it.product == p.id && (it.kind == "want" || it.kind == "watched") }
        addLog(if (status == "want") "want" else "watched", user, product = p.id)
    }

    fun releasedEpisodes(p: Product): List<Product> = when (p.type) {
        "show" -> p.seasons.flatMap { releasedEpisodes(products[it]!!) }
        "season" -> p.episodes.map { products[it]!! }.filter { it.released }
        "episode" -> if (p.released) listOf(p) else emptyList()
        else -> emptyList()
    }

    fun allEpisodes(p: Product): List<Product> = when (p.type) {
        "show" -> p.seasons.flatMap { allEpisodes(products[it]!!) }
        "season" -> p.episodes.map { products[it]!! }
        else -> emptyList()
    }

    fun watchedEpisodes(user: Long, p: Product) = allEpisodes(p).filter { status(user, it.id) == "watched" }

    fun markEpisodes(user: Long, p: Product, now: Long) {
        releasedEpisodes(p).forEach { ep -> entry(user, ep.id, now).also { it.status = "watched"; it.modifiedAt = now } }
    }

    /** A season counts as watched when all its released episodes are. */
    fun recomputeSeasons(user: Long, show: Product) {
        show.seasons.map { products[it]!! }.forEach { s ->
            val released = releasedEpisodes(s)
            val done = released.isNotEmpty() && released.all { status(user, it.id) == "watched" }
            if (done) entry(user, s.id).status = "watched"
            else entries[user to s.id]?.let { e ->
                if (e.status == "watched") e.status = null
                if (e.status == null && e.rate == null && e.review == null) removeEntry(user, s.id)
            }
        }
    }

    /** After an episode or season change: the show is being watched, or watched when it ended and all is seen. */
    fun recomputeShow(user: Long, show: Product) {
        recomputeSeasons(user, show)
        val released = releasedEpisodes(show)
        val seen = released.count { status(user, it.id) == "watched" }
        if (seen == 0) return
        val next = if (seen == released.size && show.status == "ended") "watched" else "watching"
        val e = entry(user, show.id)
        if (e.status != next) {
            e.status = next
            e.modifiedAt = clock()
            ensureDiscussion(e)
            logStatus(user, show, next)
        }
    }

    fun showOf(p: Product): Product? = if (p.type == "show") p else p.showId?.let { products[it] }

    // ---- counts --------------------------------------------------------------------------------

    fun watchCount(p: Long) = entries.values.count { it.product == p && (it.status == "watched" || it.status == "watching") }
    fun wantCount(p: Long) = entries.values.count { it.product == p && it.status == "want" }
    fun reviewsCount(p: Long) = entries.values.count { it.product == p && it.review != null }
    fun popularity(p: Long) = watchCount(p) + wantCount(p)

    fun averageRate(p: Long): Double? = entries.values.filter { it.product == p && it.rate != null }.map { it.rate!!.toDouble() }
        .takeIf { it.isNotEmpty() }?.average()?.let { round1(it) }

    /** A guess of the rate a user would give: friends' rates first, then everyone's, then IMDb. */
    fun predicted(p: Product, viewer: Account?): Double? {
        if (viewer == null) return null
        val friends = entries.values.filter { it.product == p.id && it.rate != null && it.user in viewer.following }.map { it.rate!!.toDouble() }
        if (friends.isNotEmpty()) return round1(friends.average())
        return averageRate(p.id) ?: p.imdb
    }

    fun points(user: Long): Long {
        val own = entries.values.filter { it.user == user }
        return own.sumOf { e ->
            val t = products[e.product]!!.type
            (if (e.status == "watched" && (t == "movie" || t == "show")) 10L else 0L) +
                (if (e.status == "watched" && t == "episode") 2L else 0L) +
                (if (e.review != null) 5L else 0L) + (if (e.rate != null) 1L else 0L)
        }
    }

    fun ranking(): List<Pair<Account, Long>> = accounts.values.map { it to points(it.id) }.sortedWith(compareBy({ -it.second }, { it.first.id }))
    fun position(user: Long) = ranking().indexOfFirst { it.first.id == user }.toLong() + 1

    fun canSee(owner: Account, viewer: Account?) = !owner.isPrivate || viewer?.id == owner.id || (viewer != null && owner.id in viewer.following)

    // ---- JSON shapes ---------------------------------------------------------------------------

    fun media(path: String) = "$base/media/$path"

    fun userJson(u: Account, viewer: Account?) = j(
        "id" to u.id, "uri" to u.uri, "name" to u.name, "gender" to u.gender, "image_uri" to u.image,
        "is_private" to u.isPrivate, "verified" to u.verified,
        "you_follow" to viewer?.takeIf { it.id != u.id }?.let { u.id in it.following },
        "follows_you" to viewer?.takeIf { it.id != u.id }?.let { it.id in u.following })

    fun trailerUrl(t: Trailer) = media("video/trailer${t.id}.mp4?v=trailer${t.id}")

    fun productSummary(p: Product, lang: String): JsonObject {
        val released = releasedEpisodes(p).size
        val total = allEpisodes(p).size
        return j("id" to p.id, "type" to p.type, "title" to loc(p.title, lang), "release_date" to p.releaseDate,
            "poster_file_path" to "/poster/${showOf(p)?.id ?: p.id}.png",
            "trailer_url" to trailers.values.firstOrNull { it.product == p.id }?.let { trailerUrl(it) },
            "items_count" to if (p.type == "movie" || p.type == "episode") 1 else total,
            "items_released_count" to if (p.type == "movie" || p.type == "episode") (if (p.released) 1 else 0) else released)
    }

    /** ProductSimple: the summary with the IMDb rate, as link arguments carry it. */
    fun productSimple(p: Product, lang: String): JsonObject =
        productSummary(p, lang).also { it.remove("items_released_count"); p.imdb?.let { r -> it.addProperty("imdb_rate", r) } }

    fun personJson(p: Person): JsonObject {
        val credited = products.values.filter { pr -> pr.cast.any { it.person == p.id } || pr.crew.any { it.person == p.id } }
        return j("id" to p.id, "image_uri" to "/person/${p.id}.png", "name" to p.name, "gender" to p.gender,
            "related_movies_count" to credited.count { it.type == "movie" }, "related_shows_count" to credited.count { it.type == "show" },
            "overview" to p.overview)
    }

    private fun credits(list: List<Credit>) = list.map { j("person" to persons[it.person]?.let { p -> personJson(p) }, "roles" to it.roles) }

    fun productJson(p: Product, viewer: Account?, lang: String): JsonObject {
        val o = productSummary(p, lang)
        p.showId?.let { o.add("season_show", productSummary(products[it]!!, lang)) }
        o.add("genres", toJson(p.genres))
        val counts = j("overview" to loc(p.overview, lang), "want_count" to wantCount(p.id), "watch_count" to watchCount(p.id),
            "reviews_count" to reviewsCount(p.id), "crew" to credits(p.crew), "cast" to credits(p.cast))
        when (p.type) {
            "movie" -> o.add("movie", counts)
            "show" -> {
                counts.addProperty("finish_date", p.finishDate)
                counts.addProperty("status", p.status ?: "")
                counts.add("seasons", toJson(p.seasons.map { products[it]!! }.map { s ->
                    j("season_id" to s.id, "number" to s.number, "episodes" to s.episodes)
                }))
                o.add("show", counts)
            }
        }
        o.add("rate", j("imdb" to p.imdb, "velnodor" to averageRate(p.id), "predicted" to predicted(p, viewer), "rotten_tomatoes" to p.tomatoes))
        return o
    }

    fun discussionShort(d: Discussion, viewer: Account?) = j(
        "discussion_id" to d.id, "likes_count" to d.likes.size, "replies_count" to d.comments.size,
        "liked" to viewer?.let { it.id in d.likes })

    fun showInfo(user: Long, p: Product): JsonObject {
        val firstUnwatched = releasedEpisodes(p).firstOrNull { status(user, it.id) != "watched" }?.id ?: 0L
        return j("episodes_watched" to watchedEpisodes(user, p).size, "first_unwatched_episode" to firstUnwatched)
    }

    fun userProductJson(user: Long, productId: Long, viewer: Account?): JsonObject {
        val p = products[productId]!!
        val e = entries[user to productId]
        val o = j("user_id" to user, "product_id" to productId, "reviewed" to (e?.review != null), "is_disliked" to false)
        if (e != null) {
            o.add("discussion_id", toJson(e.discussion))
            o.add("status", toJson(e.status))
            o.add("rate", toJson(e.rate))
            e.review?.let { o.add("review", j("body" to it, "reviewed_at" to iso(e.reviewedAt ?: e.modifiedAt))) }
            e.notify?.let { o.addProperty("is_notification_enabled", it) }
            o.addProperty("modified_at", iso(e.modifiedAt))
            e.discussion?.let { o.add("discussion", discussionShort(discussions[it]!!, viewer)) }
        }
        if (e?.rate == null) predicted(p, accounts[user])?.let { o.addProperty("rate_predicted", Math.round(it).toInt()) }
        if (p.type == "show") o.add("user_show_info", showInfo(user, p))
        if (p.type == "season") o.add("user_season_info", showInfo(user, p))
        return o
    }

    fun commentJson(n: Note, viewer: Account?) = j(
        "comment_id" to n.id, "commented_at" to iso(n.at), "author" to userJson(accounts[n.author]!!, viewer),
        "body" to n.body, "body_params" to n.params)

    fun watchedStat(user: Long, show: Product): JsonObject {
        val seasons = show.seasons.map { products[it]!! }
        val touched = seasons.filter { s -> allEpisodes(s).any { status(user, it.id) == "watched" } || entries[user to s.id] != null }
        val last = touched.lastOrNull()?.let { entries[user to it.id] }
        return j("product_id" to show.id, "last_season_rate" to last?.rate, "last_season_reviewed" to (last?.review != null),
            "has_more_reviews" to (seasons.count { entries[user to it.id]?.review != null } > 1),
            "watched_seasons" to seasons.filter { status(user, it.id) == "watched" }.map { it.id })
    }

    fun settingsJson(): JsonObject {
        fun sizes(vararg names: String) = JsonObject().also { o ->
            names.forEach { n -> o.addProperty(n, media("img/$n")) }
            o.addProperty("original", media("img/original"))
        }
        val countryList = countries.map { j("code" to it.str("code"), "name" to it.str("name")) }
        return j(
            "movie_posters_uri" to sizes("w92", "w154", "w185", "w342", "w500", "w780"),
            "person_posters_uri" to sizes("w92", "w154", "w185", "w342", "w500", "w640", "w750", "w780", "w1242"),
            "profile_pictures_uri" to sizes("w64", "w128", "w256"),
            "streaming_icons_uri" to j("original" to media("img/original")),
            "movie_person_posters_uri" to sizes("w64", "w128", "w256"),
            "publisher_pictures_uri" to j("original" to media("img/original")),
            "social_sharing_base_uri" to j("original" to media("share")),
            "feed_message_images_base_uri" to j("original" to media("img/original")),
            "selection_images_base_uri" to j("original" to media("img/original")),
            "languages" to languages.map { j("code" to it.str("code"), "name" to it.str("name")) },
            "default_language" to defaultLanguage,
            "store_countries" to countryList,
            "release_countries" to countryList,
            "import_faq_teletype_id" to faqImport,
            "track_events" to trackEvents)
    }

    companion object {
        fun load(file: File): StubState = StubState(JsonParser.parseString(file.readText(Charsets.UTF_8)).asJsonObject)
    }
}
