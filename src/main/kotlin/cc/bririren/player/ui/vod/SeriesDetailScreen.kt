/*
 * SeriesDetailScreen gets a view model keyed by the series id and asks it to load that series.
 * Everything is then drawn from the view model's state in one LazyColumn. The order is a header
 * item (cover, info, favourite and the seasons heading), a season chooser with the episode count,
 * and then either one row per episode, a spinner or a none message. Tapping a season calls
 * selectSeason, and the screen shows whatever episode list the state then holds. Tapping an
 * episode reports its episode id and the series id. EpisodeRow draws one episode with its still,
 * number, title, plot and duration.
 */
package cc.bririren.player.ui.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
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
import cc.bririren.player.data.db.EpisodeEntity
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.series_episodes_count
import cc.bririren.player.resources.series_season
import cc.bririren.player.resources.series_seasons
import cc.bririren.player.resources.vod_favorite_short
import cc.bririren.player.resources.vod_none
import cc.bririren.player.resources.vod_year
import cc.bririren.player.ui.common.SnwBackHandler
import cc.bririren.player.ui.common.SnwButton
import cc.bririren.player.ui.common.SnwButtonStyle
import cc.bririren.player.ui.theme.Snw
import coil3.compose.AsyncImage
import org.jetbrains.compose.resources.stringResource

/** Series details: info, favourite, the seasons and the episodes of the chosen one. */
@Composable
fun SeriesDetailScreen(seriesId: Int, onBack: () -> Unit, onPlayEpisode: (Int, Int) -> Unit) {
    // One view model per series id. It needs only the content source.
    val vm = viewModel(key = "series-$seriesId") { SeriesDetailViewModel(Graph.content) }
    val s by vm.state.collectAsState()
    // load reruns only when seriesId changes, not on every recomposition.
    LaunchedEffect(seriesId) { vm.load(seriesId) }
    SnwBackHandler { onBack() }
    val p = Snw.palette
    // A single lazy list, so long episode lists are composed only as they scroll into view. The
    // header scrolls away with them.
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(p.bg0),
        contentPadding = PaddingValues(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The whole header is one list item, so it is composed and scrolled as a block.
        item {
            BackButton(onBack)
            Row(horizontalArrangement = Arrangement.spacedBy(28.dp)) {
                AsyncImage(
                    model = s.cover,
                    contentDescription = s.title,
                    modifier = Modifier.size(200.dp, 300.dp).clip(RoundedCornerShape(14.dp)).background(p.bg2),
                    contentScale = ContentScale.Crop,
                )
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Text(s.title, color = p.txHi, style = MaterialTheme.typography.displayMedium)
                    Row(horizontalArrangement = Arrangement.spacedBy(22.dp)) {
                        Fact(Res.string.vod_year, s.releaseDate.take(4))
                        Rating(s.rating)
                    }
                    Credits(s.genre, s.director, s.cast, s.plot)
                    SnwButton(
                        stringResource(Res.string.vod_favorite_short), vm::toggleFavorite,
                        style = if (s.isFavorite) SnwButtonStyle.Primary else SnwButtonStyle.Ghost,
                    )
                }
            }
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(Res.string.series_seasons),
                color = p.txHi,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        // A horizontal LazyRow can sit inside the vertical LazyColumn because they scroll in
        // different directions.
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The season equal to selectedSeason gets the redSoft fill and brighter text.
                // Every other season uses bg2.
                items(s.seasons) { season ->
                    val on = season == s.selectedSeason
                    // Padding comes last, so the tap area and the fill include the 14dp-by-8dp
                    // inset around the label.
                    Text(
                        stringResource(Res.string.series_season, season),
                        Modifier.clip(RoundedCornerShape(8.dp)).background(if (on) p.redSoft else p.bg2)
                            .clickable { vm.selectSeason(season) }.padding(horizontal = 14.dp, vertical = 8.dp),
                        color = if (on) p.txHi else p.tx, style = MaterialTheme.typography.titleSmall,
                    )
                }
            }
            // The count is the size of the current episode list, so it reads 0 until episodes
            // arrive and also when a season has none.
            Text(
                text = stringResource(Res.string.series_episodes_count, s.episodes.size),
                modifier = Modifier.padding(top = 10.dp),
                color = p.txMid,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        when {
            // Non-empty episodes win regardless of the loaded flag. Rows are keyed by episode id.
            // The callback passes the episode id first, then the series id.
            s.episodes.isNotEmpty() -> items(s.episodes, key = { it.episodeId }) {
                EpisodeRow(it) { onPlayEpisode(it.episodeId, s.id) }
            }
            // Until the episodes arrive.
            !s.loaded -> item { CircularProgressIndicator(Modifier.padding(24.dp).size(28.dp), color = p.red) }
            else -> item {
                Text(
                    text = stringResource(Res.string.vod_none),
                    modifier = Modifier.padding(24.dp),
                    color = p.txMid,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
    }
}

/** One episode: still, number and title, plot line and duration. */
@Composable
private fun EpisodeRow(e: EpisodeEntity, onClick: () -> Unit) {
    val p = Snw.palette
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(p.bg2)
            .clickable(onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 128×72 box with a bg3 fill holds the row's layout and shows a placeholder when
        // the still is missing or loading.
        Box(Modifier.size(128.dp, 72.dp).clip(RoundedCornerShape(8.dp)).background(p.bg3)) {
            // No content description, because the title text beside the still already names the
            // episode.
            AsyncImage(e.image, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
        Spacer(Modifier.width(14.dp))
        Column(Modifier.weight(1f)) {
            Text(
                text = "${e.episodeNum}. ${e.title}",
                color = p.txHi,
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
            )
            // The plot line is omitted entirely when it is blank and is capped at two lines
            // otherwise.
            if (e.plot.isNotBlank()) {
                Text(
                    text = e.plot,
                    color = p.txMid,
                    style = MaterialTheme.typography.bodySmall,
                    maxLines = 2,
                )
            }
        }
        // The duration appears only when positive. For example, 2640 seconds shows as "44:00"
        // through clock.
        if (e.durationSecs > 0) {
            Text(
                text = clock(e.durationSecs * 1000L),
                color = p.txLo,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
