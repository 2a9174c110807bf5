package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

// Automatic updates stay on until the user turns them off.
internal fun Preferences.updateAutoValue(): Boolean = this[Prefs.PreferenceKeys.updateAuto] ?: true
