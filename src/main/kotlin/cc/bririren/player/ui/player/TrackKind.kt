package cc.bririren.player.ui.player

/** Kinds of selectable tracks. */
enum class TrackKind { AUDIO, TEXT }
