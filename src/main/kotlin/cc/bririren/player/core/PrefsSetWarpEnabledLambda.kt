/*
 * Suspend edit action that stores the captured warp-enabled flag in mutable preferences, replacing
 * any earlier value.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal class PrefsSetWarpEnabledLambda(
    private val v: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[Prefs.PreferenceKeys.warpEnabled] = v
    }
}
