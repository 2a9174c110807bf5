/*
 * Draws a rounded, clickable text button whose fill, text colour and outline are picked from the
 * Snw palette by style. When the button is disabled, the style's fill and text colours give way to
 * fixed muted palette colours, while the outline still follows the style.
 */
package cc.bririren.player.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cc.bririren.player.ui.theme.Snw

/** The app's button: filled red (Primary), raised (Secondary) or bare (Ghost); dimmed when disabled. */
@Composable
fun SnwButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: SnwButtonStyle = SnwButtonStyle.Primary,
    enabled: Boolean = true,
    height: Dp = 46.dp,
) {
    val p = Snw.palette
    val shape = RoundedCornerShape(10.dp)
    // Picks the style's enabled colours. Both are replaced when disabled: the fill by `p.bg2` and
    // the text by `p.txLo`, for every style alike.
    val (bg, fg) = when (style) {
        SnwButtonStyle.Primary -> p.red to Color.White
        SnwButtonStyle.Secondary -> p.bg3 to p.txHi
        SnwButtonStyle.Ghost -> Color.Transparent to p.tx
    }
    // `clip` runs before `background` so the fill follows the rounded shape. `padding` comes after
    // `clickable`, so touches land anywhere in the box, padding included.
    Box(
        modifier.height(height).clip(shape)
            .background(if (enabled) bg else p.bg2)
            .border(1.dp, if (style == SnwButtonStyle.Primary) Color.Transparent else p.line2, shape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 18.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, color = if (enabled) fg else p.txLo, style = MaterialTheme.typography.labelLarge)
    }
}
