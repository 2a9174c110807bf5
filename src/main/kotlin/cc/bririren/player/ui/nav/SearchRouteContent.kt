/*
 * Connects the search screen to the navigation graph. Each result kind becomes a route: a live
 * channel opens the player with kind "live", and movies and series open their detail destinations.
 * The screen needs nothing from the back-stack entry.
 */
package cc.bririren.player.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cc.bririren.player.ui.search.SearchScreen

class SearchRouteContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Each callback pushes a new destination without popping, so the search screen stays on
        // the back stack and Back returns to it.
        SearchScreen(
            onPlayLive = { s ->
                navController.navigate(Routes.player("live", s))
            },
            onOpenMovie = { id ->
                navController.navigate(Routes.movie(id))
            },
            onOpenSeries = { id ->
                navController.navigate(Routes.seriesDetail(id))
            },
        )
    }
}
