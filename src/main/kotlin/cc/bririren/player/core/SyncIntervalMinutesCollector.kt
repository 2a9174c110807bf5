/*
 * Reads the sync interval in minutes from each preferences snapshot and forwards it;
 * SyncIntervalMinutesFlow wraps every collector it receives in one of these.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class SyncIntervalMinutesCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Sync interval in minutes, 15 when unset. Emits on every upstream snapshot, even when the
        // interval value did not change.
        downstream.emit(value[Prefs.PreferenceKeys.syncIntervalMin] ?: Prefs.DEFAULT_SYNC_MINUTES)
    }
}
