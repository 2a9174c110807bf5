package cc.bririren.player.ui.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.bririren.player.core.Account
import cc.bririren.player.core.BufferProfile
import cc.bririren.player.core.Prefs
import cc.bririren.player.data.api.StreamUrls
import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.ContentType
import cc.bririren.player.data.db.EpgEntity
import cc.bririren.player.data.db.EpisodeEntity
import cc.bririren.player.data.repo.ContentRepository
import cc.bririren.player.data.repo.EpgRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlin.ranges.LongRange

/**
 * Drives one player screen instance.
 */
class PlayerViewModel(
    private val content: ContentRepository,
    private val epgRepo: EpgRepository,
    private val prefs: Prefs,
    private val engine: PlayerEngine,
) : ViewModel() {

    private val _screen = MutableStateFlow(PlayerScreenState())
    val screen: StateFlow<PlayerScreenState> = _screen.asStateFlow()

    val playback: StateFlow<PlaybackUiState> = engine.state

    private val _aspect = MutableStateFlow(AspectMode.FIT)
    val aspect: StateFlow<AspectMode> = _aspect.asStateFlow()

    /** The zap list. */
    private var zapOrder: List<ChannelEntity> = emptyList()
    private var epgRows: List<EpgEntity> = emptyList()
    private var seriesEpisodes: List<EpisodeEntity> = emptyList()
    /**
     * 0 means no series' episodes are cached.
     */
    private var seriesEpisodesFor = 0
    private var currentSeriesId = 0

    /**
     * 0 means no auto-next countdown is running.
     */
    private var autoNextDeadline = 0L
    private var autoNextDismissed = false
    /**
     * Wall-clock ms of the last catch-up attempt, used for the cooldown.
     */
    private var lastCatchUpStep = 0L

    init {
        // Progress poll: drives the scrubber, auto-next and archive catch-up.
        viewModelScope.launch {
            while (isActive) {
                engine.pollProgress()
                evaluateAutoNext()
                evaluateCatchUp()
                // This period sets how finely the auto-next countdown and catch-up checks run.
                delay(500)
            }
        }
        // Resume persistence on a slower cadence.
        viewModelScope.launch {
            while (isActive) {
                delay(RESUME_SAVE_INTERVAL_MS)
                persistResume()
            }
        }
    }

    // ------------------------------------------------------------- open

    fun open(request: PlayRequest) {
        // Each open starts with a fresh auto-next state, so a dismissal applies only to the item
        // it was made on.
        autoNextDismissed = false
        autoNextDeadline = 0L
        // Archive opens keep the current speed, so a slowed speed set by setSpeed survives the
        // rewind() it triggers. Every other open returns to 1x.
        if (request !is PlayRequest.Archive) engine.setSpeed(1f)
        viewModelScope.launch {
            val account = prefs.accountNow()
            if (!account.isLoggedIn) return@launch
            val format = prefs.streamFormat.first()
            val buffer = prefs.bufferProfile.first()

            when (request) {
                is PlayRequest.Live -> openLive(request.channelId, account, format.extension, buffer)
                is PlayRequest.Archive -> openArchive(request, account, buffer)
                is PlayRequest.Movie -> {
                    val movie = content.movie(request.movieId) ?: return@launch
                    // Resume positions are looked up only when the request asks for them.
                    // Otherwise playback starts at 0.
                    val resume = if (request.resume) content.resume(ContentType.MOVIE, movie.streamId) else null
                    engine.play(PlaybackItem(
                        url = StreamUrls.movie(account.serverBase, account.username, account.password, movie.streamId, movie.container),
                        title = movie.name,
                        detail = null,
                        kind = PlaybackItem.Kind.MOVIE,
                        contentId = movie.streamId,
                        artUrl = movie.icon,
                        startPositionMs = resume?.positionMs ?: 0,
                    ), buffer)
                    content.markWatched(ContentType.MOVIE, movie.streamId)
                    _screen.value = PlayerScreenState(channel = null, poster = true)
                }
                is PlayRequest.Episode -> {
                    val episode = content.episode(request.episodeId) ?: return@launch
                    val series = content.series(request.seriesId)
                    // Kept so playNext can reopen within the same series.
                    currentSeriesId = request.seriesId
                    val resume = if (request.resume) content.resume(ContentType.SERIES, episode.episodeId) else null
                    engine.play(PlaybackItem(
                        url = StreamUrls.episode(account.serverBase, account.username, account.password, episode.episodeId, episode.container),
                        title = episode.title,
                        detail = series?.name.orEmpty(),
                        kind = PlaybackItem.Kind.EPISODE,
                        contentId = episode.episodeId,
                        artUrl = episode.image.ifBlank { series?.cover.orEmpty() },
                        startPositionMs = resume?.positionMs ?: 0,
                    ), buffer)
                    // Episodes are marked watched by series id, not episode id.
                    content.markWatched(ContentType.SERIES, request.seriesId)
                    _screen.value = PlayerScreenState(channel = null, poster = true, nextEpisode = nextEpisodeAfter(episode))
                }
            }
        }
    }

    private suspend fun openLive(channelId: Int, account: Account, extension: String, buffer: BufferProfile) {
        val channel = content.channel(channelId) ?: return
        // Loaded once and then reused, so zapping follows the list as it was at the first open.
        if (zapOrder.isEmpty()) zapOrder = content.channelsNow()

        engine.play(PlaybackItem(
            url = StreamUrls.live(account.serverBase, account.username, account.password, channel.streamId, extension),
            title = channel.name,
            detail = null,
            kind = PlaybackItem.Kind.LIVE,
            contentId = channel.streamId,
            artUrl = channel.icon,
        ), buffer)

        // Live has no archive window, so one left by archive playback is cleared as backToLive does.
        _screen.value = _screen.value.copy(windowStartMs = 0, windowMinutes = 0)
        prefs.setLastChannelId(channel.streamId)
        content.markWatched(ContentType.LIVE, channel.streamId)
        publishChannelState(channel)
        loadEpgFor(channel)
    }

    private suspend fun openArchive(request: PlayRequest.Archive, account: Account, buffer: BufferProfile) {
        val channel = content.channel(request.channelId) ?: return
        if (zapOrder.isEmpty()) zapOrder = content.channelsNow()

        val url = StreamUrls.timeshift(
            account.serverBase, account.username, account.password,
            channel.streamId,
            request.windowStartMs,
            request.windowMinutes,
            ARCHIVE_EXTENSION,
        )
        engine.play(PlaybackItem(
            url = url,
            title = channel.name,
            detail = null,
            kind = PlaybackItem.Kind.ARCHIVE,
            contentId = channel.streamId,
            artUrl = channel.icon,
            startPositionMs = request.seekToMs,
            archiveStartMs = request.windowStartMs,
        ), buffer)

        // Copies keep the channel and guide fields until publishChannelState and loadEpgFor
        // replace them.
        _screen.value = _screen.value.copy(
            windowStartMs = request.windowStartMs,
            windowMinutes = request.windowMinutes,
            archiveIsProgramme = request.programme,
        )
        publishChannelState(channel)
        loadEpgFor(channel)
    }

    // ----------------------------------------------------- archive timeline

    /** The window the timeline can scrub (wall-clock ms), or null without a channel archive. */
    fun timelineWindow(): LongRange? {
        val channel = _screen.value.channel ?: return null
        if (!channel.hasArchive) return null
        val now = System.currentTimeMillis()
        // 24L makes the product a Long, so large day counts don't overflow Int.
        val start = now - channel.archiveDays * 24L * 3_600_000L
        return maxOf(now - WINDOW_MS, start)..now
    }

    /**
     * Map a scrub target (a wall-clock ms) onto the playing window, open a new
     * archive window around it, or switch to live when it's near the edge.
     */
    fun seekToWallClock(target: Long) {
        val channel = _screen.value.channel ?: return
        if (!channel.hasArchive) return
        val now = System.currentTimeMillis()
        // Targets within LIVE_EDGE_MS of now count as live.
        if (target >= now - LIVE_EDGE_MS) {
            // If already live, a target near now does nothing.
            if (engine.state.value.item?.isLive != true) backToLive()
            return
        }

        val start = _screen.value.windowStartMs
        // This end point is only meaningful when an archive item is loaded, which the next check
        // also requires.
        val end = start + engine.currentDurationMs()
        val loaded = engine.state.value.item?.kind == PlaybackItem.Kind.ARCHIVE
        // windowStartMs 0 means no archive window, so the target is only seeked to directly when a
        // window is loaded and contains it.
        if (loaded && start > 0 && target in start..end) {
            engine.seekTo(target - start)
            return
        }

        val windowStart = maxOf(
            now - WINDOW_MS,
            now - channel.archiveDays * 24L * 3_600_000L,
        )
        // The window runs from its start up to now, at least 1 minute. A zero archive depth would
        // otherwise give 0 minutes.
        val minutes = ((now - windowStart) / 60_000).toInt().coerceAtLeast(1)
        open(PlayRequest.Archive(channel.streamId, windowStart, minutes,
            seekToMs = (target - windowStart).coerceAtLeast(0)))
    }

    /** Where playback actually is, in wall-clock ms. */
    fun playheadWallClock(): Long {
        val item = engine.state.value.item
        // Live and non-archive items report the current time.
        return if (item?.kind == PlaybackItem.Kind.ARCHIVE) wallClockOf(engine.currentPositionMs())
        else System.currentTimeMillis()
    }

    /** Step the playhead by [deltaMs]. */
    fun nudge(deltaMs: Long) = seekToWallClock(playheadWallClock() + deltaMs)

    /**
     * Step back in the archive: from near the start of a loaded window, one
     * [WINDOW_MS] earlier; otherwise into the window ending now, just behind live.
     */
    fun rewind() {
        val channel = _screen.value.channel ?: return
        if (!channel.hasArchive) return
        val earliest = System.currentTimeMillis() - channel.archiveDays * 24L * 3_600_000L
        val screen = _screen.value
        val inArchive = engine.state.value.item?.kind == PlaybackItem.Kind.ARCHIVE &&
            screen.windowStartMs > 0 && engine.currentPositionMs() < WINDOW_EDGE_MS

        val windowStart: Long
        val seekTo: Long
        if (inArchive) {
            // Steps back one WINDOW_MS, but never past the archive's reach.
            windowStart = (screen.windowStartMs - WINDOW_MS).coerceAtLeast(earliest)
            // Lands WINDOW_EDGE_MS before where the old window began. With a full 4 h step, that
            // is 4 h minus 20 s into the new window.
            seekTo = (screen.windowStartMs - windowStart - WINDOW_EDGE_MS).coerceAtLeast(0)
        } else {
            // Anchor on "now" rather than on the playhead.
            val now = System.currentTimeMillis()
            windowStart = (now - WINDOW_MS).coerceAtLeast(earliest)
            // Lands LIVE_EDGE_MS behind live: 4 h minus 30 s into a full window.
            seekTo = (now - windowStart - LIVE_EDGE_MS).coerceAtLeast(0)
        }
        // The window never extends past now, so a clamped start still gets a window ending at the
        // present.
        val windowEnd = (windowStart + WINDOW_MS).coerceAtMost(System.currentTimeMillis())
        val minutes = ((windowEnd - windowStart) / 60_000).toInt().coerceAtLeast(1)
        open(PlayRequest.Archive(channel.streamId, windowStart, minutes, seekTo))
    }

    /** The programme airing at a wall-clock ms, if any. */
    fun programmeAt(wallClock: Long): EpgEntity? =
        epgRows.firstOrNull { it.start <= wallClock && it.endsAt > wallClock }

    /** Wall-clock time corresponding to a position in the playing window. */
    fun wallClockOf(positionMs: Long): Long {
        val start = _screen.value.windowStartMs
        return if (start > 0) start + positionMs else System.currentTimeMillis()
    }

    private suspend fun publishChannelState(channel: ChannelEntity) {
        // -1 when the channel isn't in the zap list, and zap() then does nothing.
        val index = zapOrder.indexOfFirst { it.streamId == channel.streamId }
        _screen.value = _screen.value.copy(
            channel = channel,
            channelIndex = index,
            channelCount = zapOrder.size,
            isFavorite = content.isFavorite(ContentType.LIVE, channel.streamId),
            poster = true,
        )
    }

    private suspend fun loadEpgFor(channel: ChannelEntity) {
        val epgId = channel.epgChannelId
        if (epgId.isBlank()) {
            epgRows = emptyList()
            _screen.value = _screen.value.copy(recentProgrammes = emptyList(), nowProgramme = null, nextProgramme = null)
            return
        }
        val now = System.currentTimeMillis()
        // 0 for channels without an archive, so only current and upcoming rows are read.
        val epgWindow = archiveWindowMs(channel)
        // If the stored window doesn't reach now, refresh the channel's guide and read it again.
        var rows = epgRepo.windowNow(epgId, now - epgWindow, now + LOOKAHEAD_MS)
        // Refreshes only when no stored row reaches past now.
        if (rows.none { it.endsAt > now }) {
            epgRepo.refreshChannel(channel.streamId, epgId)
            rows = epgRepo.windowNow(epgId, now - epgWindow, now + LOOKAHEAD_MS)
        }
        epgRows = rows
        val state = _screen.value
        _screen.value = state.copy(
            nowProgramme = rows.firstOrNull { it.start <= now && it.endsAt > now },
            nextProgramme = rows.firstOrNull { it.start > now },
            // Newest first.
            recentProgrammes = if (channel.hasArchive) rows.filter { it.endsAt <= now }.reversed() else emptyList(),
        )
    }

    /** How far back the archive reaches, in ms. */
    private fun archiveWindowMs(channel: ChannelEntity): Long =
        channel.archiveDays.coerceAtLeast(0) * 24L * 3_600_000L

    // ------------------------------------------------------------- zapping

    fun zap(delta: Int) {
        val current = _screen.value
        // Zapping walks the cached channel list; it never fetches.
        if (current.channelIndex < 0 || zapOrder.isEmpty()) return
        val size = zapOrder.size
        // Wraps in both directions, since Kotlin's % keeps the sign of the dividend. With 10
        // channels, index 0 and delta -1 gives (-1 % 10 + 10) % 10 = 9.
        val next = ((current.channelIndex + delta) % size + size) % size
        open(PlayRequest.Live(zapOrder[next].streamId))
    }

    /** Switch to a specific live channel. */
    fun switchTo(channelId: Int) = open(PlayRequest.Live(channelId))

    // --------------------------------------------------------------- series

    private suspend fun nextEpisodeAfter(episode: EpisodeEntity): EpisodeEntity? {
        // Episode lists are cached per series. 0 means nothing is loaded yet, so a new series
        // always refetches.
        if (seriesEpisodesFor != episode.seriesId) {
            content.ensureEpisodes(episode.seriesId)
            seriesEpisodes = content.episodesNow(episode.seriesId)
            seriesEpisodesFor = episode.seriesId
        }
        val index = seriesEpisodes.indexOfFirst { it.episodeId == episode.episodeId }
        // Returns null for the last episode or for an episode missing from the list.
        return if (index >= 0) seriesEpisodes.getOrNull(index + 1) else null
    }

    fun playNext() {
        val next = _screen.value.nextEpisode ?: return
        // Must run before open(), while the engine still holds the finishing episode.
        persistResume()
        autoNextDeadline = 0
        _screen.value = _screen.value.copy(nextEpisode = null, autoNextIn = null)
        open(PlayRequest.Episode(next.episodeId, currentSeriesId))
    }

    fun cancelAutoNext() {
        autoNextDismissed = true
        autoNextDeadline = 0
        if (_screen.value.autoNextIn != null) {
            _screen.value = _screen.value.copy(autoNextIn = null)
        }
    }

    /**
     * Count down to the next episode near the end of this one, or after a short
     * grace once playback has ended.
     */
    private fun evaluateAutoNext() {
        val state = engine.state.value
        val nextEpisode = _screen.value.nextEpisode
        val onEpisode = state.item?.kind == PlaybackItem.Kind.EPISODE
        if (!onEpisode || nextEpisode == null || autoNextDismissed) {
            clearAutoNext()
            return
        }
        // Nothing playing and not ended: no position to measure "near the end" from.
        if (!state.isPlaying && !state.hasEnded) {
            clearAutoNext()
            return
        }
        val msLeft = when {
            state.hasEnded -> 0L
            // If the duration is unknown, the time left counts as infinite, so the countdown can
            // start only once playback has ended.
            state.durationMs > 0 -> state.durationMs - state.positionMs
            else -> Long.MAX_VALUE
        }
        if (!state.hasEnded && msLeft > AUTO_NEXT_LEAD_MS) {
            clearAutoNext()
            return
        }

        val now = System.currentTimeMillis()
        // The deadline is set only once per countdown, so each 500 ms poll counts toward it
        // instead of restarting it. With 12 s left it becomes now + 12 s. A deadline set before
        // playback ended is kept, and the grace applies only if none was running.
        if (autoNextDeadline == 0L) {
            // Once ended, wait the grace period; otherwise count down the time left.
            val grace = if (state.hasEnded) AUTO_NEXT_GRACE_MS else msLeft
            autoNextDeadline = now + grace
        }
        val remaining = autoNextDeadline - now
        if (remaining <= 0) {
            playNext()
            return
        }
        // Rounds up to whole seconds: 1001 ms shows 2 and 1000 ms shows 1. The overlay reaches 0
        // only when playNext fires.
        val seconds = ((remaining + 999) / 1000).toInt()
        // Written only when the displayed second changes.
        if (_screen.value.autoNextIn != seconds) {
            _screen.value = _screen.value.copy(autoNextIn = seconds)
        }
    }

    private fun clearAutoNext() {
        autoNextDeadline = 0
        if (_screen.value.autoNextIn != null) {
            _screen.value = _screen.value.copy(autoNextIn = null)
        }
    }

    // ------------------------------------------------------------- control

    fun togglePlayPause() = engine.togglePlayPause()

    fun seekBy(deltaMs: Long) = engine.seekBy(deltaMs)

    fun seekTo(positionMs: Long) = engine.seekTo(positionMs)

    fun retry() = engine.retry()

    fun cycleAspect() {
        val modes = AspectMode.entries
        // Wraps from the last mode back to the first.
        _aspect.value = modes[(modes.indexOf(_aspect.value) + 1) % modes.size]
    }

    fun selectAudio(optionId: String) = engine.selectTrack(TrackKind.AUDIO, optionId)

    fun selectSubtitle(optionId: String?) = engine.selectTrack(TrackKind.TEXT, optionId)

    fun toggleFavorite() {
        val channel = _screen.value.channel ?: return
        viewModelScope.launch {
            val now = content.toggleFavorite(ContentType.LIVE, channel.streamId)
            _screen.value = _screen.value.copy(isFavorite = now)
        }
    }

    /**
     * Play a programme from the archive — its window is known, so we ask for
     * exactly that rather than opening the scrub window.
     */
    fun playArchive(entry: EpgEntity) {
        val channel = _screen.value.channel ?: return
        open(archiveRequestFor(channel.streamId, entry))
    }

    /**
     * Set the playback speed. Slowing down from live on a channel with an
     * archive rewinds into the archive.
     */
    fun setSpeed(value: Float) {
        // Read before the speed changes, since the live check must reflect the state before
        // slowing.
        val fromLive = value < 1f &&
            engine.state.value.item?.isLive == true &&
            _screen.value.channel?.hasArchive == true
        engine.setSpeed(value)
        // rewind() opens an archive, which keeps the speed just set.
        if (fromLive) rewind()
    }

    /**
     * Near the end of an archive window, hand over to live when the playhead is
     * close to now, otherwise reload a fresh window ending now.
     */
    private fun evaluateCatchUp() {
        val state = engine.state.value
        if (state.item?.kind != PlaybackItem.Kind.ARCHIVE) return
        // A programme window plays out and ends; it isn't extended.
        if (_screen.value.archiveIsProgramme) return
        val channel = _screen.value.channel ?: return
        if (!channel.hasArchive) return
        val duration = engine.currentDurationMs()
        // A duration of zero or less means the window length isn't known yet, so no catch-up
        // happens.
        if (duration <= 0 || duration - engine.currentPositionMs() > CATCH_UP_TAIL_MS) return

        val now = System.currentTimeMillis()
        // The poll runs every 500 ms and a new window takes time to load. Without this gap, the
        // same catch-up would be requested about ten times.
        if (now - lastCatchUpStep < CATCH_UP_COOLDOWN_MS) return
        lastCatchUpStep = now

        val playhead = playheadWallClock()
        // A playhead within 90 s of now hands over to live instead of loading another window.
        if (now - playhead <= CATCH_UP_HANDOVER_MS) {
            backToLive()
            return
        }

        val earliest = now - channel.archiveDays * 24L * 3_600_000L
        val windowStart = maxOf(now - WINDOW_MS, earliest)
        val minutes = ((now - windowStart) / 60_000).toInt().coerceAtLeast(1)
        // Opens a fresh window ending now and seeks to the same wall-clock playhead, so viewing
        // continues. With the playhead 10 min behind now and a 4 h window, it seeks to 3 h 50 min.
        refreshArchiveWindow(PlayRequest.Archive(
            channel.streamId, windowStart, minutes,
            seekToMs = (playhead - windowStart).coerceAtLeast(0),
        ))
    }

    /** Reload the timeshift window with the current account and buffer profile. */
    private fun refreshArchiveWindow(request: PlayRequest.Archive) {
        viewModelScope.launch {
            val account = prefs.accountNow()
            if (!account.isLoggedIn) return@launch
            val buffer = prefs.bufferProfile.first()
            openArchive(request, account, buffer)
        }
    }

    fun backToLive() {
        val channel = _screen.value.channel ?: return
        // Clearing the window start makes wallClockOf report now and stops seekToWallClock
        // treating the old window as loaded.
        _screen.value = _screen.value.copy(windowStartMs = 0, windowMinutes = 0)
        open(PlayRequest.Live(channel.streamId))
    }

    fun persistResume(scope: CoroutineScope = viewModelScope) {
        // Only movies and episodes keep a resume position. Live and archive return here.
        val item = engine.state.value.item ?: return
        val type = when (item.kind) {
            PlaybackItem.Kind.MOVIE -> ContentType.MOVIE
            PlaybackItem.Kind.EPISODE -> ContentType.SERIES
            else -> return
        }
        // Position and duration are read now, before the launch, so they reflect this moment.
        val position = engine.currentPositionMs()
        val duration = engine.currentDurationMs()
        scope.launch { content.saveResume(type, item.contentId, position, duration) }
    }

    override fun onCleared() {
        // Reads the position from the engine, so it comes before stop(). viewModelScope is already
        // cancelled here, so the save runs in a scope of its own.
        persistResume(CoroutineScope(Dispatchers.IO))
        engine.stop()
        super.onCleared()
    }

    companion object {
        /** Archive window length. */
        const val WINDOW_MS = 4 * 3_600_000L

        /** How far ahead of now the live-edge guide reaches. */
        private const val LOOKAHEAD_MS = 12 * 3_600_000L

        /** How often playback position is written to the resume table. */
        private const val RESUME_SAVE_INTERVAL_MS = 15_000L

        /** How close to the end the auto-next countdown starts. */
        private const val AUTO_NEXT_LEAD_MS = 20_000L

        /** Grace before auto-next fires once playback has ended. */
        private const val AUTO_NEXT_GRACE_MS = 6_000L

        /** Within this of now the timeline is live, not a scrubbed position. */
        private const val LIVE_EDGE_MS = 30_000L

        /** The playback speeds offered. */
        val SPEEDS = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)

        /** Reaching this close to a window's end triggers catch-up. */
        private const val CATCH_UP_TAIL_MS = 6_000L

        /** Within this of now, a window running out hands over to live. */
        private const val CATCH_UP_HANDOVER_MS = 90_000L

        /** Don't re-request the window faster than this. */
        private const val CATCH_UP_COOLDOWN_MS = 5_000L

        /** Near a window's start, rewind steps to the previous window and lands this far before its end. */
        private const val WINDOW_EDGE_MS = 20_000L

        /** Minutes added after a programme's end when playing it from the archive. */
        private const val TAIL_MINUTES = 5

        private const val ARCHIVE_EXTENSION = "m3u8"

        /**
         * The request that plays a programme from the archive: the programme's
         * own window plus a [TAIL_MINUTES] tail.
         */
        fun archiveRequestFor(channelId: Int, entry: EpgEntity): PlayRequest.Archive =
            PlayRequest.Archive(
                channelId = channelId,
                windowStartMs = entry.start,
                windowMinutes = (((entry.endsAt - entry.start) / 60_000).toInt() + TAIL_MINUTES)
                    .coerceAtLeast(1),
                programme = true,
            )
    }
}
