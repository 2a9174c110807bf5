/*
 * Returns a transform that records the given timestamp of the last update check.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal fun setUpdateLastCheck(v: Long): suspend (MutablePreferences) -> Unit = { it[Prefs.PreferenceKeys.updateLastCheck] = v }
