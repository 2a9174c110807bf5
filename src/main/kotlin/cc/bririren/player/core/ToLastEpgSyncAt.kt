/*
 * Maps each preferences emission to its last EPG sync time, defaulting to 0.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.toLastEpgSyncAt(): Flow<Long> = map(Preferences::lastEpgSyncAtValue)
