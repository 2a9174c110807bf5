/*
 * Turns each emitted preferences snapshot into an Account, one per upstream emission.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Preferences>.toAccount(): Flow<Account> = map(Preferences::toAccountValue)
