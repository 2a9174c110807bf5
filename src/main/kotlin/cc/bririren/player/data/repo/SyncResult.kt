package cc.bririren.player.data.repo

/** Counts of what a sync pass changed. */
data class SyncResult(
    val channelsAdded: Int = 0,
    val channelsRemoved: Int = 0,
    val moviesAdded: Int = 0,
    val seriesAdded: Int = 0,
    val changed: Boolean = false,
    val skipped: Boolean = false,
    val error: Boolean = false,
) {
    /** Sum of added channels, movies and series. */
    val summaryCount: Int get() = channelsAdded + moviesAdded + seriesAdded
}
