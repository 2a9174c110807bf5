package cc.bririren.player.ui.player

import cc.bririren.player.core.BufferProfile
import kotlinx.coroutines.flow.StateFlow

/**
 * Abstraction over the playback engine.
 */
interface PlayerEngine {
    /**
     * StateFlow always holds a value and skips emissions equal to the current one; PlaybackUiState
     * is a data class, so equal snapshots compare by fields.
     */
    val state: StateFlow<PlaybackUiState>
    var audioPassthrough: Boolean

    /** Plays [item] using [profile] wiring/buffering. */
    fun play(item: PlaybackItem, profile: BufferProfile)

    fun setSpeed(value: Float)
    /** [value] runs from 0 to 1. */
    fun setVolume(value: Float)
    fun retry()
    fun togglePlayPause()
    fun pause()
    fun seekTo(positionMs: Long)
    fun seekBy(deltaMs: Long)
    fun selectTrack(kind: TrackKind, optionId: String?)
    fun pollProgress()

    /** Position / duration helpers. */
    fun currentPositionMs(): Long
    fun currentDurationMs(): Long

    /** Stops playback. */
    fun stop()
    fun release()
}
