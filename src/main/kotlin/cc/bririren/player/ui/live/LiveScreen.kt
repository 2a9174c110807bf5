/*
 * Shows live channels for the selected category. LiveScreen collects categories, the selection,
 * channels, favourite ids and a map of current programmes keyed by `epgChannelId` from
 * LiveViewModel, and renders one ChannelRow per channel. It also watches the last channel id in
 * prefs and asks the view model to reveal that channel whenever the id changes. Tapping a row
 * passes the stream id to `onPlay`, and the heart toggles the favourite through the view model.
 */
package cc.bririren.player.ui.live

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import cc.bririren.player.core.Graph
import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.EpgEntity
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.live_channel_count
import cc.bririren.player.resources.live_no_channels
import cc.bririren.player.resources.live_no_epg
import cc.bririren.player.resources.live_no_favorites
import cc.bririren.player.resources.live_now
import cc.bririren.player.resources.loading
import cc.bririren.player.resources.player_favorite_add
import cc.bririren.player.resources.player_favorite_remove
import cc.bririren.player.ui.common.CategoryRail
import cc.bririren.player.ui.common.CategoryRailWidth
import cc.bririren.player.ui.theme.Snw
import coil3.compose.AsyncImage
import org.jetbrains.compose.resources.stringResource

/** Live TV: the category rail and the channels of the selected category with what is on now. */
@Composable
fun LiveScreen(onPlay: (Int) -> Unit) {
    val vm = viewModel { LiveViewModel(Graph.content, Graph.epg) }
    val categories by vm.categories.collectAsState()
    val selected by vm.selectedCategory.collectAsState()
    val channels by vm.channels.collectAsState()
    val favorites by vm.favoriteIds.collectAsState()
    val nowPlaying by vm.nowPlaying.collectAsState()
    // The value starts as null until prefs first emits. The effect runs once for each distinct
    // value, and does nothing for null.
    val lastChannelId by Graph.prefs.lastChannelId.collectAsState(null)
    LaunchedEffect(lastChannelId) { lastChannelId?.let(vm::revealChannel) }
    val p = Snw.palette
    Row(Modifier.fillMaxSize().background(p.bg0)) {
        CategoryRail(categories, selected, vm::selectCategory, Modifier.width(CategoryRailWidth).fillMaxHeight())
        Column(Modifier.fillMaxSize().padding(horizontal = 24.dp)) {
            // Counts the channels of the selected category. It is rendered even while loading,
            // when it shows 0.
            Text(
                stringResource(Res.string.live_channel_count, channels.size),
                Modifier.padding(vertical = 18.dp),
                color = p.txMid, style = MaterialTheme.typography.labelMedium,
            )
            // Checks run in the same order as the guide: empty categories mean loading, even if
            // channels are empty too, and the favourites message appears only for that category.
            when {
                categories.isEmpty() -> EmptyText(stringResource(Res.string.loading))
                channels.isEmpty() -> EmptyText(
                    stringResource(
                        if (selected == CategoryItem.FAVORITES) Res.string.live_no_favorites
                        else Res.string.live_no_channels,
                    ),
                )
                else -> LazyColumn(
                    contentPadding = PaddingValues(bottom = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Keyed by `streamId`, rows keep their identity when the list changes. A
                    // channel with no entry in `nowPlaying` gets null, and its row shows the
                    // no-EPG text.
                    items(channels, key = { it.streamId }) { ch ->
                        ChannelRow(
                            ch = ch,
                            now = nowPlaying[ch.epgChannelId],
                            favorite = ch.streamId in favorites,
                            onClick = { onPlay(ch.streamId) },
                            onFavorite = { vm.toggleFavorite(ch) },
                        )
                    }
                }
            }
        }
    }
}

/** One channel: logo, number, name, the programme on now, and the favourite toggle. */
@Composable
private fun ChannelRow(
    ch: ChannelEntity,
    now: EpgEntity?,
    favorite: Boolean,
    onClick: () -> Unit,
    onFavorite: () -> Unit,
) {
    val p = Snw.palette
    // The row is clipped before its fill and click handling, so both follow the 12dp rounded
    // corners.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(p.bg2).clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 44dp width keeps logos and names aligned whatever the number of digits.
        Text("${ch.num}", Modifier.width(44.dp), color = p.txLo, style = MaterialTheme.typography.labelLarge)
        Box(
            modifier = Modifier.size(64.dp, 40.dp).clip(RoundedCornerShape(6.dp)).background(p.bg3),
            contentAlignment = Alignment.Center,
        ) {
            // The logo is fitted inside the 64×40dp plate with a 4dp inset. The `bg3` plate stays
            // visible around the logo, and alone when no image is drawn.
            AsyncImage(ch.icon, null, Modifier.fillMaxSize().padding(4.dp), contentScale = ContentScale.Fit)
        }
        Spacer(Modifier.width(14.dp))
        // Weight 1 gives the text all the remaining width, which keeps the favourite button at the
        // right edge.
        Column(Modifier.weight(1f)) {
            Text(ch.name, color = p.txHi, style = MaterialTheme.typography.titleMedium, maxLines = 1)
            if (now != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(Res.string.live_now),
                        color = p.red,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(now.title, color = p.tx, style = MaterialTheme.typography.bodyMedium, maxLines = 1)
                }
            } else {
                Text(
                    text = stringResource(Res.string.live_no_epg),
                    color = p.txLo,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                )
            }
        }
        // The description follows the state and names the action a tap will take: remove when it
        // is a favourite, add when it is not.
        IconButton(onClick = onFavorite) {
            Icon(
                if (favorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                stringResource(if (favorite) Res.string.player_favorite_remove else Res.string.player_favorite_add),
                tint = if (favorite) p.red else p.txMid,
            )
        }
    }
}

@Composable
private fun EmptyText(text: String) {
    // Centres the message in all the space left under the channel count.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, color = Snw.palette.txMid, style = MaterialTheme.typography.bodyLarge)
    }
}
