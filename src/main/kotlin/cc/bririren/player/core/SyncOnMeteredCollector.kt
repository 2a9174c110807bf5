/*
 * Extracts the syncOnMetered flag from each preferences snapshot and forwards it to the downstream
 * collector, which SyncOnMeteredFlow supplies.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class SyncOnMeteredCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key reads as false, and every snapshot emits, even repeats.
        downstream.emit(value[Prefs.PreferenceKeys.syncOnMetered] ?: false)
    }
}
