/*
 * MoviesScreen and SeriesScreen both hand a content type to CatalogueScreen, which does the work.
 * CatalogueScreen gets a view model for that type and collects three state flows from it:
 * categories, the selected category and the items. It draws a category rail on the left and,
 * beside it, either a status message or a lazy grid of poster cards. The rail sends its choice
 * back through selectCategory, and the screen redraws from whatever those flows emit next. Tapping
 * a poster passes that item's id to onOpen.
 */
package cc.bririren.player.ui.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import cc.bririren.player.core.Graph
import cc.bririren.player.data.db.ContentType
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.loading
import cc.bririren.player.resources.vod_none
import cc.bririren.player.ui.common.CategoryRail
import cc.bririren.player.ui.common.CategoryRailWidth
import cc.bririren.player.ui.theme.Snw
import coil3.compose.AsyncImage
import org.jetbrains.compose.resources.stringResource

/** Movies: Favourites, Recently added and the server's categories over a poster grid. */
@Composable
fun MoviesScreen(onPlay: (Int) -> Unit) = CatalogueScreen(type = ContentType.MOVIE, onOpen = onPlay)

/** Series: the same catalogue for content type 3; a poster opens the series. */
@Composable
fun SeriesScreen(onOpen: (Int) -> Unit) = CatalogueScreen(type = ContentType.SERIES, onOpen = onOpen)

/**
 * Shared body of the movie and series catalogues. The type picks both the view model instance and
 * the content it loads.
 */
@Composable
private fun CatalogueScreen(type: Int, onOpen: (Int) -> Unit) {
    // The key includes the type, so Movies and Series each get their own view model and never
    // share a selection or an item list. The factory lambda runs only when the store has no view
    // model under that key yet.
    val vm = viewModel(key = "catalogue-$type") { CatalogueViewModel(Graph.content, type) }
    val categories by vm.categories.collectAsState()
    val selected by vm.selectedCategory.collectAsState()
    val items by vm.items.collectAsState()
    val p = Snw.palette
    Row(Modifier.fillMaxSize().background(p.bg0)) {
        // The rail has a fixed width and the full height. Its selection callback goes straight to
        // the view model.
        CategoryRail(categories, selected, vm::selectCategory, Modifier.width(CategoryRailWidth).fillMaxHeight())
        // An empty item list means one of two things. With no categories yet, the screen shows the
        // loading text. Once categories exist, for example when the chosen category has no titles,
        // it shows vod_none instead.
        if (items.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = stringResource(if (categories.isEmpty()) Res.string.loading else Res.string.vod_none),
                    color = p.txMid,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        } else {
            // The grid fits as many columns of at least 150dp as the width allows. For example,
            // 1000dp wide minus 48dp of padding leaves 952dp. (952 + 16) / (150 + 16) gives 5
            // columns, which then share the spare width.
            LazyVerticalGrid(
                GridCells.Adaptive(150.dp),
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(24.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(18.dp),
            ) {
                // Keying by id ties each card's state and the scroll position to its item when the
                // list changes. The keys must be unique, so two items with the same id would make
                // the grid throw.
                items(items, key = { it.id }) { PosterCard(it) { onOpen(it.id) } }
            }
        }
    }
}

/** A poster with the title and, where the server gives one, the rating. */
@Composable
private fun PosterCard(item: CatalogueItem, onClick: () -> Unit) {
    val p = Snw.palette
    // Clipping before clickable keeps the press ripple inside the rounded corners.
    Column(Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick)) {
        // The 2:3 ratio makes a 150dp-wide card 225dp tall. The bg2 fill shows while the image
        // loads or if it fails.
        AsyncImage(
            item.poster, item.name,
            Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(12.dp)).background(p.bg2),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = item.name,
            modifier = Modifier.padding(top = 8.dp),
            color = p.txHi,
            style = MaterialTheme.typography.titleSmall,
            maxLines = 2,
        )
        // Builds the optional caption line. A rating of 0 or below and a blank genre both drop out
        // as null. For example, rating 7.46 with genre "Drama" gives "★ 7.5  ·  Drama", while
        // rating 0 with no genre gives "" and no line is drawn.
        val sub = listOfNotNull(
            item.rating.takeIf { it > 0 }?.let { "★ %.1f".format(it) },
            item.genre.ifBlank { null },
        ).joinToString("  ·  ")
        if (sub.isNotEmpty()) Text(sub, color = p.txMid, style = MaterialTheme.typography.bodySmall, maxLines = 1)
    }
}
