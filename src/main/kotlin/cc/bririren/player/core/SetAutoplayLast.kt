/*
 * Records the autoplay-last flag as given, replacing any earlier value.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

fun setAutoplayLast(preferences: MutablePreferences, enabled: Boolean) {
    preferences[Prefs.PreferenceKeys.autoplayLast] = enabled
}
