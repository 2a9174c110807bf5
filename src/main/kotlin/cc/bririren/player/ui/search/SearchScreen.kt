/*
 * Shows a search field with results grouped into live channels, movies and series. Each change to
 * the query restarts one effect, which clears the results when the query is blank and otherwise
 * waits and then stores the three lists from `searchContent`. Rendering depends only on `results`:
 * null shows a prompt, three empty lists show a no-results hint, and anything else shows a
 * vertical list. Channels appear as rows, while movies and series are each reduced to (id, name,
 * image) triples and shown as horizontal poster strips.
 */
package cc.bririren.player.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cc.bririren.player.core.Graph
import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.MovieEntity
import cc.bririren.player.data.db.SeriesEntity
import cc.bririren.player.data.repo.searchContent
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.search_empty
import cc.bririren.player.resources.search_hint
import cc.bririren.player.resources.search_no_results
import cc.bririren.player.resources.search_section_live
import cc.bririren.player.resources.search_section_movies
import cc.bririren.player.resources.search_section_series
import cc.bririren.player.ui.theme.Snw
import coil3.compose.AsyncImage
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** Search across channels, movies and series, in three sections. */
@Composable
fun SearchScreen(onPlayLive: (Int) -> Unit, onOpenMovie: (Int) -> Unit, onOpenSeries: (Int) -> Unit) {
    // `rememberSaveable` keeps the typed text across recreation, while `results` uses plain
    // `remember` and starts as null again; the effect runs on first composition with the restored
    // query and fills it back in.
    var query by rememberSaveable { mutableStateOf("") }
    var results by remember {
        mutableStateOf<Triple<List<ChannelEntity>, List<MovieEntity>, List<SeriesEntity>>?>(null)
    }
    // Keying on `query` cancels the running effect on every keystroke. For example, typing "a",
    // "ab" and "abc" quickly cancels the first two during their delays, so only "abc" is searched,
    // 300 ms after the last key.
    LaunchedEffect(query) {
        // Waits for a pause in typing before asking the database.
        if (query.isBlank()) { results = null; return@LaunchedEffect }
        delay(300)
        results = Graph.content.searchContent(query)
    }
    val p = Snw.palette
    Column(Modifier.fillMaxSize().background(p.bg0).padding(horizontal = 24.dp)) {
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(vertical = 18.dp),
            placeholder = { Text(stringResource(Res.string.search_hint)) },
            leadingIcon = { Icon(Icons.Filled.Search, null) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = p.red,
                unfocusedBorderColor = p.line2,
                cursorColor = p.red,
            ),
        )
        // `results` is a delegated property and cannot be smart-cast, so a local copy lets the
        // branches below treat it as non-null.
        val r = results
        when {
            r == null -> Hint(stringResource(Res.string.search_empty))
            // This branch is reached only after a search finished and all three lists came back
            // empty.
            r.first.isEmpty() && r.second.isEmpty() && r.third.isEmpty() ->
                Hint(stringResource(Res.string.search_no_results))
            else -> LazyColumn(
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                if (r.first.isNotEmpty()) {
                    item { Section(Res.string.search_section_live) }
                    // Keys must be unique and stable within the LazyColumn so rows keep their
                    // identity when results change. The "l" prefix makes each key a string built
                    // from the stream id.
                    items(r.first, key = { "l${it.streamId}" }) { ch ->
                        Row(
                            Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(p.bg2)
                                .clickable { onPlayLive(ch.streamId) }.padding(horizontal = 14.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // `Fit` shows the whole logo inside the 48×32 dp box without cropping.
                            AsyncImage(ch.icon, null, Modifier.size(48.dp, 32.dp), contentScale = ContentScale.Fit)
                            Spacer(Modifier.width(14.dp))
                            Text(ch.name, color = p.txHi, style = MaterialTheme.typography.titleSmall, maxLines = 1)
                        }
                    }
                }
                if (r.second.isNotEmpty()) {
                    item { Section(Res.string.search_section_movies) }
                    // The whole movie strip is a single LazyColumn item that holds its own
                    // LazyRow. Mapping to triples lets movies and series share `Posters`.
                    item { Posters(r.second.map { Triple(it.streamId, it.name, it.icon) }, onOpenMovie) }
                }
                if (r.third.isNotEmpty()) {
                    item { Section(Res.string.search_section_series) }
                    // Series use `seriesId` and `cover` where movies use `streamId` and `icon`, so
                    // `onOpenSeries` receives a series id.
                    item { Posters(r.third.map { Triple(it.seriesId, it.name, it.cover) }, onOpenSeries) }
                }
            }
        }
    }
}

@Composable
private fun Section(title: StringResource) {
    Text(
        text = stringResource(title),
        modifier = Modifier.padding(top = 14.dp, bottom = 4.dp),
        color = Snw.palette.txHi,
        style = MaterialTheme.typography.headlineSmall,
    )
}

/** A row of posters given as (id, name, image). */
@Composable
private fun Posters(items: List<Triple<Int, String, String>>, onOpen: (Int) -> Unit) {
    val p = Snw.palette
    LazyRow(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
        // Items are keyed by id, so two entries with the same id in one strip would break the
        // LazyRow's unique-key rule.
        items(items, key = { it.first }) { (id, name, image) ->
            Column(Modifier.width(130.dp).clip(RoundedCornerShape(10.dp)).clickable { onOpen(id) }) {
                AsyncImage(
                    model = image,
                    contentDescription = name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2f / 3f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(p.bg2),
                    contentScale = ContentScale.Crop,
                )
                // Titles wrap to at most two lines, so cards in a strip stay close to the same
                // height.
                Text(
                    text = name,
                    modifier = Modifier.padding(top = 6.dp),
                    color = p.tx,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 2,
                )
            }
        }
    }
}

@Composable
private fun Hint(text: String) {
    // `fillMaxSize` takes the space left under the text field, so the hint sits centred in that
    // area.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, color = Snw.palette.txMid, style = MaterialTheme.typography.bodyLarge)
    }
}
