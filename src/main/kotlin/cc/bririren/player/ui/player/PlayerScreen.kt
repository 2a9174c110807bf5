/*
 * Builds the full-screen player: it binds a PlayerViewModel to the shared engine, collects its
 * screen, playback and aspect flows, and stacks the picture, poster, error or spinner, top and
 * bottom bars, one side panel and an auto-next card in one Box. A single overlay value decides
 * which bars or panel show, and every key press or pointer event bumps a counter that restarts the
 * auto-hide timer. Seeking takes two forms: finite items get a bar over durationMs, while live
 * channels get a wall-clock bar over the view model's timeline window. Small private composables
 * draw the badge, icons, seek bar, panels and rows, and three helpers format times.
 */
package cc.bririren.player.ui.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.AspectRatio
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Chat
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Fullscreen
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import cc.bririren.player.core.Graph
import cc.bririren.player.data.db.EpgEntity
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.back
import cc.bririren.player.resources.cancel
import cc.bririren.player.resources.chat
import cc.bririren.player.resources.live_next
import cc.bririren.player.resources.live_now
import cc.bririren.player.resources.player_archive_badge
import cc.bririren.player.resources.player_aspect
import cc.bririren.player.resources.player_audio_track
import cc.bririren.player.resources.player_back_to_live
import cc.bririren.player.resources.player_catchup
import cc.bririren.player.resources.player_channels
import cc.bririren.player.resources.player_episode_label
import cc.bririren.player.resources.player_error
import cc.bririren.player.resources.player_favorite_add
import cc.bririren.player.resources.player_favorite_remove
import cc.bririren.player.resources.player_live_badge
import cc.bririren.player.resources.player_loading
import cc.bririren.player.resources.player_next_episode
import cc.bririren.player.resources.player_next_episode_in
import cc.bririren.player.resources.player_next_episode_now
import cc.bririren.player.resources.player_no_archive
import cc.bririren.player.resources.player_retry
import cc.bririren.player.resources.player_rewind
import cc.bririren.player.resources.player_speed
import cc.bririren.player.resources.player_speed_normal
import cc.bririren.player.resources.player_subtitles
import cc.bririren.player.resources.player_subtitles_off
import cc.bririren.player.resources.player_timeshift_badge
import cc.bririren.player.ui.common.SnwBackHandler
import cc.bririren.player.ui.common.SnwButton
import cc.bririren.player.ui.common.SnwButtonStyle
import cc.bririren.player.ui.common.awaitSeekGesture
import cc.bririren.player.ui.common.rememberWindowControls
import cc.bririren.player.ui.theme.Snw
import coil3.compose.AsyncImage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** Steps of the seek buttons and arrow keys: within a file, and along a live channel's archive. */
private const val SEEK_STEP_MS = 10_000L
/**
 * Passed to vm.nudge for live items, so one arrow press moves a minute instead of ten seconds.
 */
private const val LIVE_STEP_MS = 60_000L

/** The controls hide after this long without the pointer moving while playing. */
private const val OSD_HIDE_MS = 4_000L

/**
 * Plays [request] full size with its controls and panels; the [Overlay] in view picks what shows
 * over the picture. Space plays/pauses, left/right seek by a step, up/down zap.
 */
