/*
 * Renders the programme guide as a time grid fed by GuideViewModel state: categories, the selected
 * category, channels, programme lists keyed by `epgChannelId`, and the start of the visible time
 * window. The screen reports the visible row range back to the view model as the list scrolls. It
 * lays out every programme and the header labels through one shared mapping from epoch
 * milliseconds to a horizontal Dp offset. A click on a programme goes through `onProgramme`, which
 * compares the programme against the current time to choose live playback, archive playback or a
 * short note. The arrow buttons and Now move the window only by calling the view model.
 */
package cc.bririren.player.ui.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.KeyboardDoubleArrowLeft
import androidx.compose.material.icons.filled.KeyboardDoubleArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import cc.bririren.player.core.Graph
import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.EpgEntity
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.guide_no_data
import cc.bririren.player.resources.guide_not_in_archive
import cc.bririren.player.resources.guide_now
import cc.bririren.player.resources.guide_today
import cc.bririren.player.resources.guide_tomorrow
import cc.bririren.player.resources.guide_yesterday
import cc.bririren.player.resources.live_no_channels
import cc.bririren.player.resources.live_no_favorites
import cc.bririren.player.resources.loading
import cc.bririren.player.ui.common.CategoryRail
import cc.bririren.player.ui.common.CategoryRailWidth
import cc.bririren.player.ui.common.SnwButton
import cc.bririren.player.ui.common.SnwButtonStyle
import cc.bririren.player.ui.live.CategoryItem
import cc.bririren.player.ui.theme.Snw
import coil3.compose.AsyncImage
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The time axis starts after this fixed column. Full-width layers such as the header and the now
 * line add it to `x`, while programme boxes sit in a box already placed after the column and do
 * not.
 */
private val ChannelColumn = 220.dp
private val RowHeight = 64.dp
/**
 * Uses a 24-hour clock, so 21:05 rather than 9:05.
 */
private val HourMinute = DateTimeFormatter.ofPattern("HH:mm")

/**
 * The guide: the category rail and a grid of programmes, channels as rows and the
 * [GuideViewModel.WINDOW_SPAN_MS] window across. A programme on now plays live; a past one
 * plays from the archive where the channel keeps one.
 */
