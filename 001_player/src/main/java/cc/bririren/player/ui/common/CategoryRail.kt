package cc.bririren.player.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cc.bririren.player.ui.live.CategoryItem
import cc.bririren.player.ui.theme.Snw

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
  val p = Snw.palette
  // Background precedes padding, so it also fills the 18dp vertical gap.
  LazyColumn(
    modifier.background(p.bg1).padding(vertical = 18.dp),
    contentPadding = PaddingValues(horizontal = 16.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp),
  ) {
    // Category ids must be unique, since LazyColumn rejects duplicate keys; keying by id also
    // keeps each row's state with its category when the list reorders.
    items(categories, key = { it.id }) { item ->
      CategoryRow(item.id, item.name, selected == item.id, p, { onSelect(item.id) })
    }
  }
}
