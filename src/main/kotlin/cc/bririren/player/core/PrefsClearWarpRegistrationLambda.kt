/*
 * Suspend edit action that deletes the stored warp registration entry from mutable preferences.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal class PrefsClearWarpRegistrationLambda : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs.remove(Prefs.PreferenceKeys.warpRegistration)
    }
}