@Composable
fun PlayerScreen(request: PlayRequest, onBack: () -> Unit, onEnterPip: () -> Unit, isInPip: Boolean) {
    // The factory runs only when this owner holds no PlayerViewModel yet, so a later request
    // reuses it and is loaded through open.
    val vm = viewModel { PlayerViewModel(Graph.content, Graph.epg, Graph.prefs, Graph.playerEngine) }
    val screen by vm.screen.collectAsStateWithLifecycle()
    val playback by vm.playback.collectAsStateWithLifecycle()
    val aspect by vm.aspect.collectAsStateWithLifecycle()
    // Keyed on vm and bound to its scope; the DisposableEffect below leaves the session when this
    // screen leaves composition.
    val chat = remember(vm) { Graph.chatSession(vm.viewModelScope) }
    // Null hides the fullscreen button.
    val window = rememberWindowControls()
    val focus = remember { FocusRequester() }
    // One overlay at a time: Osd shows the bars, None the bare picture, and the rest are side
    // panels shown alongside the bars.
    var overlay by remember { mutableStateOf(Overlay.Osd) }
    // Its value carries no meaning; each key or pointer event increments it only to restart the
    // auto-hide effect.
    var activity by remember { mutableIntStateOf(0) }
    val p = Snw.palette
    val item = playback.item
    val channel = screen.channel

    // Re-runs when request changes, loading the new request into the same view model.
    LaunchedEffect(request) { vm.open(request) }
    // The keys reach the player unless the chat's fields hold the focus.
    LaunchedEffect(overlay) { if (overlay != Overlay.Chat) focus.requestFocus() }
    DisposableEffect(chat) { onDispose { chat.leave() } }
    // Any change to overlay, activity or play state cancels the pending delay and starts over;
    // while paused or with a panel open, the controls stay.
    LaunchedEffect(overlay, activity, playback.isPlaying) {
        if (overlay == Overlay.Osd && playback.isPlaying) {
            delay(OSD_HIDE_MS)
            overlay = Overlay.None
        }
    }
    // The resume position is written while the engine still holds the item.
    val leave = {
        vm.persistResume()
        onBack()
    }
    // Back first closes a panel to the bars, and leaves the screen only from the bars or the bare
    // picture.
    SnwBackHandler { if (overlay != Overlay.None && overlay != Overlay.Osd) overlay = Overlay.Osd else leave() }
    // sign is -1 or 1: live items move by a minute through nudge, everything else by ten seconds
    // through seekBy.
    val step = { sign: Int ->
        if (item?.isLive == true) vm.nudge(sign * LIVE_STEP_MS) else vm.seekBy(sign * SEEK_STEP_MS)
    }

    Box(
        Modifier.fillMaxSize().background(Color.Black)
            .focusRequester(focus).focusable()
            .onKeyEvent {
                // Only key-down events act; everything else returns false so it passes on.
                if (it.type != KeyEventType.KeyDown) return@onKeyEvent false
                when (it.key) {
                    Key.Spacebar -> vm.togglePlayPause()
                    Key.DirectionLeft -> step(-1)
                    Key.DirectionRight -> step(1)
                    Key.DirectionUp -> vm.zap(1)
                    Key.DirectionDown -> vm.zap(-1)
                    else -> return@onKeyEvent false
                }
                // Handled keys count as activity; unhandled ones already returned false above.
                activity++
                true
            }
            .pointerInput(Unit) {
                // Reads every event in the Initial pass without consuming it, so children still
                // get clicks and drags while any movement brings back the bars.
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent(PointerEventPass.Initial)
                        activity++
                        if (overlay == Overlay.None) overlay = Overlay.Osd
                    }
                }
            },
    ) {
        // Clicking the picture flips between bare picture and bars and takes focus back for the
        // keys; the null indication draws no ripple.
        VideoSurface(
            playback.playerGeneration, aspect,
            Modifier.fillMaxSize().clickable(remember { MutableInteractionSource() }, null) {
                focus.requestFocus()
                overlay = if (overlay == Overlay.None) Overlay.Osd else Overlay.None
            },
        )
        // The poster shows only until a video size arrives, so audio-only streams keep it, and
        // never over an error.
        if (screen.poster && playback.videoWidth == 0 && playback.error == null && !item?.artUrl.isNullOrBlank()) {
            AsyncImage(
                model = item?.artUrl,
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).size(180.dp).clip(RoundedCornerShape(12.dp)),
            )
        }
        val error = playback.error
        // The error branch comes first, so the spinner never shows beside the message.
        if (error != null) {
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(Res.string.player_error),
                    color = p.txHi,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Text(
                    text = error,
                    color = p.txLo,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(8.dp),
                )
                SnwButton(stringResource(Res.string.player_retry), { vm.retry() })
            }
        } else if (playback.isBuffering) {
            // Padded down so the spinner sits below the 180 dp poster centred above it.
            Column(
                modifier = Modifier.align(Alignment.Center).padding(top = 220.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(color = p.red)
                Text(stringResource(Res.string.player_loading), color = p.tx, modifier = Modifier.padding(top = 12.dp))
            }
        }
        // In picture-in-picture only the picture, poster and status stay; bars, panels and the
        // next-episode card are skipped.
        if (isInPip) return@Box

        if (overlay != Overlay.None) {
            Row(
                Modifier.fillMaxWidth().background(Color(0x99000000)).padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ControlIcon(Icons.AutoMirrored.Filled.ArrowBack, Res.string.back) { leave() }
                Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Badge(item, screen.archiveIsProgramme)
                        Text(
                            text = item?.title.orEmpty(),
                            color = p.txHi,
                            style = MaterialTheme.typography.headlineSmall,
                            maxLines = 1,
                        )
                    }
                    item?.detail?.takeIf { it.isNotBlank() }?.let {
                        Text(text = it, color = p.txMid, style = MaterialTheme.typography.bodyMedium)
                    }
                    // Archive and timeshift name the programme at the playhead, not the one airing now.
                    val onNow = if (item?.kind == PlaybackItem.Kind.ARCHIVE) vm.programmeAt(vm.playheadWallClock())
                    else screen.nowProgramme
                    onNow?.let {
                        Text(
                            text = "${stringResource(Res.string.live_now)}: ${span(it)}  ${it.title}",
                            color = p.tx,
                            style = MaterialTheme.typography.bodyMedium,
                            maxLines = 1,
                        )
                    }
                    // The next entry always comes from the screen state, even while an archive
                    // item plays.
                    screen.nextProgramme?.let {
                        Text(
                            text = "${stringResource(Res.string.live_next)}: ${span(it)}  ${it.title}",
                            color = p.txMid,
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = 1,
                        )
                    }
                }
            }
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color(0x99000000))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                // Read on each recomposition; when it is null, a live item gets no bar.
                val timeline = vm.timelineWindow()
                // Finite items with a known duration get a position bar, e.g. 30 s into 120 s
                // draws a quarter, and releasing at 0.5 seeks to 60000 ms.
                if (item != null && !item.isLive && playback.durationMs > 0) {
                    SeekBar(
                        fraction = playback.positionMs.toFloat() / playback.durationMs,
                        label = "${hms(playback.positionMs)} / ${hms(playback.durationMs)}",
                    ) {
                        vm.seekTo((it * playback.durationMs).toLong())
                    }
                } else if (item != null && timeline != null) {
                    // At least 1 ms so the division never hits zero; a release at fraction f seeks
                    // to first plus f times span, e.g. 0.5 over a 2-hour window lands one hour
                    // after first.
                    val span = (timeline.last - timeline.first).coerceAtLeast(1)
                    SeekBar(
                        fraction = (vm.playheadWallClock() - timeline.first).toFloat() / span,
                        label = "${clock(timeline.first)} – ${clock(timeline.last)}",
                    ) {
                        vm.seekToWallClock(timeline.first + (it * span).toLong())
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ControlIcon(
                        icon = if (playback.isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                        label = null,
                    ) { vm.togglePlayPause() }
                    // Seek buttons show for seekable items and for any channel with an archive,
                    // using the same step as the arrow keys.
                    if (item?.isSeekable == true || channel?.hasArchive == true) {
                        ControlIcon(Icons.Filled.Replay10, Res.string.player_rewind) { step(-1) }
                        ControlIcon(Icons.Filled.Forward10, null) { step(1) }
                    }
                    // Zapping, the channel list, favourites, catch-up and chat need a channel, so
                    // other items show none of them.
                    if (channel != null) {
                        ControlIcon(Icons.Filled.KeyboardArrowUp, null) { vm.zap(1) }
                        ControlIcon(Icons.Filled.KeyboardArrowDown, null) { vm.zap(-1) }
                        ControlIcon(Icons.AutoMirrored.Filled.List, Res.string.player_channels) {
                            overlay = Overlay.Channels
                        }
                        ControlIcon(
                            icon = if (screen.isFavorite) Icons.Filled.Star else Icons.Filled.StarBorder,
                            label = if (screen.isFavorite) Res.string.player_favorite_remove
                            else Res.string.player_favorite_add,
                            tint = if (screen.isFavorite) p.amber else p.txHi,
                        ) { vm.toggleFavorite() }
                        ControlIcon(Icons.Filled.History, Res.string.player_catchup) { overlay = Overlay.Archive }
                        // Back to live appears only while an archive item plays.
                        if (item?.kind == PlaybackItem.Kind.ARCHIVE) {
                            SnwButton(
                                text = stringResource(Res.string.player_back_to_live),
                                onClick = { vm.backToLive() },
                                style = SnwButtonStyle.Secondary,
                                height = 36.dp,
                            )
                        }
                        ControlIcon(Icons.Filled.Chat, Res.string.chat) { overlay = Overlay.Chat }
                    }
                    Spacer(Modifier.weight(1f))
                    ControlIcon(Icons.Filled.AspectRatio, Res.string.player_aspect) { vm.cycleAspect() }
                    Text(aspect.label, color = p.txMid, style = MaterialTheme.typography.labelMedium)
                    ControlIcon(Icons.Filled.Audiotrack, Res.string.player_audio_track) { overlay = Overlay.Audio }
                    ControlIcon(Icons.Filled.Subtitles, Res.string.player_subtitles) { overlay = Overlay.Subtitles }
                    ControlIcon(Icons.Filled.Speed, Res.string.player_speed) { overlay = Overlay.Speed }
                    if (window != null) {
                        ControlIcon(
                            icon = if (window.isFullscreen) Icons.Filled.FullscreenExit else Icons.Filled.Fullscreen,
                            label = null,
                        ) { window.toggleFullscreen() }
                    }
                }
            }
        }

        // Shared by every side panel: aligned right and kept clear of both bars by the vertical
        // padding.
        val panel = Modifier
            .align(Alignment.CenterEnd)
            .padding(top = 96.dp, bottom = 120.dp, end = 16.dp)
            .width(340.dp)
            // The panels that hold a scrolling list take the full height; the short option lists wrap.
            .then(
                if (overlay == Overlay.Chat || overlay == Overlay.Archive || overlay == Overlay.Channels) {
                    Modifier.fillMaxHeight()
                } else {
                    Modifier
                },
            )
            .clip(RoundedCornerShape(14.dp))
            .background(p.bg1.copy(alpha = 0.94f))
            .padding(12.dp)
        // Closing a panel returns to the bars, not to the bare picture.
        val close = { overlay = Overlay.Osd }
        when (overlay) {
            Overlay.Channels -> Panel(Res.string.player_channels, panel) {
                // remember keeps one flow for the panel's life so recomposition does not create a
                // new one; the list is empty until it emits.
                val channels by remember { Graph.content.allChannels() }.collectAsStateWithLifecycle(emptyList())
                LazyColumn {
                    // The row whose streamId matches the playing channel is highlighted; picking
                    // one switches and closes the panel.
                    items(channels) { c ->
                        PanelRow(
                            text = "${c.num}  ${c.name}",
                            selected = c.streamId == channel?.streamId,
                        ) { vm.switchTo(c.streamId); close() }
                    }
                }
            }
            Overlay.Archive -> Panel(Res.string.player_catchup, panel) {
                // Without an archive the panel holds only a message, no rewind button or list.
                if (channel?.hasArchive != true) {
                    Text(stringResource(Res.string.player_no_archive), color = p.txMid)
                } else {
                    SnwButton(
                        text = stringResource(Res.string.player_rewind),
                        onClick = { vm.rewind(); close() },
                        modifier = Modifier.fillMaxWidth(),
                        style = SnwButtonStyle.Secondary,
                        height = 38.dp,
                    )
                    LazyColumn(Modifier.padding(top = 8.dp)) {
                        // Programme rows are never marked selected; picking one plays it from the
                        // archive and closes the panel.
                        items(screen.recentProgrammes) { entry ->
                            PanelRow("${span(entry)}  ${entry.title}", false) { vm.playArchive(entry); close() }
                        }
                    }
                }
            }
            Overlay.Audio -> Panel(Res.string.player_audio_track, panel) {
                playback.audioTracks.forEach { PanelRow(it.label, it.selected) { vm.selectAudio(it.id); close() } }
            }
            Overlay.Subtitles -> Panel(Res.string.player_subtitles, panel) {
                // Off is selected whenever no subtitle track is, which is what subtitlesEnabled
                // holds.
                PanelRow(
                    text = stringResource(Res.string.player_subtitles_off),
                    selected = !playback.subtitlesEnabled,
                ) { vm.selectSubtitle(null); close() }
                playback.subtitleTracks.forEach {
                    PanelRow(it.label, it.selected) { vm.selectSubtitle(it.id); close() }
                }
            }
            Overlay.Speed -> Panel(Res.string.player_speed, panel) {
                // 1f gets its name; others show as the number with ×, e.g. 1.5×, and the row equal
                // to playback.speed is marked.
                PlayerViewModel.SPEEDS.forEach { speed ->
                    val label = if (speed == 1f) stringResource(Res.string.player_speed_normal) else "${speed}×"
                    PanelRow(label, playback.speed == speed) { vm.setSpeed(speed); close() }
                }
            }
            Overlay.Chat -> Panel(Res.string.chat, panel) {
                // With no channel the panel shows only its title.
                channel?.let { ChatPanel(chat, it.streamId.toString()) }
            }
            else -> Unit
        }

        val next = screen.nextEpisode
        val countdown = screen.autoNextIn
        // Both the episode and the countdown must be set; either being null hides the card.
        if (next != null && countdown != null) {
            Column(
                Modifier.align(Alignment.BottomEnd).padding(end = 24.dp, bottom = 140.dp).width(320.dp)
                    .clip(RoundedCornerShape(14.dp)).background(p.bg2).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(
                    text = stringResource(Res.string.player_next_episode),
                    color = p.txMid,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    "${stringResource(Res.string.player_episode_label, next.season, next.episodeNum)}  ${next.title}",
                    color = p.txHi,
                    style = MaterialTheme.typography.titleMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(stringResource(Res.string.player_next_episode_in, countdown), color = p.tx)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SnwButton(stringResource(Res.string.player_next_episode_now), { vm.playNext() }, height = 38.dp)
                    SnwButton(
                        text = stringResource(Res.string.cancel),
                        onClick = { vm.cancelAutoNext() },
                        style = SnwButtonStyle.Ghost,
                        height = 38.dp,
                    )
                }
            }
        }
    }
}

