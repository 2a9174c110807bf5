package cc.bririren.player.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Autoplay-last setting. Off by default. */
val Prefs.autoplayLastFlow: Flow<Boolean>
    get() = data.map { p -> p[Prefs.PreferenceKeys.autoplayLast] ?: false }
