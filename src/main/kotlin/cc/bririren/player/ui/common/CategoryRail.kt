/*
 * Shows categories as a vertical, selectable list. CategoryRail lays out one CategoryRow per item
 * and marks a row selected when its id equals `selected`. A tapped row reports its id through
 * `onSelect`. The caller owns the selection state and must pass the new id back in as `selected`.
 */
package cc.bririren.player.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cc.bririren.player.ui.live.CategoryItem
import cc.bririren.player.ui.theme.Snw
import cc.bririren.player.ui.theme.SnwPalette
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Neither dimension is read in this file; the rail's own width comes from the caller's `modifier`.
 */
val CategoryRailBreakpoint = 840.dp
val CategoryRailWidth = 280.dp

/** Vertical list of categories, keyed by category id. */
@Composable
fun CategoryRail(
  categories: List<CategoryItem>,
  selected: Int,
  onSelect: (Int) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The palette is read once here and handed to every row.
  val p = Snw.palette
  LazyColumn(
    modifier.background(p.bg1).padding(vertical = 18.dp),
    contentPadding = PaddingValues(horizontal = 16.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    // Lazy-list keys must be unique, so duplicate category ids would fail at runtime. If
    // `selected` matches no id, no row is highlighted.
    items(categories, key = { it.id }) { item ->
      CategoryRow(item.id, item.name, selected == item.id, p, { onSelect(item.id) }, item.nameRes, item.count)
    }
  }
}

/** One row of [CategoryRail]: the name (or its resource title) and the count, highlighted when selected. */
@Composable
fun CategoryRow(
  id: Int,
  name: String?,
  selected: Boolean,
  p: SnwPalette,
  onClick: () -> Unit,
  nameRes: StringResource? = null,
  count: Int = 0,
) {
  // The clip comes before the background and the click so both keep the rounded corners. The
  // padding comes after the click, so the padded area also takes taps.
  Row(
    Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp))
      .background(if (selected) p.redSoft else Color.Transparent)
      .clickable(onClick = onClick)
      .padding(horizontal = 14.dp, vertical = 10.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A resource title wins over `name`; with neither, the text is empty. The weight pushes the
    // count to the row's end.
    Text(
      nameRes?.let { stringResource(it) } ?: name.orEmpty(),
      Modifier.weight(1f),
      color = if (selected) p.txHi else p.tx, style = MaterialTheme.typography.titleSmall, maxLines = 1,
    )
    // A count of 0 is not shown: catalogue categories carry none.
    if (count > 0) Text("$count", color = if (selected) p.red else p.txLo, style = MaterialTheme.typography.labelMedium)
  }
}
