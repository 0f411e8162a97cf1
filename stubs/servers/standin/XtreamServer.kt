// Stand-in for the IPTV provider's Xtream-codes style content server: login, categories, live/VOD/series lists and
// details, short EPG and XMLTV, live HLS (and MPEG-TS) channels, movie and episode files and images, all computed
// from xtream-data.json and the request.
package standin

import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Locale
import java.util.concurrent.CountDownLatch

private class Category(val id: String, val name: String)
private class Programme(val title: String, val desc: String)
/** [stream] "ts": the HLS path answers with MPEG-TS (absent: HLS). */
private class Channel(val id: Int, val name: String, val category: String, val epg: String, val added: String, val programmes: List<Programme>,
                      val stream: String?)
private class Movie(val id: Int, val name: String, val category: String, val added: String, val released: String, val minutes: Int,
                    val rating: String, val genre: String, val plot: String, val cast: String, val director: String)
/** An episode's file lasts [seconds] (2 when absent); [stream] "offline": its path answers 404. */
private class Episode(val id: String, val plot: String, val seconds: Int, val stream: String?)
private class Series(val id: Int, val name: String, val category: String, val added: String, val released: String, val minutes: Int,
                     val rating: String, val genre: String, val plot: String, val cast: String, val director: String,
                     val seasons: List<List<Episode>>)
private class XtreamData(val username: String, val password: String, val expDate: String, val createdAt: String,
                         val liveCategories: List<Category>, val live: List<Channel>, val vodCategories: List<Category>,
                         val movies: List<Movie>, val seriesCategories: List<Category>, val series: List<Series>)

class XtreamServer @JvmOverloads constructor(dataFile: File = File("stubs/servers/standin/xtream-data.json")) : StandIn() {
    private val data = dataFile.reader(Charsets.UTF_8).use { gson.fromJson(it, XtreamData::class.java) }
    private val zone = ZoneId.of("America/Sao_Paulo")
    private val localTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(zone)
    private val xmltvTime = DateTimeFormatter.ofPattern("yyyyMMddHHmmss +0000").withZone(ZoneOffset.UTC)

    fun start(): XtreamServer = apply { open() }

    /** While set, the VOD category list waits for it to open (a slow provider). */
    @Volatile var vodCategoriesGate: CountDownLatch? = null
    /** While set, movie files wait for it to open (a stream that is slow to start). */
    @Volatile var movieGate: CountDownLatch? = null

    private fun now() = System.currentTimeMillis() / 1000
    private fun img(name: String) = "$url/img/$name"
    private fun hms(minutes: Int) = "%02d:%02d:00".format(Locale.ROOT, minutes / 60, minutes % 60)
    private fun b64(s: String) = Base64.getEncoder().encodeToString(s.toByteArray(Charsets.UTF_8))
    private fun authed(q: Map<String, String>) = q["username"] == data.username && q["password"] == data.password

    override fun handle(ex: HttpExchange) {
        record(ex.requestURI.toString(), ex.requestHeaders)
        val q = query(ex.requestURI.rawQuery)
        val path = ex.requestURI.path
        val parts = path.trim('/').split('/')
        val streamAuthed = parts.size >= 4 && parts[1] == data.username && parts[2] == data.password
        when {
            path == "/player_api.php" -> playerApi(ex, q)
            path == "/xmltv.php" && authed(q) -> ex.send(200, "application/xml", xmltv().toByteArray())
            // Every image name, a .jpg backdrop included, gets a 1x1 PNG whose colour comes from
            // the name's hash, where a real provider links to actual artwork.
            parts.size == 2 && parts[0] == "img" -> ex.send(200, "image/png", png(parts[1].hashCode() and 0xFFFFFF))
            streamAuthed && parts.size == 4 -> stream(ex, parts[0], parts[3].substringBefore('.'), parts[3].substringAfter('.', ""))
            streamAuthed && parts.size == 5 && parts[0] == "live" && data.live.any { "${it.id}" == parts[3] } -> {
                val n = Regex("seg(\\d{1,12})\\.aac").matchEntire(parts[4])?.groupValues?.get(1)?.toLong()
                    ?: return ex.notFound()
                ex.sendMedia("audio/aac", aacSegment(n * SEGMENT_FRAMES * PTS_PER_FRAME, SEGMENT_FRAMES))
            }
            else -> ex.notFound()
        }
    }

