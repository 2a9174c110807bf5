/*
 * Stores the format by enum name, so renaming a constant orphans saved values.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal fun setStreamFormat(v: StreamFormat): suspend (MutablePreferences) -> Unit = { it[Prefs.PreferenceKeys.streamFormat] = v.name }
