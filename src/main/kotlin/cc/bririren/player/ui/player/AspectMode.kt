/*
 * Three video scaling modes, each carrying a German display label.
 */
package cc.bririren.player.ui.player

enum class AspectMode(val label: String) {
    FIT("Anpassen"),
    ZOOM("Zoom"),
    FILL("Strecken"),
}
