/*
 * Defines the theme's text styles in the Manrope font at five weights, loaded from compose
 * resources. snwTypography picks a scale of 1 or TV_SCALE, builds every Material text style from
 * it, and caches the result by TV flag and font family. Recomposition then reuses the same
 * Typography until one of those keys changes.
 */
package cc.bririren.player.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import cc.bririren.player.resources.Res
import cc.bririren.player.resources.manrope_bold
import cc.bririren.player.resources.manrope_extrabold
import cc.bririren.player.resources.manrope_medium
import cc.bririren.player.resources.manrope_regular
import cc.bririren.player.resources.manrope_semibold

import org.jetbrains.compose.resources.Font

/**
 * Worked example on TV: bodyMedium is 13 × 1.12 = 14.56sp with a line height of 18 × 1.12 =
 * 20.16sp, while its letter spacing does not change.
 */
private const val TV_SCALE = 1.12f

/**
 * This must be composable because Font from compose resources is a composable call. Each
 * FontWeight is tied to its own resource file.
 */
@Composable
fun manrope(): FontFamily = FontFamily(
    Font(Res.font.manrope_regular, FontWeight.Normal),
    Font(Res.font.manrope_medium, FontWeight.Medium),
    Font(Res.font.manrope_semibold, FontWeight.SemiBold),
    Font(Res.font.manrope_bold, FontWeight.Bold),
    Font(Res.font.manrope_extrabold, FontWeight.ExtraBold),
)

// Font sizes and line heights are multiplied by scale; letter spacing stays fixed.
private fun typographyOf(scale: Float, font: FontFamily) = Typography(
    displayLarge = TextStyle(fontFamily = font, fontWeight = FontWeight.ExtraBold, fontSize = (34 * scale).sp, letterSpacing = (-0.9).sp, lineHeight = (40 * scale).sp),
    displayMedium = TextStyle(fontFamily = font, fontWeight = FontWeight.ExtraBold, fontSize = (26 * scale).sp, letterSpacing = (-0.6).sp, lineHeight = (32 * scale).sp),
    headlineMedium = TextStyle(fontFamily = font, fontWeight = FontWeight.ExtraBold, fontSize = (21 * scale).sp, letterSpacing = (-0.4).sp, lineHeight = (26 * scale).sp),
    headlineSmall = TextStyle(fontFamily = font, fontWeight = FontWeight.Bold, fontSize = (17 * scale).sp, letterSpacing = (-0.2).sp, lineHeight = (22 * scale).sp),
    titleMedium = TextStyle(fontFamily = font, fontWeight = FontWeight.Bold, fontSize = (15 * scale).sp, lineHeight = (20 * scale).sp),
    titleSmall = TextStyle(fontFamily = font, fontWeight = FontWeight.SemiBold, fontSize = (13.5f * scale).sp, lineHeight = (18 * scale).sp),
    bodyLarge = TextStyle(fontFamily = font, fontWeight = FontWeight.Medium, fontSize = (14.5f * scale).sp, lineHeight = (21 * scale).sp),
    bodyMedium = TextStyle(fontFamily = font, fontWeight = FontWeight.Medium, fontSize = (13 * scale).sp, lineHeight = (18 * scale).sp),
    bodySmall = TextStyle(fontFamily = font, fontWeight = FontWeight.Medium, fontSize = (11.5f * scale).sp, lineHeight = (15 * scale).sp),
    labelLarge = TextStyle(fontFamily = font, fontWeight = FontWeight.Bold, fontSize = (13.5f * scale).sp, lineHeight = (17 * scale).sp),
    labelMedium = TextStyle(fontFamily = font, fontWeight = FontWeight.Bold, fontSize = (12 * scale).sp, lineHeight = (15 * scale).sp),
    labelSmall = TextStyle(fontFamily = font, fontWeight = FontWeight.ExtraBold, fontSize = (10.5f * scale).sp, letterSpacing = 1.1.sp, lineHeight = (13 * scale).sp),
)

@Composable
fun snwTypography(isTv: Boolean): Typography {
    // The family is built outside remember because the remember calculation lambda is not
    // composable and cannot call manrope.
    val font = manrope()
    // The font is a key as well as isTv, so a different family value rebuilds every style. A
    // change in isTv alone switches the scale, for example titleMedium goes from 15sp to 16.8sp.
    return remember(isTv, font) { typographyOf(if (isTv) TV_SCALE else 1f, font) }
}
