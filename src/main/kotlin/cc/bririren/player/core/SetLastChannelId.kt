/*
 * Stores the given channel id as the last channel, overwriting the earlier one.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

fun setLastChannelId(preferences: MutablePreferences, id: Int) {
    preferences[Prefs.PreferenceKeys.lastChannelId] = id
}
