/*
 * Returns a transform that stores the sync interval, in minutes, as given.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal fun setSyncIntervalMinutes(v: Int): suspend (MutablePreferences) -> Unit = { it[Prefs.PreferenceKeys.syncIntervalMin] = v }
