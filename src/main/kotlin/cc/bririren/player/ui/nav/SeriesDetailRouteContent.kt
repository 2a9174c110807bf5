/*
 * Renders the series detail destination for the id taken from the route. Back pops the stack, and
 * an episode pick pushes an "episode" player route carrying both episode and series ids.
 */
package cc.bririren.player.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cc.bririren.player.ui.vod.SeriesDetailScreen

class SeriesDetailRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // With no arguments the series id is 0.
        val sid = entry.arguments?.getInt("id") ?: 0
        SeriesDetailScreen(
            seriesId = sid,
            onBack = { navController.popBackStack() },
            onPlayEpisode = { e, s -> navController.navigate(Routes.player("episode", e, s)) },
        )
    }
}
