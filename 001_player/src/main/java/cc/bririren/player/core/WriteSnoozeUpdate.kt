package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.writeSnoozeUpdate(versionCode: Int, until: Long) {
    val sameVersion = (this[Prefs.K.updateSeenVersion] ?: 0) == versionCode
    this[Prefs.K.updateSeenVersion] = versionCode
    this[Prefs.K.updateSnoozeUntil] = until
    // Repeat snooze of one version: count 2 becomes 3; another version resets to 1.
    this[Prefs.K.updateSnoozeCount] = if (sameVersion) (this[Prefs.K.updateSnoozeCount] ?: 0) + 1 else 1
}
