package cc.bririren.player.ui.player

/**
 * What the user asked us to play.
 */
sealed interface PlayRequest {
    data class Live(val channelId: Int) : PlayRequest
    /**
     * Resume defaults to true, so a request opts out only by passing false explicitly.
     */
    data class Movie(val movieId: Int, val resume: Boolean = true) : PlayRequest
    /**
     * Also carries seriesId; resume likewise defaults to true.
     */
    data class Episode(val episodeId: Int, val seriesId: Int, val resume: Boolean = true) : PlayRequest
    /**
     * A timeshift replay of a span on [channelId] from [windowStartMs] spanning [windowMinutes].
     */
    data class Archive(
        val channelId: Int,
        val windowStartMs: Long,
        val windowMinutes: Int,
        val seekToMs: Long = 0L,
        val programme: Boolean = false,
    ) : PlayRequest
}
