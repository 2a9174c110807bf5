/*
 * Reads the last sync time from preferences, or 0 when absent.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

internal fun Preferences.lastSyncAtValue(): Long = this[Prefs.PreferenceKeys.lastSyncAt] ?: 0L
