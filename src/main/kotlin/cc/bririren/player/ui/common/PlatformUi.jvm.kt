package cc.bririren.player.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

// Falls back to a window that is never fullscreen and ignores fullscreen requests.
val LocalDesktopWindow: ProvidableCompositionLocal<DesktopWindowControl> = compositionLocalOf {
    // A no-op default lets callers run without a provider.
    object : DesktopWindowControl {
        override val isFullscreen: Boolean = false
        override fun setFullscreen(fullscreen: Boolean) {}
    }
}

/**
 * Registers [onBack] with [DesktopBackDispatcher] while [enabled].
 */
@Composable
fun SnwBackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // Lets the pushed handler call the latest onBack without re-registering on each recomposition.
    val currentOnBack by rememberUpdatedState(onBack)
    // Keyed only on enabled, so a new onBack never re-registers; toggling enabled removes and
    // re-pushes.
    DisposableEffect(enabled) {
        // When disabled nothing is pushed, so disposal has nothing to remove.
        if (!enabled) return@DisposableEffect onDispose {}
        // A fresh lambda per effect run gives remove() the exact instance push() added.
        val handler: () -> Unit = { currentOnBack() }
        // Re-enabling appends again, so this becomes innermost even if composed earlier.
        DesktopBackDispatcher.push(handler)
        onDispose { DesktopBackDispatcher.remove(handler) }
    }
}

/**
 * Desktop has no system back; registers an always-enabled back handler.
 */
@Composable
fun RootBackHandler(onBack: () -> Unit) = SnwBackHandler(true, onBack)

/** Desktop has no status bar; this is a no-op. */
@Composable
fun ImmersiveWhilePresent() {
    // No-op on desktop.
}

/**
 * Fullscreen controls backed by [LocalDesktopWindow].
 */
@Composable
fun rememberWindowControls(): WindowControls? {
    val window = LocalDesktopWindow.current
    // The controls are rebuilt only when a different window is provided.
    return remember(window) {
        object : WindowControls {
            /**
             * A getter rather than a stored value, so each read sees the window's current state.
             */
            override val isFullscreen: Boolean get() = window.isFullscreen
            override fun toggleFullscreen() {
                window.setFullscreen(!window.isFullscreen)
            }
        }
    }
}

/**
 * Warp is not available on desktop.
 */
@Composable
fun rememberWarpControl(): WarpControl? = null
