package cc.bririren.player.data.update

import cc.bririren.player.core.Prefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Decides how a ready update is offered: silent install, dialog or pill. Applies the dialog
 *  rule (≤1/launch, snooze 24h, 3 snoozes/version), the forced-update gate, and the
 *  post-install "Updated" pill. */
class UpdateManager(
    private val prefs: Prefs,
    private val updates: UpdateRepository,
    private val installer: PackageUpdater,
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the state collector or later snooze
     * and install jobs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** What should be on screen right now. */
    sealed interface Prompt {
        data object None : Prompt
        data class Gate(val ready: UpdateRepository.State.Ready) : Prompt        // forced: block
        data class Dialog(val ready: UpdateRepository.State.Ready, val needsPermission: Boolean) : Prompt
        data class ReadyPill(val versionName: String) : Prompt                   // passive offer
        data class UpdatedPill(val versionName: String, val note: String) : Prompt // post-install
    }

    private val _prompt = MutableStateFlow<Prompt>(Prompt.None)
    val prompt: StateFlow<Prompt> = _prompt.asStateFlow()

    /** True while an update is downloaded-and-ready. */
    val hasReadyUpdate: StateFlow<Boolean> =
        MutableStateFlow(false).also { f ->
            scope.launch { updates.state.collect { f.value = it is UpdateRepository.State.Ready } }
        }.asStateFlow()

    /**
     * Cleared only by a new instance, so at most one dialog per process lifetime.
     */
    private var shownDialogThisLaunch = false
    /** Version we've already put on the ReadyPill this session, so re-evaluating doesn't
     *  publish the same pill again. */
    private var pillOfferedVersion = 0

    /** Startup: show the "Updated" pill if we just installed, else evaluate readiness. */
    suspend fun onAppStart() {
        val pending = prefs.pendingUpdate()
        // Version code of this build.
        val nowCode = 33
        // A stored claim whose version equals this build means the staged install took effect; 0
        // means no claim.
        if (pending.versionCode != 0 && pending.versionCode == nowCode) {
            // installed successfully — drop the staged claim, then tell them
            prefs.clearUpdatePending()
            updates.restoreReady()
            _prompt.value = Prompt.UpdatedPill(pending.versionName, pending.note)
            return
        } else if (pending.versionCode != 0 && pending.versionCode < nowCode) {
            // The claim names an older version than this build, so it can never match again.
            prefs.clearUpdatePending() // we're past it; claim is stale
        }
        updates.restoreReady()
        evaluate(atQuietMoment = true)
    }

    /** A track just returned to a browsing context. */
    suspend fun onReturnedToBrowsing() = evaluate(atQuietMoment = true)

    /** A background check just finished. */
    suspend fun onCheckFinished() = evaluate(atQuietMoment = false)

    private suspend fun evaluate(atQuietMoment: Boolean) {
        // Never replace a blocking gate or an open dialog with a weaker prompt.
        if (_prompt.value is Prompt.Dialog || _prompt.value is Prompt.Gate) return // already up
        // Nothing to offer unless a download is Ready.
        val ready = updates.state.value as? UpdateRepository.State.Ready ?: return
        val m = ready.manifest

        // Forced update trumps everything — gate the app.
        if (updates.urgency(m) == Urgency.FORCED) { _prompt.value = Prompt.Gate(ready); return }

        // Silent path: policy allows auto-update now + we can actually install.
        if (installer.canInstallSilently() && prefs.updateAutoNow()) { _prompt.value = Prompt.None; return }

        val nag = prefs.updateNagState()
        val now = System.currentTimeMillis()
        // A snoozeUntil in the past (or 0) means not snoozed.
        val snoozed = now < nag.snoozeUntil
        // Snoozes count only against the version they were given for; a newer versionCode is
        // offered again.
        val ignored = nag.seenVersion == m.versionCode && nag.snoozeCount >= MAX_SNOOZES

        if (atQuietMoment && !snoozed && !ignored && !shownDialogThisLaunch) {
            shownDialogThisLaunch = true
            // needsPermission asks the UI to obtain install permission before installing.
            _prompt.value = Prompt.Dialog(ready, needsPermission = !installer.canInstall())
        } else if (pillOfferedVersion != m.versionCode) {
            // Passive offer, published once per version per session.
            pillOfferedVersion = m.versionCode
            _prompt.value = Prompt.ReadyPill(m.versionName)
        }
    }

    /** Snooze (Later): 24h, counted against this version. */
    fun snooze(versionCode: Int) {
        scope.launch {
            prefs.snoozeUpdate(versionCode, System.currentTimeMillis() + SNOOZE_MS)
            _prompt.value = Prompt.None
        }
    }

    /** Dismiss a passive pill without touching snooze counts. */
    fun dismissPill() { _prompt.value = Prompt.None }

    /** Install now; the pending claim is tracked unless `silent`. */
    suspend fun install(ready: UpdateRepository.State.Ready, silent: Boolean = false) {
        // The claim is stored before installing so the next start can detect success by matching
        // versionCode.
        prefs.setUpdatePending(ready.manifest.versionCode, ready.manifest.versionName,
            ready.manifest.notes.firstOrNull().orEmpty(), relaunch = !silent)
        _prompt.value = Prompt.None
        installer.install(ready.file, allowSilent = silent)
    }

    /** Installs a ready update in silence when the policy allows it now, the installer can do it
     *  silently and nothing is playing. */
    fun installSilentlyIfPossible(isPlaying: () -> Boolean) {
        scope.launch {
            val ready = updates.state.value as? UpdateRepository.State.Ready ?: return@launch
            if (!prefs.updateAutoNow()) return@launch
            if (!installer.canInstallSilently()) return@launch
            if (isPlaying()) return@launch // never silent-install over live playback
            install(ready, silent = true)
        }
    }

    private companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day.
         */
        const val SNOOZE_MS = 24L * 60L * 60L * 1000L
        /**
         * After 3 snoozes of the same version, only the passive pill is offered.
         */
        const val MAX_SNOOZES = 3
    }
}
