package cc.bririren.player.ui.vod

/** The movie Details screen: cached catalogue fields first, then the provider's full info. */
data class MovieDetailState(
    val id: Int = 0,
    val title: String = "",
    val poster: String = "",
    val backdrop: String = "",
    val plot: String = "",
    val genre: String = "",
    val cast: String = "",
    val director: String = "",
    val releaseDate: String = "",
    val durationSecs: Int = 0,
    val rating: Double = 0.0,
    val isFavorite: Boolean = false,
    /** Saved resume position; 0 when there is nothing to resume. */
    val positionMs: Long = 0L,
    val loading: Boolean = false,
)