@Composable
fun GuideScreen(onPlay: (Int) -> Unit, onArchive: (Int, Long, Int) -> Unit) {
    val vm = viewModel { GuideViewModel(Graph.content, Graph.epg) }
    val categories by vm.categories.collectAsState()
    val selected by vm.selectedCategory.collectAsState()
    val channels by vm.channels.collectAsState()
    val grid by vm.grid.collectAsState()
    val windowStart by vm.windowStart.collectAsState()
    // Holds a message shown beside the day label. The effect keyed on it clears it after 3 s, and
    // setting a different message restarts the timer. Setting the same message again while it is
    // shown does not restart the timer, because the key is unchanged.
    var note by remember { mutableStateOf<StringResource?>(null) }
    LaunchedEffect(note) { if (note != null) { delay(3_000); note = null } }
    val p = Snw.palette
    val listState = rememberLazyListState()
    // `snapshotFlow` emits only when the first or last visible index changes, so the view model
    // hears about real scroll changes and not every frame. An empty list reports the pair (0, 0).
    LaunchedEffect(listState) {
        snapshotFlow {
            listState.layoutInfo.visibleItemsInfo.let {
                (it.firstOrNull()?.index ?: 0) to (it.lastOrNull()?.index ?: 0)
            }
        }.collect { (first, last) -> vm.onVisibleRows(first, last) }
    }
    // The window is treated as half-open: a time equal to `windowEnd` counts as outside it.
    val windowEnd = windowStart + GuideViewModel.WINDOW_SPAN_MS
    // Programmes that have not started match no branch, so tapping them does nothing. For an
    // archive request the duration is whole minutes, truncated. For example, a programme ending
    // 5_430_000 ms after it starts gives 90 minutes, and the start is passed in epoch ms.
    val onProgramme = { ch: ChannelEntity, e: EpgEntity ->
        val now = System.currentTimeMillis()
        when {
            now >= e.start && now < e.endsAt -> onPlay(ch.streamId)
            e.endsAt <= now && ch.hasArchive -> onArchive(ch.streamId, e.start, ((e.endsAt - e.start) / 60_000).toInt())
            // Past programmes on channels without an archive only set the note, which shows and
            // then clears itself.
            e.endsAt <= now -> note = Res.string.guide_not_in_archive
        }
    }
    Row(Modifier.fillMaxSize().background(p.bg0)) {
        CategoryRail(categories, selected, vm::selectCategory, Modifier.width(CategoryRailWidth).fillMaxHeight())
        Column(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(dayLabel(windowStart), color = p.txHi, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.width(12.dp))
                note?.let { Text(stringResource(it), color = p.amber, style = MaterialTheme.typography.bodyMedium) }
                Spacer(Modifier.weight(1f))
                NavIcon(Icons.Filled.KeyboardDoubleArrowLeft) { vm.shiftDay(-1) }
                NavIcon(Icons.Filled.ChevronLeft) { vm.shiftWindow(-1) }
                SnwButton(
                    text = stringResource(Res.string.guide_now),
                    onClick = vm::jumpToNow,
                    style = SnwButtonStyle.Secondary,
                    height = 36.dp,
                )
                NavIcon(Icons.Filled.ChevronRight) { vm.shiftWindow(1) }
                NavIcon(Icons.Filled.KeyboardDoubleArrowRight) { vm.shiftDay(1) }
            }
            when {
                // An empty category list is read as still loading, and that check comes first. An
                // empty channel list shows the favourites message only when the favourites
                // category is selected.
                categories.isEmpty() -> EmptyText(stringResource(Res.string.loading))
                channels.isEmpty() -> EmptyText(
                    text = stringResource(
                        if (selected == CategoryItem.FAVORITES) Res.string.live_no_favorites
                        else Res.string.live_no_channels,
                    ),
                )
                else -> BoxWithConstraints(Modifier.fillMaxSize()) {
                    // `x` clamps a time into the window and scales it across the axis width. A
                    // time a quarter of the way into the window lands at a quarter of `span`, for
                    // example 150dp of a 600dp span. Times before the window map to 0 and times
                    // after it map to `span`.
                    val span = maxWidth - ChannelColumn
                    fun x(ms: Long): Dp =
                        span * ((ms.coerceIn(windowStart, windowEnd) - windowStart).toFloat() /
                            GuideViewModel.WINDOW_SPAN_MS)
                    Column {
                        Box(Modifier.fillMaxWidth().height(28.dp)) {
                            // There is one label per slot, counted by integer division, so a
                            // trailing partial slot gets no label.
                            for (slot in 0 until (GuideViewModel.WINDOW_SPAN_MS / GuideViewModel.SLOT_MS).toInt()) {
                                val t = windowStart + slot * GuideViewModel.SLOT_MS
                                Text(
                                    text = clock(t),
                                    modifier = Modifier.offset(ChannelColumn + x(t) + 6.dp),
                                    color = p.txMid,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                        }
                        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            // Rows are keyed by `streamId`, but programmes are looked up by
                            // `epgChannelId`. Channels sharing an EPG id therefore show the same
                            // programmes, and a missing entry becomes an empty list, which shows
                            // the no-data text.
                            items(channels, key = { it.streamId }) { ch ->
                                GuideRow(ch, grid[ch.epgChannelId].orEmpty(), ::x, onProgramme)
                            }
                        }
                    }
                    // The current time is read during composition, so the red line does not
                    // advance on its own; it moves only when this composable recomposes. It spans
                    // the full height, the header included, and is drawn only while now falls
                    // inside the window.
                    val now = System.currentTimeMillis()
                    if (now in windowStart until windowEnd) {
                        Box(Modifier.offset(ChannelColumn + x(now)).width(2.dp).fillMaxHeight().background(p.red))
                    }
                }
            }
        }
    }
}

