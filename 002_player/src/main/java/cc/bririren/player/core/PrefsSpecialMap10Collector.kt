package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class PrefsSpecialMap10Collector<T>(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Sync interval in minutes, 15 when unset
        val it = value[Prefs.K.syncIntervalMin] ?: 15
        // Emits on every upstream snapshot, even when the interval value did not change.
        downstream.emit(it)
    }
}
