/*
 * Maps each preferences snapshot to the stored last EPG sync time and hands it to the downstream
 * collector.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class LastEpgSyncAtCollector(
    private val downstream: FlowCollector<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Uses the same 0 default as lastSyncAt, so unset reads as 0.
        downstream.emit(value[Prefs.PreferenceKeys.lastEpgSyncAt] ?: 0L)
    }
}
