/*
 * Suspend edit action that saves the captured string as-is under the warp registration key,
 * replacing any earlier value.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal class PrefsSetWarpRegistrationJsonLambda(
    private val v: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[Prefs.PreferenceKeys.warpRegistration] = v
    }
}
