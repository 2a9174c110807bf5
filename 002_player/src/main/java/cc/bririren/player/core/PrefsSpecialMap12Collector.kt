package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class PrefsSpecialMap12Collector<T>(
    private val downstream: FlowCollector<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key yields 0, so callers cannot tell it from a stored 0.
        val it = value[Prefs.K.lastSyncAt] ?: 0L
        downstream.emit(it)
    }
}
