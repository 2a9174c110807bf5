package cc.bririren.player.ui.vod

/** One poster card of a movie or series catalogue; [genre] is filled for series only. */
data class CatalogueItem(
    val id: Int,
    val name: String,
    val poster: String,
    val rating: Double,
    val genre: String = "",
)