/** One channel row: logo and name, then its programmes placed on the time axis by [x]. */
@Composable
private fun GuideRow(
    ch: ChannelEntity,
    programmes: List<EpgEntity>,
    x: (Long) -> Dp,
    onClick: (ChannelEntity, EpgEntity) -> Unit,
) {
    val p = Snw.palette
    // Read once per composition, this time decides each box's colour: `redSoft` while live, `bg1`
    // once ended, `bg3` before it starts.
    val now = System.currentTimeMillis()
    Row(Modifier.fillMaxWidth().height(RowHeight)) {
        Row(
            modifier = Modifier
                .width(ChannelColumn)
                .fillMaxHeight()
                .padding(end = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(p.bg2)
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 40×28dp logo is fitted without cropping. The name gets up to two lines inside
            // the 220dp column, which includes the 4dp end gap.
            AsyncImage(ch.icon, null, Modifier.size(40.dp, 28.dp), contentScale = ContentScale.Fit)
            Spacer(Modifier.width(10.dp))
            Text(ch.name, color = p.txHi, style = MaterialTheme.typography.titleSmall, maxLines = 2)
        }
        Box(Modifier.weight(1f).fillMaxHeight()) {
            // The no-data text appears only when the list is empty; otherwise the loop below draws
            // every programme it is given.
            if (programmes.isEmpty()) {
                Text(
                    text = stringResource(Res.string.guide_no_data),
                    modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp),
                    color = p.txLo,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // Width is the clamped span minus a 3dp gap, floored at zero. A programme lying wholly
            // outside the window has both ends clamped to the same edge and so gets zero width.
            // One that crosses a window edge is cut at that edge.
            programmes.forEach { e ->
                val live = now >= e.start && now < e.endsAt
                Column(
                    modifier = Modifier
                        .offset(x(e.start))
                        .width((x(e.endsAt) - x(e.start) - 3.dp).coerceAtLeast(0.dp))
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(8.dp))
                        .background(if (live) p.redSoft else if (e.endsAt <= now) p.bg1 else p.bg3)
                        .clickable { onClick(ch, e) }
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                ) {
                    Text(
                        text = e.title,
                        color = if (live) p.txHi else p.tx,
                        style = MaterialTheme.typography.titleSmall,
                        maxLines = 1,
                    )
                    // Shows the programme's real start and end times, even when its box is cut at
                    // a window edge.
                    Text(
                        text = "${clock(e.start)} – ${clock(e.endsAt)}",
                        color = p.txLo,
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

@Composable
private fun NavIcon(icon: androidx.compose.ui.graphics.vector.ImageVector, onClick: () -> Unit) {
    // Tinted with the palette's regular text colour and given no content description.
    IconButton(onClick = onClick) { Icon(icon, null, tint = Snw.palette.tx) }
}

/** Yesterday, today or tomorrow by name; other days as a date. */
@Composable
private fun dayLabel(ms: Long): String {
    // Both this day and today are taken in the system zone, so the difference in epoch days is a
    // calendar-day count.
    val day = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).toLocalDate()
    return when (day.toEpochDay() - LocalDate.now().toEpochDay()) {
        -1L -> stringResource(Res.string.guide_yesterday)
        // Only the offsets -1, 0 and 1 get names. Any other day is formatted with the "EEE d MMM"
        // pattern in the default locale.
        0L -> stringResource(Res.string.guide_today)
        1L -> stringResource(Res.string.guide_tomorrow)
        else -> day.format(DateTimeFormatter.ofPattern("EEE d MMM"))
    }
}

/**
 * Formats in the system zone, like `dayLabel`, so the header labels and programme times agree with
 * the day shown.
 */
private fun clock(ms: Long): String = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()).format(HourMinute)

@Composable
private fun EmptyText(text: String) {
    // Centres the message in all the space left below the header.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, color = Snw.palette.txMid, style = MaterialTheme.typography.bodyLarge)
    }
}
