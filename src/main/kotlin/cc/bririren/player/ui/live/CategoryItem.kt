/*
 * Holds a category's id, its display text or text resource, an item count and a synthetic flag.
 */
package cc.bririren.player.ui.live

import org.jetbrains.compose.resources.StringResource

data class CategoryItem(
    val id: Int,
    val name: String? = null,
    val nameRes: StringResource? = null,
    val count: Int = 0,
    val isSynthetic: Boolean = false,
) {
    companion object {
        /**
         * Reserved ids, all zero or below.
         */
        const val FAVORITES = -2
        const val RECENT    = -3
        const val UNSET     = 0
    }
}
