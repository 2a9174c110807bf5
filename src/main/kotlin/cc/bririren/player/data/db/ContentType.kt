package cc.bririren.player.data.db

/** Integer codes for the content kinds. */
object ContentType {
    /**
     * No code is 0, so 0 never names a kind.
     */
    const val LIVE = 1
    const val MOVIE = 2
    const val SERIES = 3
}