/** LIVE, TIMESHIFT (a scrub window) or REPLAY (a programme from the archive). */
@Composable
private fun Badge(item: PlaybackItem?, programme: Boolean) {
    // Live items get the live badge; archive items get the replay badge when the archive is a
    // programme and the timeshift badge otherwise.
    val text = when {
        item?.kind == PlaybackItem.Kind.LIVE -> Res.string.player_live_badge
        // return leaves the composable, so a null item or any other kind draws no badge.
        item?.kind != PlaybackItem.Kind.ARCHIVE -> return
        programme -> Res.string.player_archive_badge
        else -> Res.string.player_timeshift_badge
    }
    Text(
        text = stringResource(text),
        color = Color.White,
        style = MaterialTheme.typography.labelSmall,
        modifier = Modifier
            .padding(end = 8.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(Snw.palette.red)
            .padding(horizontal = 6.dp, vertical = 2.dp),
    )
}

@Composable
private fun ControlIcon(
    icon: ImageVector,
    label: StringResource?,
    tint: Color = Snw.palette.txHi,
    onClick: () -> Unit,
) {
    // A null label leaves the icon with no content description.
    IconButton(onClick) { Icon(icon, label?.let { stringResource(it) }, tint = tint) }
}

/** A bar of [fraction] the user drags or clicks; [onSeek] gets the fraction let go at. */
@Composable
private fun SeekBar(fraction: Float, label: String, onSeek: (Float) -> Unit) {
    // Measured width in pixels, given to awaitSeekGesture with the drag state.
    val width = remember { mutableStateOf(0) }
    // While zero or more it is drawn instead of fraction; -1 means the bar follows playback.
    val drag = remember { mutableFloatStateOf(-1f) }
    // The gesture starts once under pointerInput(Unit), so it calls through this to reach the
    // latest onSeek rather than the first one.
    val seek by rememberUpdatedState(onSeek)
    // Clamped so a position past the duration draws a full bar instead of overflowing.
    val shown = if (drag.floatValue >= 0f) drag.floatValue else fraction.coerceIn(0f, 1f)
    val p = Snw.palette
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier.weight(1f).height(20.dp).onSizeChanged { width.value = it.width }
                .pointerInput(Unit) { awaitEachGesture { awaitSeekGesture(null, { seek(it) }, width, drag) } },
            contentAlignment = Alignment.CenterStart,
        ) {
            Box(Modifier.fillMaxWidth().height(4.dp).background(p.line3))
            // Fills that share of the track, e.g. 0.25 covers a quarter.
            Box(Modifier.fillMaxWidth(shown).height(4.dp).background(p.red))
        }
        Text(
            text = label,
            color = p.tx,
            style = MaterialTheme.typography.labelMedium,
            modifier = Modifier.padding(start = 12.dp),
        )
    }
}

