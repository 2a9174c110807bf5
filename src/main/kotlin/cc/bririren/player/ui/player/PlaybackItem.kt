/*
 * Holds a stream URL, display text and start offset for the player; its kind decides whether it is
 * live or seekable.
 */
package cc.bririren.player.ui.player

data class PlaybackItem(
    val url: String,
    val title: String,
    val detail: String? = null,
    val kind: Kind,
    val contentId: Int,
    val artUrl: String = "",
    val startPositionMs: Long = 0,
    /**
     * For [Kind.ARCHIVE]: the archive window's start as epoch millis.
     */
    val archiveStartMs: Long = 0,
) {
    enum class Kind { LIVE, MOVIE, EPISODE, ARCHIVE }
    val isLive: Boolean get() = kind == Kind.LIVE
    /**
     * Every kind except LIVE is seekable, so archive replays allow seeking.
     */
    val isSeekable: Boolean get() = kind != Kind.LIVE
}
