/*
 * Reads the last EPG sync time, giving 0 when never stored.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

internal fun Preferences.lastEpgSyncAtValue(): Long = this[Prefs.PreferenceKeys.lastEpgSyncAt] ?: 0L
