/*
 * Renders MoviesScreen for its destination. Unlike the live and guide screens, a selected id goes
 * to Routes.movie rather than straight to a player route.
 */
package cc.bririren.player.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cc.bririren.player.ui.vod.MoviesScreen

class MoviesRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        MoviesScreen(onPlay = { id -> navController.navigate(Routes.movie(id)) })
    }
}
