/*
 * Drives the login screen: edits to username, password and password visibility are copied into a
 * single state flow, and submission checks for blanks, then verifies the credentials with the
 * server off the main thread. Both manual entry and the trial flow end in submitInternal, which
 * saves the credentials and account details, starts syncing, then flags the state ready. A busy
 * flag set before any coroutine launches blocks overlapping submits and claims. Failures become
 * string resources that the screen shows inline.
 */
package cc.bririren.player.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.bririren.player.core.Prefs
import cc.bririren.player.data.api.TrialApi
import cc.bririren.player.data.api.XtreamClient
import cc.bririren.player.data.api.XtreamException
import cc.bririren.player.data.sync.SyncCoordinator
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.login_error_credentials
import cc.bririren.player.resources.login_error_disabled
import cc.bririren.player.resources.login_error_empty
import cc.bririren.player.resources.login_error_expired
import cc.bririren.player.resources.login_error_network
import cc.bririren.player.resources.trial_error_already
import cc.bririren.player.resources.trial_error_device
import cc.bririren.player.resources.trial_error_rate
import cc.bririren.player.resources.trial_error_unavailable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource

/**
 * Owns the credential gate. Credentials are verified against the server via [XtreamClient.authenticate]
 * before persisting. Also runs the trial flow: claimed trial credentials are fed straight through the same
 * verify-then-persist path as manual entry, so a trial user lands in the app already authenticated.
 */
class LoginViewModel(
    private val prefs: Prefs,
    private val api: XtreamClient,
    private val sync: SyncCoordinator,
    private val trials: TrialApi,
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; the screen observes the read-only view.
     */
    private val _state = MutableStateFlow(LoginUiState())
    val state: StateFlow<LoginUiState> = _state.asStateFlow()

    /** Fixed backend. */
    val server: String
        get() = Prefs.DEFAULT_SERVER

    /**
     * Each setter copies the current state and changes one field, so fields set elsewhere are
     * kept; no checking happens until submit.
     */
    fun onUsername(v: String) { _state.value = _state.value.copy(username = v) }
    fun onPassword(v: String) { _state.value = _state.value.copy(password = v) }
    fun toggleShowPassword() { _state.value = _state.value.copy(showPassword = !_state.value.showPassword) }

    fun submit() {
        val current = _state.value
        // A second tap while a request is running is ignored; busy stays true until submitInternal
        // or a refused trial clears it.
        if (current.busy) return
        // Only the username is trimmed, so "  bob " is sent as "bob", while spaces in the password
        // are kept.
        val user = current.username.trim(); val pass = current.password
        if (user.isEmpty() || pass.isEmpty()) {
            _state.value = current.copy(error = Res.string.login_error_empty); return
        }

        // Busy is set before launching so a repeat call in the same frame already sees it and
        // returns.
        _state.value = current.copy(busy = true, error = null)
        viewModelScope.launch { submitInternal(user, pass) }
    }

    private suspend fun submitInternal(user: String, pass: String) {
        // Also clears any error left from a trial claim, which reaches here without going through
        // submit.
        _state.value = _state.value.copy(busy = true, error = null)

        try {
            // Throws XtreamException if rejected — surfaced inline on the screen.
            val auth = api.authenticate(server, user, pass)
            val info = auth.userInfo!!
            prefs.saveCredentials(user, pass)
            // Account details are saved only after authenticate returns without throwing.
            prefs.saveAccountInfo(
                status = info.status,
                expiresAt = info.expDate * 1000L, // Xtream expDate is Unix seconds
                maxConnections = info.maxConnections,
                activeConnections = info.activeCons,
                isTrial = info.isTrial,
                message = info.message,
            )
            // Ready is set only after all three sync calls return; if one throws, the generic
            // catch below shows a network error even though the credentials were already saved.
            sync.syncNow(true); sync.schedulePeriodic(); sync.runForegroundLoop()
            _state.value = _state.value.copy(busy = false, ready = true)
        } catch (e: XtreamException) {
            // Known server rejections map to specific messages; any other exception counts as a
            // network failure.
            _state.value = _state.value.copy(busy = false, error = messageRes(e.kind))
        } catch (e: Exception) {
            _state.value = _state.value.copy(busy = false, error = Res.string.login_error_network)
        }
    }

    fun claimTrial() {
        val current = _state.value
        if (current.busy) return
        // trialClaiming lets the screen tell a claim apart from a normal login while busy is true.
        _state.value = current.copy(busy = true, error = null, trialClaiming = true)
        viewModelScope.launch {
            when (val result = trials.claim()) {
                is TrialApi.Result.Granted -> {
                    // Same path as password login.
                    _state.value = _state.value.copy(
                        username = result.username, password = result.password, trialClaiming = false,
                    )
                    // Busy stays true here, so the verify step runs without letting another submit
                    // in, and its errors use the login messages.
                    submitInternal(result.username, result.password)
                }
                is TrialApi.Result.Refused -> _state.value = _state.value.copy(
                    busy = false, trialClaiming = false, error = messageRes(result.reason),
                )
            }
        }
    }

    /**
     * Maps each trial refusal to a message; a network refusal reuses the login network message.
     */
    private fun messageRes(reason: TrialApi.Refusal): StringResource = when (reason) {
        TrialApi.Refusal.UNAVAILABLE -> Res.string.trial_error_unavailable
        TrialApi.Refusal.ALREADY_CLAIMED -> Res.string.trial_error_already
        TrialApi.Refusal.DEVICE_UNSUPPORTED -> Res.string.trial_error_device
        TrialApi.Refusal.RATE_LIMITED -> Res.string.trial_error_rate
        TrialApi.Refusal.NETWORK -> Res.string.login_error_network
    }

    /**
     * Any kind not listed, such as a transport problem, falls through to the network message.
     */
    private fun messageRes(kind: XtreamException.Kind): StringResource = when (kind) {
        XtreamException.Kind.AUTH -> Res.string.login_error_credentials
        XtreamException.Kind.EXPIRED -> Res.string.login_error_expired
        XtreamException.Kind.DISABLED -> Res.string.login_error_disabled
        else -> Res.string.login_error_network
    }
}
