package cc.bririren.player.ui.vod

import cc.bririren.player.data.db.EpisodeEntity

/** The series Details screen: info, seasons and the episodes of [selectedSeason]. */
data class SeriesDetailState(
    val id: Int = 0,
    val title: String = "",
    val cover: String = "",
    val backdrop: String = "",
    val plot: String = "",
    val genre: String = "",
    val cast: String = "",
    val director: String = "",
    val releaseDate: String = "",
    val rating: Double = 0.0,
    val isFavorite: Boolean = false,
    /** True once the episodes have arrived. */
    val loaded: Boolean = false,
    val seasons: List<Int> = emptyList(),
    val selectedSeason: Int = 0,
    val episodes: List<EpisodeEntity> = emptyList(),
)
