/*
 * Records an update snooze: saves the version and end time, counting repeat snoozes of one
 * version.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.writeSnoozeUpdate(versionCode: Int, until: Long) {
    // Compared before the overwrite below; e.g. count 2 for version 5 becomes 3, a new version
    // restarts at 1.
    val sameVersion = (this[Prefs.PreferenceKeys.updateSeenVersion] ?: 0) == versionCode
    this[Prefs.PreferenceKeys.updateSeenVersion] = versionCode
    this[Prefs.PreferenceKeys.updateSnoozeUntil] = until
    this[Prefs.PreferenceKeys.updateSnoozeCount] = if (sameVersion) (this[Prefs.PreferenceKeys.updateSnoozeCount] ?: 0) + 1 else 1
}
