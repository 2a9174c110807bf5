package cc.bririren.player.core

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class PrefsSpecialMap11Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key reads as false, and every snapshot emits, even repeats.
        val it = value[Prefs.K.syncOnMetered] ?: false
        downstream.emit(it)
    }
}
