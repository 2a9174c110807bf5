/*
 * Maps each preferences emission to the auto-update flag, true when unset.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.toUpdateAuto(): Flow<Boolean> = map(Preferences::updateAutoValue)
