/*
 * Builds the app's dark Material 3 theme from one palette, a fixed corner-radius scale and a text
 * scale chosen by whether the device is a TV. SnwTheme first publishes the palette, the TV flag
 * and the click indication as composition locals, then enters MaterialTheme, so code inside
 * content can read these custom values alongside the standard Material ones.
 */
package cc.bririren.player.ui.theme

import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One palette instance is created when the file loads and is used both for the Material color
 * scheme and for LocalSnwPalette, so both sources give the same colors.
 */
private val Palette = SnwPalette()

private val SnwColorScheme = darkColorScheme(
    primary = Palette.red,
    onPrimary = Color.White,
    primaryContainer = Palette.red2,
    onPrimaryContainer = Color.White,
    secondary = Palette.blue,
    onSecondary = Color.White,
    background = Palette.bg0,
    onBackground = Palette.tx,
    surface = Palette.bg1,
    onSurface = Palette.tx,
    surfaceVariant = Palette.bg2,
    onSurfaceVariant = Palette.txMid,
    outline = Palette.line2,
    outlineVariant = Palette.line,
    scrim = Color(0xCC000000),
    error = Palette.red,
    onError = Color.White,
)

private val SnwShapes = Shapes(
    extraSmall = RoundedCornerShape(6.dp),
    small = RoundedCornerShape(8.dp),
    medium = RoundedCornerShape(12.dp),
    large = RoundedCornerShape(16.dp),
    extraLarge = RoundedCornerShape(22.dp),
)

@Composable
fun SnwTheme(isTv: Boolean, content: @Composable () -> Unit) {
    // TV navigation is focus-driven, so click ripples are turned off there.
    val indication: Indication =
        if (isTv) NoIndication else LocalIndication.current
    CompositionLocalProvider(
        LocalSnwPalette provides Palette,
        LocalIsTv provides isTv,
        LocalIndication provides indication,
    ) {
        // Typography comes from snwTypography, which caches its result for each isTv value.
        MaterialTheme(colorScheme = SnwColorScheme, shapes = SnwShapes, typography = snwTypography(isTv), content = content)
    }
}