    private fun playerApi(ex: HttpExchange, q: Map<String, String>) {
        if (!authed(q)) return ex.sendJson(200, mapOf("user_info" to mapOf("auth" to 0)))
        val cat = q["category_id"]?.takeIf { it.isNotEmpty() }
        val body: Any = when (q["action"].orEmpty()) {
            "" -> login()
            "get_live_categories" -> categories(data.liveCategories)
            "get_vod_categories" -> categories(data.vodCategories).also { vodCategoriesGate?.await() }
            "get_series_categories" -> categories(data.seriesCategories)
            "get_live_streams" -> data.live.filter { cat == null || it.category == cat }.mapIndexed { i, c -> live(i + 1, c) }
            "get_vod_streams" -> data.movies.filter { cat == null || it.category == cat }.mapIndexed { i, m -> movie(i + 1, m) }
            "get_series" -> data.series.filter { cat == null || it.category == cat }.mapIndexed { i, s -> series(i + 1, s) }
            "get_vod_info" -> vodInfo(data.movies.find { "${it.id}" == q["vod_id"] })
            "get_series_info" -> seriesInfo(data.series.find { "${it.id}" == q["series_id"] })
            "get_short_epg" -> mapOf("epg_listings" to (data.live.find { "${it.id}" == q["stream_id"] }
                ?.let { c -> schedule(c, q["limit"]?.toIntOrNull() ?: 4).map { (i, p, start) -> shortEpg(c, i, p, start) } } ?: emptyList()))
            else -> return ex.notFound()
        }
        ex.sendJson(200, body)
    }

    /**
     * The account status is always Active, with one connection allowed and none in use, whatever
     * exp_date holds, whereas a real Xtream panel reports an account as expired once its exp_date
     * has passed.
     */
    private fun login() = mapOf(
        "user_info" to mapOf("username" to data.username, "password" to data.password, "message" to "", "auth" to 1,
            "status" to "Active", "exp_date" to data.expDate, "is_trial" to "0", "active_cons" to "0", "created_at" to data.createdAt,
            "max_connections" to "1", "allowed_output_formats" to listOf("m3u8", "ts")),
        "server_info" to mapOf("url" to "127.0.0.1", "port" to url.substringAfterLast(':'), "https_port" to "", "server_protocol" to "http",
            "rtmp_port" to "", "timezone" to zone.id, "timestamp_now" to now(), "time_now" to localTime.format(Instant.ofEpochSecond(now()))))

    private fun categories(list: List<Category>) = list.map { mapOf("category_id" to it.id, "category_name" to it.name, "parent_id" to 0) }

    /**
     * tv_archive and tv_archive_duration are fixed at 0, so no channel offers catch-up here,
     * unlike a real panel, which sets them per channel.
     */
    private fun live(num: Int, c: Channel) = mapOf("num" to num, "name" to c.name, "stream_type" to "live", "stream_id" to c.id,
        "stream_icon" to img("${c.id}.png"), "epg_channel_id" to c.epg, "added" to c.added, "category_id" to c.category,
        "custom_sid" to "", "tv_archive" to 0, "direct_source" to "", "tv_archive_duration" to 0)

    private fun movie(num: Int, m: Movie) = mapOf("num" to num, "name" to m.name, "stream_type" to "movie", "stream_id" to m.id,
        "stream_icon" to img("${m.id}.png"), "rating" to m.rating, "added" to m.added, "category_id" to m.category,
        "container_extension" to "mp4", "custom_sid" to "", "direct_source" to "", "plot" to m.plot, "cast" to m.cast,
        "director" to m.director, "genre" to m.genre, "year" to m.released.take(4))

    private fun series(num: Int, s: Series) = mapOf("num" to num, "name" to s.name, "series_id" to s.id, "cover" to img("${s.id}.png"),
        "plot" to s.plot, "cast" to s.cast, "director" to s.director, "genre" to s.genre, "releaseDate" to s.released,
        "year" to s.released.take(4), "last_modified" to s.added, "rating" to s.rating, "backdrop_path" to listOf(img("bd-${s.id}.jpg")),
        "episode_run_time" to "${s.minutes}", "category_id" to s.category)

