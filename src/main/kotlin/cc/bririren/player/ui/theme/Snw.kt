/*
 * Reads the current palette and TV flag from composition locals for composable callers.
 */
package cc.bririren.player.ui.theme

import androidx.compose.runtime.Composable

object Snw {
    val palette: SnwPalette
        @Composable get() = LocalSnwPalette.current
    val isTv: Boolean
        @Composable get() = LocalIsTv.current
}
