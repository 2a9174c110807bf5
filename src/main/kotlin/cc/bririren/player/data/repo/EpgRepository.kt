package cc.bririren.player.data.repo

import cc.bririren.player.core.Prefs
import cc.bririren.player.data.api.EpgListingDto
import cc.bririren.player.data.api.XtreamClient
import cc.bririren.player.data.db.AppDatabase
import cc.bririren.player.data.db.EpgEntity

import java.io.BufferedInputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream

import kotlin.coroutines.coroutineContext
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Pulls XMLTV for the logged-in account and reduces it to what we actually use:
 * per-channel programme listings, kept only close to "now" so the table stays
 * small however big the feed is.
 */
@OptIn(ExperimentalEncodingApi::class)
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
    suspend fun nowPlaying(channelId: String): EpgEntity? =
        if (channelId.isBlank()) null else dao.nowPlaying(channelId, System.currentTimeMillis())

    /** The programme airing now on each of [channelIds], keyed by channel id. */
    suspend fun getCurrent(channelIds: List<String>): Map<String, EpgEntity> =
        dao.nowPlayingFor(channelIds, System.currentTimeMillis()).first().associateBy { it.channelId }

    /** Programmes for several channels at once, grouped by channel id. */
    suspend fun gridFor(channelIds: List<String>, from: Long, to: Long): Map<String, List<EpgEntity>> {
        // Blank ids are dropped and duplicates removed, so each id is queried only once.
        val ids = channelIds.filter { it.isNotBlank() }.distinct()
        if (ids.isEmpty()) return emptyMap()
        // 900 ids per query keeps each query under SQLite's default limit of 999 bound parameters.
        return ids.chunked(SQL_VARIABLE_LIMIT)
            .flatMap { dao.windowForChannels(it, from, to) }
            .groupBy { it.channelId }
    }

    // ----- short EPG ------------------------------------------------------

    /**
     * Replaces one channel's listings with the server's short EPG. Returns
     * true when any programme was stored; failures yield false.
     */
    suspend fun refreshChannel(streamId: Int, channelId: String, limit: Int = 24): Boolean {
        if (channelId.isBlank()) return false
        val acc = prefs.accountNow()
        if (!acc.isLoggedIn) return false
        return runCatching {
            val rows = api.shortEpg(acc.serverBase, acc.username, acc.password, streamId, limit)
                .mapNotNull { it.toEntity(channelId) }
            // An empty response leaves the channel's existing listings in place rather than wiping
            // them.
            if (rows.isNotEmpty()) dao.replaceChannel(channelId, rows)
            rows.isNotEmpty()
        }.getOrDefault(false)
    }

    /** Short EPG timestamps are in seconds; title and description are Base64. */
    private fun EpgListingDto.toEntity(channelId: String): EpgEntity? {
        // Rows with a missing, zero or reversed time range are dropped.
        if (startTimestamp > 0L && stopTimestamp > startTimestamp) {
            return EpgEntity(
                channelId = channelId,
                title = decodeBase64(title),
                description = decodeBase64(description),
                start = startTimestamp * 1000L,
                endsAt = stopTimestamp * 1000L,
            )
        }
        return null
    }

    /**
     * Accepts input with or without trailing padding.
     */
    private val base64: Base64
        get() = Base64.Default.withPadding(Base64.PaddingOption.PRESENT_OPTIONAL)

    /** Falls back to the raw text when it isn't valid Base64. */
    private fun decodeBase64(s: String): String {
        if (s.isEmpty()) return ""
        return runCatching {
            // Whitespace is removed because the decoder rejects any character outside the Base64
            // alphabet.
            val packed = s.filterNot { it.isWhitespace() }
            String(base64.decode(packed), Charsets.UTF_8)
        }.getOrDefault(s).trim()
    }

    // ----- full XMLTV -----------------------------------------------------

    /**
     * Stream-parse XMLTV into compact, time-bounded rows. We never hold the
     * whole file in memory. Only programmes for channels in our catalogue are
     * kept. Unless [force] is set, nothing happens until
     * [FULL_REFRESH_INTERVAL_MS] has passed since the last successful sync.
     *
     * If the server returns a gzipped feed, we detect the gzip magic and
     * decompress transparently.
     *
     * Per-channel retention respects archive length when known: we keep
     * programmes from (now - max(archiveDays, 12h)) up to one week in the
     * future. Channels with no archive keep the short 12h past window.
     */
    suspend fun refreshFull(force: Boolean = false): Boolean = refreshLock.withLock { withContext(Dispatchers.IO) {
        val acc = prefs.accountNow()
        if (!acc.isLoggedIn) return@withContext false
        if (!force && System.currentTimeMillis() - prefs.lastEpgSyncAtNow() < FULL_REFRESH_INTERVAL_MS) {
            return@withContext false
        }
        val now = System.currentTimeMillis()

        // Per-tvg-id window: earliest time we keep back to, and the shared upper bound.
        val earliestByTvg = HashMap<String, Long>()
        for (ch in catalogue.allChannelsNow()) {
            val tvg = ch.epgChannelId
            if (tvg.isBlank()) continue
            val archiveDays = ch.archiveDays.coerceIn(0, MAX_ARCHIVE_DAYS)
            // The longer of the archive and the 12h minimum wins: 3 archive days gives now - 72h,
            // and 0 gives now - 12h. Archives are capped at 14 days.
            val from = min(now - archiveDays * 24L * 60 * 60 * 1000, now - MIN_PAST_WINDOW_MS)
            // Several catalogue channels can share one tvg id; the earliest start wins, so the
            // channel with the longest archive sets the window for all of them.
            earliestByTvg.merge(tvg, from) { a, b -> min(a, b) }
        }
        val to = now + FUTURE_WINDOW_MS
        // With no tvg ids nothing from the feed could be kept, so the download is skipped.
        if (earliestByTvg.isEmpty()) return@withContext false

        val (body, response) = api.xmltvStream(acc.serverBase, acc.username, acc.password)
        var stored = 0
        val rows = ArrayList<EpgEntity>()
        try {
            val input = maybeGunzip(body)
            parseXmltv(input, earliestByTvg, to) { batch ->
                rows.addAll(batch)
                stored += batch.size
            }
        } finally {
            runCatching { body.close() }
            runCatching { response.close() }
        }
        // The table is emptied and refilled in one transaction, and only once the whole feed has
        // parsed with programmes to keep, so a failed or empty feed leaves the stored guide as it was.
        if (stored > 0) dao.replaceAll(rows)
        // The sync time is recorded only when rows were stored, so an empty result is retried on
        // the next call instead of waiting out the interval.
        if (stored > 0) prefs.setLastEpgSyncAt(System.currentTimeMillis())
        stored > 0
    } }

    /** Two refreshes at once would each clear the table and insert: the second waits instead. */
    private val refreshLock = Mutex()

    /** Deletes programmes older than the widest retention window. */
    suspend fun prune() {
        val now = System.currentTimeMillis()
        // The widest window in the catalogue is used, so channels with a shorter archive can keep
        // rows older than their own window until the next full sync.
        dao.pruneOlderThan(now - pastWindowMs())
    }

    /** Longest archive in the catalogue (capped), but never less than the short past window. */
    private suspend fun pastWindowMs(): Long {
        val widest = (catalogue.maxArchiveDays() ?: 0).coerceIn(0, MAX_ARCHIVE_DAYS)
        return maxOf(widest * 24L * 60 * 60 * 1000, MIN_PAST_WINDOW_MS)
    }

    /** Peek the first two bytes; if they're the gzip magic, wrap in GZIP. */
    private fun maybeGunzip(input: InputStream): InputStream {
        val pushback = BufferedInputStream(input, 16 * 1024)
        // The two peeked bytes are re-read after reset, so whichever stream is returned still
        // starts at byte 0. A stream shorter than two bytes reads -1 and is treated as plain.
        pushback.mark(2)
        val b0 = pushback.read()
        val b1 = pushback.read()
        pushback.reset()
        val isGzip = b0 == 0x1F && b1 == 0x8B
        return if (isGzip) GZIPInputStream(pushback, 16 * 1024) else pushback
    }

    private suspend fun parseXmltv(
        input: InputStream,
        earliestByTvg: Map<String, Long>,
        to: Long,
        flush: suspend (List<EpgEntity>) -> Unit,
    ) {
        val parser = openXmlReader(input)
        val batch = ArrayList<EpgEntity>(BATCH_SIZE)

        var channelId = ""
        var start = 0L
        var stop = 0L
        var title = StringBuilder()
        var desc = StringBuilder()
        var inProgramme = false
        var capture: StringBuilder? = null

        var eventType = parser.eventType
        while (eventType != XmlReader.END_DOCUMENT) {
            // Lets a cancelled sync stop between parser events instead of reading the whole feed.
            coroutineContext.ensureActive()
            when (eventType) {
                XmlReader.START_TAG -> when (parser.name) {
                    "programme" -> {
                        inProgramme = true
                        channelId = parser.attr("channel").orEmpty()
                        start = parseXmltvTime(parser.attr("start"))
                        stop = parseXmltvTime(parser.attr("stop"))
                        title = StringBuilder(); desc = StringBuilder()
                    }
                    "title" -> if (inProgramme && title.isEmpty()) capture = title
                    "desc" -> if (inProgramme && desc.isEmpty()) capture = desc
                }
                XmlReader.TEXT -> capture?.append(parser.text)
                XmlReader.END_TAG -> when (parser.name) {
                    "title", "desc" -> capture = null
                    "programme" -> {
                        inProgramme = false
                        val from = earliestByTvg[channelId]
                        // Keeps programmes that overlap [from, to). With from = now - 12h, a show
                        // that ends 1h after from is kept, but one starting exactly at to is not.
                        // A start or stop that failed to parse is 0 and is dropped here.
                        if (from != null && start > 0L && stop > start && stop > from && start < to) {
                            batch.add(
                                EpgEntity(
                                    channelId = channelId,
                                    title = title.toString().trim(),
                                    description = desc.toString().trim(),
                                    start = start,
                                    endsAt = stop,
                                ),
                            )
                            if (batch.size >= BATCH_SIZE) {
                                // A copy is passed because the batch is cleared and reused
                                // straight after the flush.
                                flush(batch.toList())
                                batch.clear()
                            }
                        }
                    }
                }
            }
            eventType = parser.next()
        }
        if (batch.isNotEmpty()) flush(batch.toList())
        parser.close()
    }

    /** XMLTV stamps look like `20260709183000 +0200`. UTC when no zone given. */
    private fun parseXmltvTime(raw: String?): Long {
        val s = raw?.trim().orEmpty()
        if (s.length < 14) return 0L
        // The first 14 characters are the local time fields; anything after them is taken as the
        // zone offset.
        val digits = s.take(14)
        val zone = s.drop(14).trim()
        val pattern = if (zone.isEmpty()) BASE_FORMAT else ZONED_FORMAT
        return try {
            // SimpleDateFormat isn't thread safe, so synchronise on the shared instance.
            synchronized(pattern) {
                pattern.parse(if (zone.isEmpty()) digits else "$digits $zone")?.time ?: 0L
            }
        } catch (_: Throwable) {
            0L
        }
    }

    companion object {
        const val FULL_REFRESH_INTERVAL_MS = 6L * 60 * 60 * 1000
        private const val BATCH_SIZE = 800
        /** Channel ids per windowForChannels query. */
        private const val SQL_VARIABLE_LIMIT = 900
        /** A modest timeframe either side of now keeps storage bounded. */
        private const val MIN_PAST_WINDOW_MS = 12L * 60 * 60 * 1000
        /** Cap on per-channel archive lookback. */
        private const val MAX_ARCHIVE_DAYS = 14
        /** How far forward we retain programme listings (one week). */
        private const val FUTURE_WINDOW_MS = 7L * 24 * 60 * 60 * 1000

        private val BASE_FORMAT: SimpleDateFormat =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        /**
         * No zone is set because the offset in the text decides the instant.
         */
        private val ZONED_FORMAT: SimpleDateFormat =
            SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
    }
}
