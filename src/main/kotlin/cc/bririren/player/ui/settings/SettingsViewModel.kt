/*
 * Backs the settings screen with one combined state and a set of actions. A single StateFlow
 * merges the account, the playback and sync preferences, the EPG programme count and a local busy
 * pair into a SettingsState. It starts from a default SettingsState and keeps sharing for five
 * seconds after the last collector leaves. Each action launches a coroutine on the view-model
 * scope that writes through Prefs or calls a repository. The sync setters then reschedule periodic
 * sync. Manual sync and EPG refresh flip their own half of the busy pair around the call.
 */
package cc.bririren.player.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.bririren.player.core.BufferProfile
import cc.bririren.player.core.Prefs
import cc.bririren.player.core.StreamFormat
import cc.bririren.player.data.repo.ContentRepository
import cc.bririren.player.data.repo.EpgRepository
import cc.bririren.player.data.sync.SyncCoordinator
import cc.bririren.player.data.update.PackageUpdater
import cc.bririren.player.data.update.UpdateManager
import cc.bririren.player.data.update.UpdateRepository
import cc.bririren.player.ui.player.PlayerEngine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(
    private val prefs: Prefs,
    private val content: ContentRepository,
    private val epg: EpgRepository,
    private val sync: SyncCoordinator,
    private val engine: PlayerEngine,
    private val updates: UpdateRepository,
    private val updater: PackageUpdater,
    private val updateManager: UpdateManager,
) : ViewModel() {

    // first = full sync running, second = EPG refresh running
    private val busy = MutableStateFlow(false to false)

    /**
     * The typed combine overloads stop at five flows, so four playback prefs are packed into a
     * List and three sync prefs into a Triple. The List loses the element types, which is why the
     * fields below cast by index, and that index order must match the inner combine.
     */
    val state: StateFlow<SettingsState> = combine(
        prefs.account,
        combine(prefs.streamFormat, prefs.bufferProfile, prefs.autoplayLast, prefs.audioPassthrough) { a, b, c, d -> listOf(a, b, c, d) },
        combine(prefs.syncIntervalMinutes, prefs.syncOnMetered, prefs.lastSyncAt) { a, b, c -> Triple(a, b, c) },
        epg.programmeCount(),
        busy,
    ) { account, playback, syncing, epgCount, busyFlags ->
        SettingsState(
            username = account.username,
            status = account.status,
            expiresAt = account.expiresAt,
            maxConnections = account.maxConnections,
            activeConnections = account.activeConnections,
            serverBase = account.serverBase,
            streamFormat = playback[0] as StreamFormat,
            bufferProfile = playback[1] as BufferProfile,
            autoplayLast = playback[2] as Boolean,
            audioPassthrough = playback[3] as Boolean,
            syncIntervalMinutes = syncing.first,
            syncOnMetered = syncing.second,
            lastSyncAt = syncing.third,
            programmeCount = epgCount,
            syncing = busyFlags.first,
            epgRefreshing = busyFlags.second,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), SettingsState())

    /** The last sync pass and the update engine's phases, as the screen shows them. */
    val syncState = sync.state
    val updateState = updates.state
    val installState = updater.state
    val updateAuto = prefs.updateAuto

    fun setStreamFormat(v: StreamFormat) { viewModelScope.launch { prefs.setStreamFormat(v) } }
    fun setBufferProfile(v: BufferProfile) { viewModelScope.launch { prefs.setBufferProfile(v) } }
    fun setAutoplayLast(v: Boolean) { viewModelScope.launch { prefs.setAutoplayLast(v) } }
    fun setAudioPassthrough(v: Boolean) { viewModelScope.launch { prefs.setAudioPassthrough(v) } }

    fun setUpdateAuto(v: Boolean) { viewModelScope.launch { prefs.setUpdateAuto(v) } }

    /** A manual check downloads and stages at once; the manager then decides how to offer it. */
    fun checkUpdate() {
        // The download is awaited before onCheckFinished runs, so the manager is only told once
        // the check and the staging have both completed.
        viewModelScope.launch {
            updates.checkAndDownload()
            updateManager.onCheckFinished()
        }
    }

    fun installUpdate(ready: UpdateRepository.State.Ready) { viewModelScope.launch { updateManager.install(ready) } }

    /**
     * Rescheduling follows the write in the same coroutine, so it runs only after the new metered
     * setting is stored.
     */
    fun setSyncOnMetered(v: Boolean) {
        viewModelScope.launch {
            prefs.setSyncOnMetered(v)
            sync.schedulePeriodic()
        }
    }

    /**
     * As with the metered flag, the periodic schedule is rebuilt only after the new interval has
     * been written.
     */
    fun setSyncInterval(minutes: Int) {
        viewModelScope.launch {
            prefs.setSyncIntervalMinutes(minutes)
            sync.schedulePeriodic()
        }
    }

    fun syncNow() {
        viewModelScope.launch {
            // Only the first element is replaced and the second is copied from the current value,
            // so an EPG refresh running at the same time keeps its flag.
            busy.value = true to busy.value.second
            sync.syncNow(true)
            busy.value = false to busy.value.second
        }
    }

    fun refreshEpg() {
        viewModelScope.launch {
            busy.value = busy.value.first to true
            // runCatching absorbs any failure from refreshFull, so the flag below is still cleared
            // when the refresh fails.
            runCatching { epg.refreshFull(true) }
            busy.value = busy.value.first to false
        }
    }

    /**
     * Sync is stopped and unscheduled before the player is released and content and prefs are
     * cleared. onDone runs last, on the view-model scope's main dispatcher, and only after every
     * step has returned.
     */
    fun logout(onDone: () -> Unit) {
        viewModelScope.launch {
            sync.stopForegroundLoop()
            sync.cancelPeriodic()
            engine.release()
            content.clearAll()
            prefs.clearAll()
            onDone()
        }
    }
}
