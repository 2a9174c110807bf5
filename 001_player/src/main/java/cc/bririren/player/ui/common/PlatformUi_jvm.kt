package cc.bririren.player.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

// Window control for the desktop; the default implementation is a no-op.
val LocalDesktopWindow: ProvidableCompositionLocal<DesktopWindowControl> = compositionLocalOf {
    // A no-op default lets callers run without a provider.
    object : DesktopWindowControl {
        override fun setFullscreen(fullscreen: Boolean) = Unit
    }
}

/** Registers [onBack] with [DesktopBackDispatcher] while composed and [enabled]. */
@Composable
fun SnwBackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // Always call the latest onBack without re-registering the handler.
    val currentOnBack by rememberUpdatedState(onBack)
    // Keyed only on enabled, so a new onBack never re-registers; toggling enabled removes and
    // re-pushes.
    DisposableEffect(enabled) {
        if (!enabled) return@DisposableEffect onDispose { }
        // A fresh lambda per effect lets remove drop exactly this registration, even when several
        // share one onBack.
        val handler: () -> Unit = { currentOnBack() }
        // Re-enabling appends again, so this becomes innermost even if composed earlier.
        DesktopBackDispatcher.push(handler)
        onDispose { DesktopBackDispatcher.remove(handler) }
    }
}

/** Desktop has no system back; registers an always-enabled back handler. */
@Composable
fun RootBackHandler(onBack: () -> Unit) {
    SnwBackHandler(true, onBack)
}

/** Desktop has no status bar; this is a no-op. */
@Composable
fun ImmersiveWhilePresent() = Unit
