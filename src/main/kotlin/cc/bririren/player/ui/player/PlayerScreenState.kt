package cc.bririren.player.ui.player

import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.EpgEntity
import cc.bririren.player.data.db.EpisodeEntity

/**
 * Player-owned orchestration state: the queue/channel metadata [PlaybackUiState]
 * doesn't carry (EPG, archive window, episode navigation), plus readiness.
 */
data class PlayerScreenState(
    val channel: ChannelEntity? = null,
    val nowProgramme: EpgEntity? = null,
    val nextProgramme: EpgEntity? = null,
    val isFavorite: Boolean = false,
    val channelIndex: Int = -1,
    val channelCount: Int = 0,
    // Catch-up EPG: the epoch-ms start of the visible grid window and its width.
    val windowStartMs: Long = 0,
    val windowMinutes: Int = 0,
    val archiveIsProgramme: Boolean = false,
    val recentProgrammes: List<EpgEntity> = emptyList(),
    val nextEpisode: EpisodeEntity? = null,
    /** Remaining autoplay-next countdown, or null if inactive. */
    val autoNextIn: Int? = null,
    /** Shows the item's art (poster or logo) while its picture has not arrived. */
    val poster: Boolean = false,
    val ready: Boolean = false,
)
