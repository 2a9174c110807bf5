/*
 * Returns a transform that saves the given update ETag string unchanged.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.MutablePreferences

internal fun setUpdateEtag(v: String): suspend (MutablePreferences) -> Unit = { it[Prefs.PreferenceKeys.updateEtag] = v }
