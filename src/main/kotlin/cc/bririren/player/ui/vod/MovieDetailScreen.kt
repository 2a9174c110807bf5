/*
 * MovieDetailScreen gets a view model keyed by the movie id and asks it to load that movie. It
 * then renders the view model's state: a dimmed backdrop, the poster, an info column and the
 * action buttons. Play actions report the movie id together with a flag saying whether to resume.
 * Fact, Rating, Credits, BackButton and clock are package-internal building blocks, and the series
 * detail screen uses them too. Fact and Rating hide themselves when there is no value. clock turns
 * milliseconds into the h:mm:ss or m:ss text shown for durations and resume points.
 */
package cc.bririren.player.ui.vod

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import cc.bririren.player.core.Graph
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.back
import cc.bririren.player.resources.vod_cast
import cc.bririren.player.resources.vod_director
import cc.bririren.player.resources.vod_duration
import cc.bririren.player.resources.vod_favorite_short
import cc.bririren.player.resources.vod_genre
import cc.bririren.player.resources.vod_play
import cc.bririren.player.resources.vod_restart
import cc.bririren.player.resources.vod_resume
import cc.bririren.player.resources.vod_year
import cc.bririren.player.ui.common.SnwBackHandler
import cc.bririren.player.ui.common.SnwButton
import cc.bririren.player.ui.common.SnwButtonStyle
import cc.bririren.player.ui.theme.Snw
import coil3.compose.AsyncImage
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** Movie details: the server's info, favourite, play from the resume point or from the start. */
@Composable
fun MovieDetailScreen(movieId: Int, onBack: () -> Unit, onPlay: (Int, Boolean) -> Unit) {
    // The view model is keyed per movie id, so each movie keeps its own state while it stays in
    // the store.
    val vm = viewModel(key = "movie-$movieId") { MovieDetailViewModel(Graph.content, Graph.api, Graph.prefs) }
    val s by vm.state.collectAsState()
    // load runs when the screen enters composition and again whenever movieId changes. Ordinary
    // recompositions with the same id do not rerun it.
    LaunchedEffect(movieId) { vm.load(movieId) }
    SnwBackHandler { onBack() }
    val p = Snw.palette
    Box(Modifier.fillMaxSize().background(p.bg0)) {
        // Declared first in the Box, so the backdrop sits behind the scrolling column. It is drawn
        // at 25% opacity.
        AsyncImage(
            model = s.backdrop,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(360.dp).alpha(0.25f),
            contentScale = ContentScale.Crop,
        )
        // Scroll comes before padding, so the 24dp inset scrolls along with the content.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp)) {
            BackButton(onBack)
            Row(horizontalArrangement = Arrangement.spacedBy(28.dp)) {
                AsyncImage(
                    model = s.poster,
                    contentDescription = s.title,
                    modifier = Modifier.size(220.dp, 330.dp).clip(RoundedCornerShape(14.dp)).background(p.bg2),
                    contentScale = ContentScale.Crop,
                )
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(s.title, color = p.txHi, style = MaterialTheme.typography.displayMedium)
                        // A small spinner sits beside the title for as long as the state says
                        // loading.
                        if (s.loading) {
                            Spacer(Modifier.width(14.dp))
                            CircularProgressIndicator(Modifier.size(20.dp), color = p.red, strokeWidth = 2.dp)
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(22.dp)) {
                        // Takes the year from the date text, for example "2019-05-03" becomes
                        // "2019". An empty date stays empty, and Fact then hides the line.
                        Fact(Res.string.vod_year, s.releaseDate.take(4))
                        Fact(
                            label = Res.string.vod_duration,
                            value = s.durationSecs.takeIf { it > 0 }?.let { clock(it * 1000L) }.orEmpty(),
                        )
                        Rating(s.rating)
                    }
                    Credits(s.genre, s.director, s.cast, s.plot)
                    Spacer(Modifier.height(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A saved position switches to Resume, Restart and a clear button. Resume
                        // passes true to onPlay, and Restart passes false. For example, positionMs
                        // 754000 labels Resume with "12:34".
                        if (s.positionMs > 0) {
                            SnwButton(
                                text = "${stringResource(Res.string.vod_resume)}  ${clock(s.positionMs)}",
                                onClick = { onPlay(s.id, true) },
                            )
                            SnwButton(
                                text = stringResource(Res.string.vod_restart),
                                onClick = { onPlay(s.id, false) },
                                style = SnwButtonStyle.Secondary,
                            )
                            // Clears the saved position; the buttons fall back to plain Play.
                            IconButton(onClick = vm::clearResume) { Icon(Icons.Filled.Close, null, tint = p.txMid) }
                        } else {
                            // With nothing to resume, there is one Play button that starts from
                            // the beginning.
                            SnwButton(stringResource(Res.string.vod_play), { onPlay(s.id, false) })
                        }
                        // The button style is the only sign of favourite state: Primary when the
                        // movie is a favourite, Ghost when it is not.
                        SnwButton(
                            stringResource(Res.string.vod_favorite_short), vm::toggleFavorite,
                            style = if (s.isFavorite) SnwButtonStyle.Primary else SnwButtonStyle.Ghost,
                        )
                    }
                }
            }
        }
    }
}

/** A labelled line of info; nothing when the server gave no value. */
@Composable
internal fun Fact(label: StringResource, value: String) {
    // Returning early emits nothing. Blank values, including whitespace-only ones, take no space.
    if (value.isBlank()) return
    val p = Snw.palette
    Row {
        // The fixed 90dp label width lines up the values when several Facts are stacked, as in
        // Credits.
        Text(stringResource(label), Modifier.width(90.dp), color = p.txLo, style = MaterialTheme.typography.labelLarge)
        Text(value, color = p.tx, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The star rating; nothing for an unrated title. */
@Composable
internal fun Rating(rating: Double) {
    // The rating is shown to one decimal, and a rating of 0 or below draws nothing.
    if (rating > 0) Text(text = "★ %.1f".format(rating), color = Snw.palette.amber, style = MaterialTheme.typography.titleMedium)
}

/** Genre, director and cast lines, then the plot. */
@Composable
internal fun Credits(genre: String, director: String, cast: String, plot: String) {
    // Credits has no container of its own, so these lines go straight into the caller's column and
    // take its spacing. Blank fields simply vanish.
    Fact(Res.string.vod_genre, genre)
    Fact(Res.string.vod_director, director)
    Fact(Res.string.vod_cast, cast)
    if (plot.isNotBlank()) Text(plot, color = Snw.palette.tx, style = MaterialTheme.typography.bodyLarge)
}

/**
 * A back arrow that mirrors itself in right-to-left layouts. It uses the back string as its
 * accessibility label and adds 8dp of space below.
 */
@Composable
internal fun BackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack, Modifier.padding(bottom = 8.dp)) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(Res.string.back), tint = Snw.palette.txHi)
    }
}

/** h:mm:ss or m:ss of a position. */
internal fun clock(ms: Long): String {
    // Integer division drops the leftover milliseconds. The hour form starts at 3600 seconds. For
    // example, 3725000 becomes "1:02:05" and 59999 becomes "0:59".
    val t = ms / 1000
    return if (t >= 3600) "%d:%02d:%02d".format(t / 3600, t % 3600 / 60, t % 60) else "%d:%02d".format(t / 60, t % 60)
}
