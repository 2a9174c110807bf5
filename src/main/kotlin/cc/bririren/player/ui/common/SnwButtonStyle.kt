/*
 * Defines the fixed set of named visual styles a button can take.
 */
package cc.bririren.player.ui.common

enum class SnwButtonStyle {
    Primary,
    Secondary,
    Ghost,
}
