/*
 * Suspend edit action that stores the captured player volume in mutable preferences.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal class PrefsSetPlayerVolumeLambda(
    private val v: Float,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // Out-of-range input is clamped before storing, so 1.5 is saved as 1.0 and -0.2 as 0.0.
        prefs[Prefs.PreferenceKeys.playerVolume] = v.coerceIn(0f, 1f)
    }
}
