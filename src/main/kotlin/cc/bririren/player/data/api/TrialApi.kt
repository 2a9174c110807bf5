/*
 * Gives a trial claim one of two outcomes: a granted user name and password, or a refusal that
 * carries its reason.
 */
package cc.bririren.player.data.api

import cc.bririren.player.core.Graph
import cc.bririren.player.core.Prefs
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * Claims a trial line for this device. Only a server can grant one; this build knows no trial
 * endpoint, so a platform that offers the trial is told it is unavailable, and one that does not
 * ([cc.bririren.player.core.Platform.trialSupported] false) is refused without any call.
 */
class TrialApi(
    private val http: OkHttpClient,
    private val json: Json,
    private val prefs: Prefs,
) {
    sealed interface Result {
        data class Granted(val username: String, val password: String) : Result
        data class Refused(val reason: Refusal) : Result
    }

    enum class Refusal { UNAVAILABLE, ALREADY_CLAIMED, DEVICE_UNSUPPORTED, RATE_LIMITED, NETWORK }

    /**
     * Both branches return a Refused value at once, with the reason chosen only by the platform's
     * trial flag.
     */
    suspend fun claim(): Result =
        if (!Graph.platform.trialSupported) Result.Refused(Refusal.DEVICE_UNSUPPORTED)
        else Result.Refused(Refusal.UNAVAILABLE)
}