    private fun vodInfo(m: Movie?): Any = if (m == null) mapOf("info" to emptyList<Any>(), "movie_data" to emptyList<Any>()) else mapOf(
        "info" to mapOf("name" to m.name, "movie_image" to img("${m.id}.png"), "cover_big" to img("${m.id}.png"),
            "backdrop_path" to listOf(img("bd-${m.id}.jpg")), "plot" to m.plot, "cast" to m.cast, "director" to m.director,
            "genre" to m.genre, "duration" to hms(m.minutes), "duration_secs" to m.minutes * 60, "rating" to m.rating,
            "releasedate" to m.released, "year" to m.released.take(4)),
        "movie_data" to mapOf("stream_id" to m.id, "name" to m.name, "added" to m.added, "category_id" to m.category,
            "container_extension" to "mp4", "custom_sid" to "", "direct_source" to ""))

    private fun seriesInfo(s: Series?): Any = if (s == null) mapOf("seasons" to emptyList<Any>(), "info" to emptyList<Any>(), "episodes" to emptyList<Any>()) else mapOf(
        "seasons" to s.seasons.mapIndexed { i, eps -> mapOf("season_number" to i + 1, "name" to "Temporada ${i + 1}",
            "episode_count" to eps.size, "air_date" to s.released, "cover" to img("${s.id}.png")) },
        "info" to series(0, s).filterKeys { it !in setOf("num", "series_id") },
        "episodes" to s.seasons.withIndex().associate { (si, eps) ->
            "${si + 1}" to eps.mapIndexed { ei, e -> mapOf("id" to e.id, "episode_num" to ei + 1,
                "title" to "%s - S%02dE%02d".format(Locale.ROOT, s.name, si + 1, ei + 1), "container_extension" to "mp4", "season" to si + 1,
                "added" to s.added, "info" to mapOf("plot" to e.plot, "duration" to hms(s.minutes), "duration_secs" to s.minutes * 60,
                    "movie_image" to img("${s.id}.png"))) } })

    /** Consecutive one-hour programmes from the start of the current hour, cycling through the channel's titles. */
    private fun schedule(c: Channel, limit: Int) = (0 until limit.coerceIn(0, 48)).map { i ->
        Triple(i, c.programmes[i % c.programmes.size], now() / 3600 * 3600 + i * 3600L)
    }

    private fun shortEpg(c: Channel, i: Int, p: Programme, start: Long) = mapOf("id" to "${c.id * 1000 + i}", "epg_id" to "1",
        "title" to b64(p.title), "lang" to "pt", "start" to localTime.format(Instant.ofEpochSecond(start)),
        "end" to localTime.format(Instant.ofEpochSecond(start + 3600)), "description" to b64(p.desc), "channel_id" to c.epg,
        "start_timestamp" to "$start", "stop_timestamp" to "${start + 3600}")

