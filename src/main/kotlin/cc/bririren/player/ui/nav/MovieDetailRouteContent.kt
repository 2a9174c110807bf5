/*
 * Builds the movie detail destination. It reads the movie id from the entry, pops the stack on
 * back, and on play pushes the player with kind "movie", the chosen id and the resume flag.
 */
package cc.bririren.player.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cc.bririren.player.ui.vod.MovieDetailScreen

class MovieDetailRouteContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Missing arguments or a missing "id" key both give 0, as getInt defaults to 0.
        val id = entry.arguments?.getInt("id") ?: 0
        // The detail screen stays beneath the pushed player, so Back from playback returns to it.
        MovieDetailScreen(
            movieId = id,
            onBack = { navController.popBackStack() },
            onPlay = { movieId, resume ->
                navController.navigate(Routes.player("movie", movieId, resume = resume))
            },
        )
    }
}
