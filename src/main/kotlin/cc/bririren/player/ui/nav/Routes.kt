package cc.bririren.player.ui.nav

/**
 * Navigation graph routes. Arguments ride as path segments and query parameters.
 */
object Routes {
    const val LOGIN = "login"

    /**
     * The placeholder name in each pattern must match the segment its builder fills, or the
     * argument won't be found.
     */
    const val MOVIE_DETAIL = "movie/{id}"
    fun movie(id: Int) = "movie/$id"

    const val SERIES_DETAIL = "series-detail/{id}"
    fun seriesDetail(id: Int) = "series-detail/$id"

    /**
     * Player route; [PLAYER] carries kind, id, series, resume, start and mins.
     */
    const val PLAYER = "player/{kind}/{id}?series={series}&resume={resume}&start={start}&mins={mins}"
    /**
     * player() always sends start=0 and mins=0; only archive() fills them, with resume=true and
     * series=0.
     */
    fun player(
        kind: String,
        id: Int,
        series: Int = 0,
        resume: Boolean = true,
    ) = "player/$kind/$id?series=$series&resume=$resume&start=0&mins=0"

    /** Archive playback of [channelId]: [startMs] selects the slot start, [minutes] its length. */
    fun archive(
        channelId: Int,
        startMs: Long,
        minutes: Int,
    ) = "player/archive/$channelId?series=0&resume=true&start=$startMs&mins=$minutes"
}