    private fun xmltv() = buildString {
        fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
        fun stamp(epochSecond: Long) = xmltvTime.format(Instant.ofEpochSecond(epochSecond))
        append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"standin\">\n")
        for (c in data.live) append("  <channel id=\"${esc(c.epg)}\"><display-name>${esc(c.name)}</display-name><icon src=\"${esc(img("${c.id}.png"))}\"/></channel>\n")
        for (c in data.live) for ((_, p, start) in schedule(c, 4)) append("  <programme start=\"${stamp(start)}\" stop=\"${stamp(start + 3600)}\" " +
            "channel=\"${esc(c.epg)}\"><title lang=\"pt\">${esc(p.title)}</title><desc lang=\"pt\">${esc(p.desc)}</desc></programme>\n")
        append("</tv>\n")
    }

    private fun stream(ex: HttpExchange, kind: String, id: String, ext: String) {
        val channel = data.live.find { "${it.id}" == id }.takeIf { kind == "live" }
        val episode = data.series.flatMap { it.seasons.flatten() }.find { it.id == id }.takeIf { kind == "series" && it?.stream != "offline" }
        return when {
            channel != null && ext == "m3u8" && channel.stream != "ts" -> ex.send(200, "application/vnd.apple.mpegurl", playlist(id).toByteArray())
            // The .ts form sends a fixed file of five segments and then ends, whereas a real live
            // MPEG-TS stream keeps running; both live forms carry only silent AAC audio and no
            // video.
            channel != null && (ext == "ts" || ext == "m3u8") -> ex.sendMedia("video/mp2t", aacTransportStream(5 * SEGMENT_FRAMES))
            // Movies are listed with container_extension mp4 but served as a silent two-second
            // WAV, whereas a real server sends the file in the container it names.
            kind == "movie" && data.movies.any { "${it.id}" == id } -> ex.sendMedia("audio/wav", wav().also { movieGate?.await() })
            // a long episode comes at the pace it plays (16 kB of 8 kHz 16-bit audio a second), as from a streaming server
            episode != null && episode.seconds > 0 -> ex.sendMedia("audio/wav", wav(seconds = episode.seconds), bytesPerSecond = 16_000)
            episode != null -> ex.sendMedia("audio/wav", wav())
            else -> ex.notFound()
        }
    }

    /** A live HLS media playlist (no ENDLIST) whose window of 4 segments follows the clock. */
    private fun playlist(id: String) = buildString {
        val seconds = SEGMENT_FRAMES * AAC_FRAME_SAMPLES.toDouble() / AAC_RATE
        val first = (System.currentTimeMillis() / (seconds * 1000)).toLong() - 3
        append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:${Math.round(seconds)}\n#EXT-X-MEDIA-SEQUENCE:$first\n")
        for (n in first until first + 4) append("#EXTINF:%.3f,\n/live/%s/%s/%s/seg%d.aac\n".format(Locale.ROOT, seconds, data.username, data.password, id, n))
    }

    /**
     * Sends media, honouring a single "Range: bytes=a-b" (also "a-" and "-n") with 206, as media players expect; with
     * [bytesPerSecond], no faster than that.
     */
    private fun HttpExchange.sendMedia(type: String, body: ByteArray, bytesPerSecond: Int = 0) {
        responseHeaders.set("Accept-Ranges", "bytes")
        val m = Regex("bytes=(\\d{0,15})-(\\d{0,15})").matchEntire(requestHeaders.getFirst("Range")?.trim().orEmpty())
        if (m == null || m.groupValues[1].isEmpty() && m.groupValues[2].isEmpty()) return sendPaced(200, type, body, bytesPerSecond)
        val (a, b) = m.destructured
        val from = if (a.isEmpty()) maxOf(0L, body.size - b.toLong()) else a.toLong()
        val to = if (a.isEmpty() || b.isEmpty()) body.size - 1L else minOf(b.toLong(), body.size - 1L)
        if (from > to) {   // starts past the end, or "-0"
            responseHeaders.set("Content-Range", "bytes */${body.size}")
            return send(416, null, ByteArray(0))
        }
        responseHeaders.set("Content-Range", "bytes $from-$to/${body.size}")
        sendPaced(206, type, body.copyOfRange(from.toInt(), to.toInt() + 1), bytesPerSecond)
    }

    /** [send], a tenth of [bytesPerSecond] every 100 ms (at once without it) until done or the player hangs up. */
    private fun HttpExchange.sendPaced(code: Int, type: String, body: ByteArray, bytesPerSecond: Int) {
        if (bytesPerSecond <= 0 || requestMethod == "HEAD") return send(code, type, body)
        responseHeaders.set("Content-Type", type)
        sendResponseHeaders(code, body.size.toLong())
        val chunk = bytesPerSecond / 10
        try {
            for (offset in body.indices step chunk) {
                responseBody.write(body, offset, minOf(chunk, body.size - offset))
                responseBody.flush()
                Thread.sleep(100)
            }
        } catch (e: IOException) {  // a seek or a stop closes the connection
        } catch (e: InterruptedException) {  // the server stops
        }
    }

    private companion object { const val SEGMENT_FRAMES = 32 }  // 32 x 1024 samples at 16 kHz = 2.048 s
}
