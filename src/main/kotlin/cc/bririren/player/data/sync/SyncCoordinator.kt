package cc.bririren.player.data.sync

import cc.bririren.player.core.Graph
import cc.bririren.player.core.Platform
import cc.bririren.player.core.Prefs
import cc.bririren.player.data.repo.ContentRepository
import cc.bririren.player.data.repo.EpgRepository
import cc.bririren.player.data.repo.SyncResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the local catalogue fresh.
 *
 * Foreground: an immediate sync, then a loop at the user-configured interval
 * while the loop is running. Background: an OS job scheduled through [Platform]
 * at the same interval.
 */
class SyncCoordinator(
    private val platform: Platform,
    private val content: ContentRepository,
    private val epg: EpgRepository,
    private val prefs: Prefs,
) {

    private val _state = MutableStateFlow<SyncState>(SyncState.Idle)
    val state: StateFlow<SyncState> = _state.asStateFlow()

    /**
     * Serialises sync passes, so a manual call waits for a running loop pass instead of
     * overlapping it.
     */
    private val mutex = Mutex()
    private var loopJob: Job? = null
    /**
     * SupervisorJob keeps one failed child from cancelling this scope, so the loop and later
     * background launches survive a crash in a sibling.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Run one sync pass and update [state]. */
    suspend fun syncNow(force: Boolean = false): SyncResult = mutex.withLock {
        _state.value = SyncState.Running
        return try {
            val result = content.sync(force)
            // Refresh and prune the EPG in the background (best-effort).
            scope.launch {
                runCatching { epg.refreshFull(force = false) }
                runCatching { epg.prune() }
            }
            _state.value = SyncState.Done(result, System.currentTimeMillis())
            // Best-effort app-update check riding along the sync.
            scope.launch {
                runCatching {
                    Graph.updates.checkIfDue()
                    Graph.updateManager.onCheckFinished()
                }
            }
            result
        } catch (e: Exception) {
            // An exception without a message is reported with an empty string.
            _state.value = SyncState.Failed(e.message ?: "", System.currentTimeMillis())
            SyncResult(error = true)
        }
    }

    /** Reset the state back to Idle unless a sync is running. */
    fun acknowledge() {
        if (_state.value !is SyncState.Running) _state.value = SyncState.Idle
    }

    /**
     * Start the foreground periodic loop at the configured interval.
     */
    fun runForegroundLoop() {
        // Cancel first so only one loop ever runs.
        loopJob?.cancel()
        loopJob = scope.launch {
            syncNow() // sync immediately
            while (isActive) {
                // Re-read on every pass, so a changed interval applies after the current wait. For
                // example, 0 gives 2 minutes (120,000 ms) and 500 gives 180.
                val minutes = prefs.syncIntervalMinutes.first()
                    .coerceIn(MIN_FOREGROUND_MINUTES, MAX_FOREGROUND_MINUTES)
                delay(minutes * 60_000L)
                syncNow()
            }
        }
    }

    fun stopForegroundLoop() {
        loopJob?.cancel()
        loopJob = null
    }

    /** Schedule the OS background job at the configured interval. */
    suspend fun schedulePeriodic() {
        // Unlike the foreground loop, this interval is passed on without clamping.
        val minutes = prefs.syncIntervalMinutes.first()
        val syncOnMetered = prefs.syncOnMetered.first()
        platform.scheduleBackgroundSync(minutes, syncOnMetered)
    }

    fun cancelPeriodic() {
        platform.cancelBackgroundSync()
    }

    companion object {
        const val WORK_NAME = "snw-catalogue-sync"
        private const val MIN_FOREGROUND_MINUTES = 2
        private const val MAX_FOREGROUND_MINUTES = 180
    }
}
