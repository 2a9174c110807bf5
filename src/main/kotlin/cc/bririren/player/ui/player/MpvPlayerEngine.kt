/*
 * Drives libmpv through JNA and mirrors its state into flows the UI reads. On first play,
 * ensureHandle creates and initialises mpv, builds the software surface and starts a daemon event
 * thread; play then sets buffer and proxy properties and issues loadfile. The event thread blocks
 * on mpv_wait_event and turns file-loaded, restart, reconfigure and end-of-file events into
 * PlaybackUiState updates. pollProgress runs from that thread and after UI actions, reading time,
 * pause and cache properties. drawFrame pulls frames under renderLock, which release also takes
 * before destroying the surface, and every helper does nothing while handle is null.
 */
package cc.bririren.player.ui.player

import androidx.compose.ui.graphics.ImageBitmap

import cc.bririren.player.core.AppProxy
import cc.bririren.player.core.BufferProfile
import cc.bririren.player.core.SocksHttpBridge

import com.sun.jna.Pointer

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

import okhttp3.OkHttpClient

/**
 * Desktop [PlayerEngine] on libmpv. mpv renders through the software render API into
 * [frame]; its events are read on a thread of their own. mpv fetches media itself, through the
 * app's proxy, so [httpClient] goes unused.
 */
class MpvPlayerEngine(
    httpClient: OkHttpClient,
) : PlayerEngine {
    /**
     * A getter rather than a stored value, so constructing the engine does not touch MpvLibrary.
     */
    private val mpv: MpvLibrary get() = MpvLibrary.INSTANCE

    /** Created on first play, so the library loads only when something plays. */
    @Volatile private var handle: Pointer? = null
    /**
     * Guarded by renderLock: created in ensureHandle, read by drawFrame on the UI thread,
     * destroyed in release.
     */
    private var surface: MpvSoftwareSurface? = null
    /**
     * Runs eventLoop for the current handle; release joins it before destroying that handle.
     */
    private var eventThread: Thread? = null
    /**
     * Serialises renderFrame against surface creation and destruction, so drawFrame never renders
     * through a destroyed surface.
     */
    private val renderLock = Any()

    /**
     * Replaced whole on play, stop and release and copied field by field elsewhere; both the
     * caller's thread and the event thread write it.
     */
    private val _state = MutableStateFlow(PlaybackUiState())
    override val state: StateFlow<PlaybackUiState> = _state.asStateFlow()

    private val _frame = MutableStateFlow<ImageBitmap?>(null)
    /** The last rendered frame, drawn by VideoSurface. */
    val frame: StateFlow<ImageBitmap?> = _frame.asStateFlow()

    /**
     * Kept so retry can replay the same item with the same buffer profile; stop and release clear
     * it.
     */
    private var lastItem: PlaybackItem? = null
    private var lastProfile = BufferProfile.NORMAL
    /** Applied once the file has loaded. */
    @Volatile private var pendingStartMs = 0L
    /** True from a load or seek until mpv restarts playback. */
    @Volatile private var restarting = false
    /**
     * Held here as well as in mpv so ensureHandle can reapply them to a freshly created handle.
     */
    private var speed = 1f
    private var volume = 1f
    private var aspect = AspectMode.FIT

    /** Sends the listed codecs to the receiver undecoded. */
    override var audioPassthrough: Boolean = false
        set(value) {
            // Stored even with no handle, when set does nothing; ensureHandle reapplies it through
            // this setter.
            field = value
            set("audio-spdif", if (value) SPDIF_CODECS else "")
        }

    /**
     * The handle must exist before the buffer and proxy properties go in, because set is a no-op
     * without one, and the state is reset before loadfile so the new file's events update a clean
     * state.
     */
    override fun play(item: PlaybackItem, profile: BufferProfile) {
        lastItem = item
        lastProfile = profile
        // Taken from the old state before it is replaced, so each play bumps the generation by
        // one, e.g. 3 becomes 4.
        val generation = _state.value.playerGeneration + 1
        // With no handle, play stops here; lastItem and lastProfile are already kept, so retry can
        // try again.
        if (ensureHandle() == null) return
        // Each profile gives a demuxer byte cap and one seconds figure used for both readahead and
        // cache, e.g. NORMAL gives 128MiB and 20.
        val (bytes, seconds) = when (profile) {
            BufferProfile.SMALL -> "32MiB" to "5"
            BufferProfile.NORMAL -> "128MiB" to "20"
            BufferProfile.LARGE -> "512MiB" to "60"
        }
        set("demuxer-max-bytes", bytes)
        set("demuxer-readahead-secs", seconds)
        set("cache-secs", seconds)
        set("http-proxy", proxyUrl())
        // Not sought here: eventLoop seeks to it on FILE_LOADED and then zeroes it.
        pendingStartMs = item.startPositionMs
        // Keeps isBuffering true in pollProgress until PLAYBACK_RESTART clears it.
        restarting = true
        _state.value = PlaybackUiState(item = item, isBuffering = true, speed = speed, playerGeneration = generation)
        command("loadfile", item.url, "replace")
    }

    /** The proxy mpv fetches media through: the app's HTTP proxy, or the SOCKS bridge. */
    private fun proxyUrl(): String {
        val config = AppProxy.current
        // An inactive config gives an empty string, and so does a SOCKS config whose bridge has no
        // endpoint.
        return when {
            !config.isActive -> ""
            config.isSocks -> SocksHttpBridge.endpoint?.let { "http://$it" }.orEmpty()
            config.needsAuth -> "http://${config.username}:${config.password}@${config.host}:${config.port}"
            else -> "http://${config.host}:${config.port}"
        }
    }

    /**
     * Stored and published even with no handle, so the state shows the chosen speed and
     * ensureHandle reapplies it.
     */
    override fun setSpeed(value: Float) {
        speed = value
        set("speed", value.toString())
        _state.update { it.copy(speed = value) }
    }

    override fun setVolume(value: Float) {
        // mpv volume is a percentage, so 0.5 becomes 50.0; values outside 0..1 are clamped before
        // scaling but stored as given.
        volume = value
        set("volume", (value.coerceIn(0f, 1f) * 100).toString())
    }

    override fun retry() {
        lastItem?.let { play(it, lastProfile) }
    }

    /**
     * cycle flips mpv's pause property; pollProgress then reads the result back.
     */
    override fun togglePlayPause() {
        command("cycle", "pause")
        pollProgress()
    }

    override fun pause() {
        set("pause", "yes")
        pollProgress()
    }

    override fun seekTo(positionMs: Long) = seek(positionMs, "absolute")

    override fun seekBy(deltaMs: Long) = seek(deltaMs, "relative")

    /**
     * mpv seek takes seconds, so 10000 ms becomes 10.0; setting restarting first keeps the spinner
     * up until PLAYBACK_RESTART.
     */
    private fun seek(ms: Long, mode: String) {
        restarting = true
        command("seek", (ms / 1000.0).toString(), mode)
        pollProgress()
    }

    /** A null [optionId] turns subtitles off. */
    override fun selectTrack(kind: TrackKind, optionId: String?) {
        // auto lets mpv pick the audio track and no disables subtitles; republishing the list
        // updates the selected flags.
        when (kind) {
            TrackKind.AUDIO -> set("aid", optionId ?: "auto")
            TrackKind.TEXT -> set("sid", optionId ?: "no")
        }
        publishTracks()
    }

    override fun pollProgress() {
        // Skipped before anything plays and after the end, so an ended state is not overwritten by
        // later reads.
        if (handle == null || _state.value.item == null || _state.value.hasEnded) return
        // Playing needs both unpaused and not idle; idle-active is yes while mpv has no file.
        val playing = prop("pause") == "no" && prop("idle-active") == "no"
        val cache = prop("paused-for-cache") == "yes"
        // A missing time property keeps the previous position or duration, while the buffered
        // amount falls to zero.
        _state.update {
            it.copy(
                isPlaying = playing,
                isBuffering = restarting || cache,
                positionMs = readMs("time-pos") ?: it.positionMs,
                durationMs = readMs("duration") ?: it.durationMs,
                bufferedMs = readMs("demuxer-cache-duration") ?: 0L,
            )
        }
    }

    /**
     * Reads mpv directly for a fresher value than the last poll, falling back to the state when
     * mpv has no time-pos.
     */
    override fun currentPositionMs(): Long = readMs("time-pos") ?: _state.value.positionMs

    override fun currentDurationMs(): Long = readMs("duration") ?: _state.value.durationMs

    /**
     * The generation is carried over, not bumped, and the handle stays alive for the next play.
     */
    override fun stop() {
        command("stop")
        lastItem = null
        _state.value = PlaybackUiState(speed = speed, playerGeneration = _state.value.playerGeneration)
        _frame.value = null
    }

    /** Ends mpv; a later play starts a new instance. */
    override fun release() {
        // Nulling handle first turns every helper into a no-op and ends eventLoop's while
        // condition; mpv_wakeup breaks its blocking wait so join can return.
        val h = handle ?: return
        handle = null
        mpv.mpv_wakeup(h)
        eventThread?.join()
        eventThread = null
        // The surface goes under renderLock while the handle still lives, so a drawFrame in
        // progress finishes first.
        synchronized(renderLock) {
            surface?.destroy()
            surface = null
        }
        mpv.mpv_terminate_destroy(h)
        lastItem = null
        _state.value = PlaybackUiState(speed = speed, playerGeneration = _state.value.playerGeneration)
        _frame.value = null
    }

    /**
     * FIT keeps aspect with no panscan, FILL stretches by turning keepaspect off, ZOOM keeps
     * aspect and crops with full panscan.
     */
    fun applyAspect(mode: AspectMode) {
        aspect = mode
        set("keepaspect", if (mode == AspectMode.FILL) "no" else "yes")
        set("panscan", if (mode == AspectMode.ZOOM) "1.0" else "0.0")
    }

    /**
     * Renders mpv's newest frame at [width]x[height] into [frame]; called on the UI thread each
     * frame, it keeps the current frame when mpv has no new one.
     */
    fun drawFrame(width: Int, height: Int) {
        // A null from renderFrame or a missing surface leaves the previous image in frame.
        val image = synchronized(renderLock) { surface?.renderFrame(width, height) } ?: return
        _frame.value = image
    }

    /**
     * Synchronized so two first calls racing each other create only one mpv instance.
     */
    @Synchronized
    private fun ensureHandle(): Pointer? {
        handle?.let { return it }
        // Any Throwable while reaching the library or creating the handle becomes the state's
        // error; a null handle returns without one.
        val h = try {
            mpv.mpv_create()
        } catch (e: Throwable) {
            _state.update { it.copy(error = e.message ?: e.toString(), isBuffering = false) }
            return null
        } ?: return null
        // Render through the software surface; no terminal, config files or key bindings.
        listOf(
            "vo" to "libmpv", "terminal" to "no", "config" to "no", "input-default-bindings" to "no",
            "input-vo-keyboard" to "no", "osc" to "no", "ytdl" to "no", "idle" to "yes",
        ).forEach { (name, value) -> mpv.mpv_set_option_string(h, name, value) }
        // A negative result is an mpv error; the half-built handle is destroyed before returning.
        if (mpv.mpv_initialize(h) < 0) {
            mpv.mpv_terminate_destroy(h)
            _state.update { it.copy(error = "mpv could not be initialised") }
            return null
        }
        synchronized(renderLock) {
            surface = MpvSoftwareSurface(mpv, h).also { it.create() }
        }
        // Published only after initialisation and surface creation, and before the event thread
        // starts, since eventLoop runs only while handle is this pointer.
        handle = h
        eventThread = Thread({ eventLoop(h) }, "mpv-events").apply { isDaemon = true; start() }
        // Reapplies choices made while no handle existed; the self-assignment runs the
        // audioPassthrough setter.
        setSpeed(speed)
        setVolume(volume)
        audioPassthrough = audioPassthrough
        applyAspect(aspect)
        return h
    }

    private fun eventLoop(h: Pointer) {
        // Ends once release has cleared handle; the -1 timeout waits without limit, so mpv_wakeup
        // is what lets the loop see that.
        while (handle === h) {
            val event = mpv.mpv_wait_event(h, -1.0) ?: continue
            when (MpvEvent.id(event)) {
                MpvEvent.SHUTDOWN -> return
                MpvEvent.FILE_LOADED -> {
                    // Cleared so the start is applied once per play; zero means play from the
                    // beginning.
                    val start = pendingStartMs
                    pendingStartMs = 0
                    if (start > 0) command("seek", (start / 1000.0).toString(), "absolute")
                    publishTracks()
                    pollProgress()
                }
                MpvEvent.PLAYBACK_RESTART -> {
                    restarting = false
                    pollProgress()
                }
                // Display width and height; a missing or non-numeric value records 0, which the
                // screen reads as no picture yet.
                MpvEvent.VIDEO_RECONFIG -> _state.update {
                    it.copy(
                        videoWidth = prop("dwidth")?.toIntOrNull() ?: 0,
                        videoHeight = prop("dheight")?.toIntOrNull() ?: 0,
                    )
                }
                MpvEvent.END_FILE -> {
                    // A replaced or stopped file ends with STOP; only its own end or a failure shows.
                    // Without a sound device mpv plays on silently and reports the end as an error.
                    val data = MpvEvent.data(event)
                    // With no payload the reason is null and matches neither branch, so the event
                    // is ignored.
                    val reason = data?.let { MpvEndFile.reason(it) }
                    if (reason == MpvEndFile.REASON_EOF ||
                        reason == MpvEndFile.REASON_ERROR && MpvEndFile.error(data) == ERROR_AO_INIT_FAILED
                    ) {
                        // Once hasEnded is set, pollProgress stops changing the state.
                        _state.update { it.copy(hasEnded = true, isPlaying = false, isBuffering = false) }
                    } else if (reason == MpvEndFile.REASON_ERROR) {
                        // Cleared so later polls do not report buffering for a failed file.
                        restarting = false
                        _state.update { it.copy(error = "Playback failed", isPlaying = false, isBuffering = false) }
                    }
                }
            }
        }
    }

    /** Audio and subtitle tracks from mpv's track-list. */
    private fun publishTracks() {
        // mpv gives track-list as JSON text; missing or unreadable JSON leaves the previous track
        // lists in place.
        val list = prop("track-list")
            ?.let { runCatching { Json.parseToJsonElement(it).jsonArray }.getOrNull() }
            ?: return
        fun options(type: String) = list.map { it.jsonObject }.filter { it.text("type") == type }.map { track ->
            val id = track.text("id").orEmpty()
            // Joins title and language, e.g. English · en; with neither it falls back to #id, such
            // as #2.
            val label = listOfNotNull(track.text("title"), track.text("lang")).joinToString(" · ").ifEmpty { "#$id" }
            TrackOption(id, label, track.text("selected") == "true")
        }
        // Computed once so subtitlesEnabled agrees with the list that is published.
        val subtitles = options("sub")
        _state.update {
            it.copy(
                audioTracks = options("audio"),
                subtitleTracks = subtitles,
                subtitlesEnabled = subtitles.any { s -> s.selected },
            )
        }
    }

    /**
     * Returns the primitive's content, so numbers and booleans come back as text, e.g. true for
     * selected.
     */
    private fun JsonObject.text(key: String): String? = this[key]?.jsonPrimitive?.content

    private fun set(name: String, value: String) {
        handle?.let { mpv.mpv_set_property_string(it, name, value) }
    }

    private fun command(vararg args: String) {
        // mpv_command takes a null-terminated argument array, hence the trailing null.
        handle?.let { mpv.mpv_command(it, arrayOf(*args, null)) }
    }

    private fun prop(name: String): String? {
        val h = handle ?: return null
        // mpv allocates the returned string; the finally block frees it even when decoding throws.
        val value = mpv.mpv_get_property_string(h, name) ?: return null
        return try {
            value.getString(0, "UTF-8")
        } finally {
            mpv.mpv_free(value)
        }
    }

    /** A time property in seconds as milliseconds, or null while mpv has none. */
    private fun readMs(name: String): Long? = prop(name)?.toDoubleOrNull()?.let { (it * 1000).toLong() }

    /**
     * The codec list goes to audio-spdif only while passthrough is on.
     */
    private companion object {
        const val SPDIF_CODECS = "ac3,eac3,dts,dts-hd,truehd"

        /** MPV_ERROR_AO_INIT_FAILED in client.h. */
        const val ERROR_AO_INIT_FAILED = -14
    }
}
