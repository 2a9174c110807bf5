/*
 * Turns each preferences snapshot into the lastSyncAt value and forwards it, suspending until the
 * downstream collector has taken it.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class LastSyncAtCollector(
    private val downstream: FlowCollector<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key yields 0, so callers cannot tell it from a stored 0.
        downstream.emit(value[Prefs.PreferenceKeys.lastSyncAt] ?: 0L)
    }
}
