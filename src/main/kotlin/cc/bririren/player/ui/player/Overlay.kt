package cc.bririren.player.ui.player

/** Overlay panel shown over the player; [None] shows none. */
enum class Overlay {
    None,
    Osd,
    Channels,
    Archive,
    Audio,
    Subtitles,
    Speed,
    Chat,
}
