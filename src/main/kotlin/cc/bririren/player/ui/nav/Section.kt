/*
 * Enumerates the app's top-level destinations, each tying a fixed route string to a label kept as
 * a Compose string resource and to a Material icon; entries keep their declared order in values()
 * and ordinal.
 */
package cc.bririren.player.ui.nav

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Subscriptions
import androidx.compose.ui.graphics.vector.ImageVector

import cc.bririren.player.resources.Res
import cc.bririren.player.resources.nav_guide
import cc.bririren.player.resources.nav_live
import cc.bririren.player.resources.nav_movies
import cc.bririren.player.resources.nav_search
import cc.bririren.player.resources.nav_series
import cc.bririren.player.resources.nav_settings

import org.jetbrains.compose.resources.StringResource

/** Navigation destinations with their route, label and icon. */
enum class Section(
    val route: String,
    val labelRes: StringResource,
    val icon: ImageVector,
) {
    /**
     * These routes carry no arguments, so each string is matched as-is, unlike the templated
     * routes in Routes.
     */
    Live("live", Res.string.nav_live, Icons.Default.LiveTv),
    /**
     * The list icon is the auto-mirrored variant, so it flips in right-to-left layouts, unlike the
     * other icons here.
     */
    Guide("guide", Res.string.nav_guide, Icons.AutoMirrored.Filled.ViewList),
    Movies("movies", Res.string.nav_movies, Icons.Default.Movie),
    Series("series", Res.string.nav_series, Icons.Default.Subscriptions),
    Search("search", Res.string.nav_search, Icons.Default.Search),
    Settings("settings", Res.string.nav_settings, Icons.Default.Settings),
}
