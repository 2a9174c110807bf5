/*
 * Draws one titled settings group as a rounded, bordered card whose caller-supplied content is
 * laid out in a column below the title.
 */
package cc.bririren.player.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import cc.bririren.player.ui.theme.Snw

/** One group of settings: a rounded card with its title over the content, laid out in a column. */
@Composable
internal fun SettingsSection(
    title: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    val p = Snw.palette
    val shape = RoundedCornerShape(14.dp)
    // Clip comes before background, so the fill follows the rounded corners. The border reuses the
    // same shape, so the outline matches the clip. Padding comes last, so the 20dp inset sits
    // inside the border and applies to both the title and the content.
    Column(Modifier.fillMaxWidth().clip(shape).background(p.bg2).border(1.dp, p.line, shape).padding(20.dp)) {
        Text(title, color = p.txHi, style = MaterialTheme.typography.titleMedium)
        // Fixed gap between the title and the first content item.
        Spacer(Modifier.height(12.dp))
        content()
    }
}
