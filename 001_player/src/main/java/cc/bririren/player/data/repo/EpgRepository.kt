package cc.bririren.player.data.repo

import cc.bririren.player.core.Prefs
import cc.bririren.player.data.api.EpgListingDto
import cc.bririren.player.data.api.XtreamClient
import cc.bririren.player.data.db.AppDatabase
import cc.bririren.player.data.db.CatalogueDao
import cc.bririren.player.data.db.EpgDao
import cc.bririren.player.data.db.EpgEntity

import java.io.BufferedInputStream
import java.io.InputStream
import java.util.TimeZone
import java.util.zip.GZIPInputStream

import kotlin.coroutines.coroutineContext
import kotlin.io.encoding.Base64
import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class EpgRepository(
    db: AppDatabase,
    private val api: XtreamClient,
    private val prefs: Prefs,
) {
    private val dao = db.epg()
    private val catalogue = db.catalogue()

    fun programmeCount(): Flow<Int> = dao.count()

    /** Reactive programme window for one channel. */
    fun window(channelId: String, from: Long, to: Long): Flow<List<EpgEntity>> =
        dao.window(channelId, from, to)

    /** One-shot programme window for one channel. */
    suspend fun windowNow(channelId: String, from: Long, to: Long): List<EpgEntity> =
        dao.windowNow(channelId, from, to)

    /** Current programme for a channel id, or null for a blank id. */
    suspend fun nowPlaying(channelId: String): EpgEntity? {
        if (channelId.isBlank()) return null
        return dao.nowPlaying(channelId, System.currentTimeMillis())
    }

    /** One-shot programmes for many channels between [from] and [to], grouped by channel id. */
    suspend fun gridFor(
        channelIds: List<String>,
        from: Long,
        to: Long,
    ): Map<String, List<EpgEntity>> {
        // Blank and duplicate ids are removed so they take no bind variables and cannot repeat
        // rows across chunks.
        val ids = channelIds.filter { it.isNotBlank() }.distinct()
        if (ids.isEmpty()) return emptyMap()
        // `IN (:ids)` expands into one SQLite variable per id, so query in bounded
        // chunks and merge.
        val rows = ids.chunked(SQL_VARIABLE_LIMIT).flatMap { chunk ->
            dao.windowForChannels(chunk, from, to)
        }
        // A channel with no programmes in the window gets no key in the map, rather than an empty
        // list.
        return rows.groupBy { it.channelId }
    }

    /**
     * Per-stream short EPG — fetch up to [limit] listings for one channel and
     * **replace** that channel's stored programmes when any row was decoded.
     * Swallows all failures (offline / malformed) and returns false; returns
     * true only when rows were stored.
     */
    suspend fun refreshChannel(streamId: Int, channelId: String, limit: Int = 24): Boolean {
        if (channelId.isBlank()) return false
        val account = prefs.accountNow()
        if (!account.isLoggedIn) return false
        return runCatching {
            val dtos = api.shortEpg(
                server = account.serverBase,
                username = account.username,
                password = account.password,
                streamId = streamId,
                limit = limit,
            )
            val entities = dtos.mapNotNull { it.toEntity(channelId) }
            // An empty or fully undecodable response leaves the channel's existing programmes
            // untouched.
            if (entities.isNotEmpty()) dao.replaceChannel(channelId, entities)
            entities.isNotEmpty()
        }.getOrDefault(false)
    }

    /** Decode one short-EPG row into an [EpgEntity], or null if it carries no
     *  usable time window. */
    private fun EpgListingDto.toEntity(channelId: String): EpgEntity? {
        // This rejects rows with no start, or with a stop that is not after the start, so no
        // zero-length or reversed entry is stored.
        if (startTimestamp <= 0L || stopTimestamp <= startTimestamp) return null
        return EpgEntity(
            channelId = channelId,
            title = decodeBase64(title),
            description = decodeBase64(description),
            startTime = startTimestamp * 1000L,
            endTime = stopTimestamp * 1000L,
        )
    }

    // Short-EPG title/description are base64-encoded. Padding is optional; all
    // whitespace is stripped before decoding, and a string that fails to decode
    // is kept as is.
    private fun decodeBase64(s: String): String {
        if (s.isEmpty()) return ""
        val b64 = Base64.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL)
        return runCatching {
            // Whitespace is dropped before decoding because line-wrapped base64 would otherwise
            // fail. When decoding fails, the raw string is returned, and it is trimmed as well.
            String(b64.decode(s.filterNot(Char::isWhitespace)), Charsets.UTF_8)
        }.getOrDefault(s).trim()
    }

    // ───────────────── Full provider-wide XMLTV refresh ─────────────────
    //
    // Streams the provider's whole XMLTV document (possibly gzipped) and stores
    // the programmes of known channels inside the rolling window. Unless [force]
    // is set, it is skipped while the last sync is younger than
    // [FULL_REFRESH_INTERVAL_MS].
    suspend fun refreshFull(force: Boolean = false): Boolean = withContext(Dispatchers.IO) {
        val account = prefs.accountNow()
        if (!account.isLoggedIn) return@withContext false
        if (!force) {
            val checkedAt = System.currentTimeMillis()
            val last = prefs.lastEpgSyncAtNow()
            if (checkedAt - last < FULL_REFRESH_INTERVAL_MS) return@withContext false
        }

        // Channel ids XMLTV programmes are matched against — only these channels'
        // programmes are stored.
        val channelIds = catalogue.allChannelsNow()
            .mapNotNull { it.epgChannelId.takeIf { id -> id.isNotBlank() } }
            .toHashSet()
        // With no catalogue channel carrying an EPG id, nothing could match, so the download is
        // skipped and the table is left as is.
        if (channelIds.isEmpty()) return@withContext false

        val now = System.currentTimeMillis()
        val windowFrom = now - PAST_WINDOW_MS
        val windowTo = now + FUTURE_WINDOW_MS

        val (stream, response) = api.xmltvStream(account.serverBase, account.username, account.password)
        var inserted = 0
        try {
            // Replace, don't accumulate: the feed is a full snapshot, so clear
            // stale rows once per sync and stream fresh ones in.
            dao.clear()
            val source = maybeGunzip(stream)
            parseXmltv(source, channelIds, windowFrom, windowTo) { batch ->
                dao.insert(batch)
                inserted += batch.size
            }
        } finally {
            runCatching { stream.close() }
            runCatching { response.close() }
        }
        // The sync time moves only when something was stored, so an empty or unmatched feed is
        // retried on the next non-forced call.
        if (inserted > 0) prefs.setLastEpgSyncAt(System.currentTimeMillis())
        inserted > 0
    }

    /** Prunes programmes older than [PAST_WINDOW_MS]. */
    suspend fun prune() {
        dao.pruneOlderThan(System.currentTimeMillis() - PAST_WINDOW_MS)
    }

    /** Transparent gzip normalization. Returns a decoder when the stream starts
     *  with the gzip magic bytes, else the buffered stream. */
    private fun maybeGunzip(input: InputStream): InputStream {
        val buffered = BufferedInputStream(input, 16 * 1024)
        // Marking 2 bytes lets the two peeked bytes be pushed back, so the parser or gzip decoder
        // still reads from byte 0. On an empty or 1-byte stream, read returns -1 and the stream is
        // treated as plain.
        buffered.mark(2)
        val b0 = buffered.read()
        val b1 = buffered.read()
        buffered.reset()
        // 0x1F 0x8B is the gzip magic number.
        val isGzip = b0 == 0x1F && b1 == 0x8B
        return if (isGzip) GZIPInputStream(buffered, 16 * 1024) else buffered
    }

    /**
     * Pull <programme> records from the XMLTV byte stream and hand them to [flush]
     * in batches of [BATCH_SIZE]. Only a programme's first <title>/<desc> is
     * captured; its text events are appended until the closing tag. Programmes of
     * channels outside [wantedChannels] or outside [from]..[to] are skipped.
     */
    private suspend fun parseXmltv(
        input: InputStream,
        wantedChannels: HashSet<String>,
        from: Long,
        to: Long,
        flush: suspend (List<EpgEntity>) -> Unit,
    ) {
        val parser = openXmlReader(input)

        var inProgramme = false
        var channelId = ""
        var start = 0L
        var stop = 0L
        var title = StringBuilder()
        var desc = StringBuilder()
        var capturing: StringBuilder? = null
        val batch = ArrayList<EpgEntity>(BATCH_SIZE)

        // Reader event types: 0 = end of document, 1 = start tag, 2 = end tag, 3 = text.
        var event = parser.eventType
        while (event != 0) {
            // This lets a cancelled sync stop between XML events. The finally block in refreshFull
            // still closes the stream and response.
            coroutineContext.ensureActive()
            when (event) {
                1 -> when (parser.name) {
                    "programme" -> {
                        inProgramme = true
                        channelId = parser.attr("channel").orEmpty()
                        start = parseXmltvTime(parser.attr("start"))
                        stop = parseXmltvTime(parser.attr("stop"))
                        title = StringBuilder()
                        desc = StringBuilder()
                    }
                    "title" -> if (inProgramme && title.isEmpty()) capturing = title
                    "desc" -> if (inProgramme && desc.isEmpty()) capturing = desc
                }
                3 -> capturing?.append(parser.text)
                2 -> when (parser.name) {
                    "title", "desc" -> capturing = null
                    "programme" -> {
                        inProgramme = false
                        // This is an overlap test, not containment. With the window starting 12h
                        // ago, a programme running from 13h ago to 11h ago is kept.
                        val keep = channelId.isNotBlank() &&
                            channelId in wantedChannels &&
                            start > 0L && stop > start &&
                            stop > from && start < to
                        if (keep) {
                            batch += EpgEntity(
                                channelId = channelId,
                                title = title.toString().trim(),
                                description = desc.toString().trim(),
                                startTime = start,
                                endTime = stop,
                            )
                            if (batch.size >= BATCH_SIZE) {
                                // A copy is handed to flush because the batch is cleared and
                                // reused right after, and the suspending insert must not see it
                                // change.
                                flush(batch.toList())
                                batch.clear()
                            }
                        }
                    }
                }
            }
            event = parser.next()
        }
        if (batch.isNotEmpty()) flush(batch.toList())
        parser.close()
    }

    /**
     * Parse an XMLTV timestamp `yyyyMMddHHmmss` optionally followed by a ` ±HHMM`
     * offset (e.g. `20260709120000 +0200`). With no offset the value is treated as
     * UTC. Returns 0 on anything unparseable so the row is dropped, not mis-stored.
     */
    private fun parseXmltvTime(raw: String?): Long {
        val s = raw?.trim().orEmpty()
        // Any input shorter than the 14-digit core returns 0, and the caller then drops the
        // programme.
        if (s.length < 14) return 0L
        val core = s.take(14)
        val offset = s.drop(14).trim()
        val fmt = if (offset.isEmpty()) BASE_FORMAT else ZONED_FORMAT
        return runCatching {
            // SimpleDateFormat keeps mutable parse state, and these instances are shared by every
            // caller, so each parse holds the formatter's lock.
            synchronized(fmt) {
                // For example, "20260709120000 +0200" parses to 10:00 UTC on that day, because the
                // explicit offset overrides the formatter's own zone.
                fmt.parse(if (offset.isEmpty()) core else "$core $offset")?.time ?: 0L
            }
        }.getOrDefault(0L)
    }

    companion object {
        // Programmes per insert batch.
        private const val BATCH_SIZE = 800
        // Maximum ids per `IN (...)` query.
        private const val SQL_VARIABLE_LIMIT = 900
        // Rolling window: keep the last 12h + the next 7 days.
        private const val PAST_WINDOW_MS = 12 * 60 * 60 * 1000L
        private const val FUTURE_WINDOW_MS = 7 * 24 * 60 * 60 * 1000L
        // 6h between non-forced full refreshes.
        const val FULL_REFRESH_INTERVAL_MS = 6 * 60 * 60 * 1000L

        // Shared formatters; callers synchronize on them.
        private val BASE_FORMAT: java.text.SimpleDateFormat = java.text.SimpleDateFormat(
            "yyyyMMddHHmmss",
            java.util.Locale.US,
        ).apply {
            // With no offset, timestamps are read as UTC rather than in the device's zone.
            timeZone = TimeZone.getTimeZone("UTC")
        }
        private val ZONED_FORMAT: java.text.SimpleDateFormat = java.text.SimpleDateFormat(
            "yyyyMMddHHmmss Z",
            java.util.Locale.US,
        )
    }
}