@Composable
private fun Panel(title: StringResource, modifier: Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            text = stringResource(title),
            color = Snw.palette.txHi,
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = 6.dp),
        )
        // Runs in the Column, so the items it emits stack below the title 4 dp apart.
        content()
    }
}

@Composable
private fun PanelRow(text: String, selected: Boolean, onClick: () -> Unit) {
    val p = Snw.palette
    // Long labels end in an ellipsis on one line; the selected row gets brighter text and a soft
    // red background.
    Text(
        text = text,
        color = if (selected) p.txHi else p.tx,
        style = MaterialTheme.typography.bodyMedium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) p.redSoft else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 8.dp),
    )
}

/**
 * A new formatter per call, in the default locale and time zone; HH is 24-hour time, e.g. 21:05.
 */
private fun clock(ms: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(ms))

/**
 * EPG start and end are epoch milliseconds, rendered as two clock times joined by an en dash.
 */
private fun span(entry: EpgEntity): String = "${clock(entry.start)}–${clock(entry.endsAt)}"

private fun hms(ms: Long): String {
    // Truncates to whole seconds.
    val s = ms / 1000
    // Hours appear only from one hour on, and minutes are unpadded below it: 3725000 ms gives
    // 1:02:05, 65000 ms gives 1:05.
    return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
}
