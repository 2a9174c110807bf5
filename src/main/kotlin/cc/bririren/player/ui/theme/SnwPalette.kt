/*
 * Holds a dark color scheme as one value with defaults: five background shades, three translucent
 * white line colors, four text levels and accent colors.
 */
package cc.bririren.player.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Marked immutable so Compose can skip recomposing readers when an equal palette is supplied; as a
 * data class, equality compares every color and copy can override single ones.
 */
@Immutable
data class SnwPalette(
    val bg0: Color = Color(0xFF0A0A0D),
    val bg1: Color = Color(0xFF101015),
    val bg2: Color = Color(0xFF16161C),
    val bg3: Color = Color(0xFF1D1D25),
    val bg4: Color = Color(0xFF26262F),

    val line: Color = Color(0x12FFFFFF),
    val line2: Color = Color(0x1FFFFFFF),
    val line3: Color = Color(0x33FFFFFF),

    val txHi: Color = Color(0xFFF4F4F7),
    val tx: Color = Color(0xFFC8C8D2),
    val txMid: Color = Color(0xFF9A9AA6),
    val txLo: Color = Color(0xFF6C6C78),

    val red: Color = Color(0xFFFF3B46),
    val red2: Color = Color(0xFFE21D2B),
    val redLight: Color = Color(0xFFFF5560),
    val redPale: Color = Color(0xFFFF97A0),
    val redSoft: Color = Color(0x24FF3B46),
    val redLine: Color = Color(0x59FF3B46),
    val blue: Color = Color(0xFF5B9DFF),
    val amber: Color = Color(0xFFFFB020),
    val pink: Color = Color(0xFFFF5C7A),
    val green: Color = Color(0xFF2ED47A),
    val greenSoft: Color = Color(0xFF5FE3A0),
    val gray: Color = Color(0xFF8A8A98),
)
