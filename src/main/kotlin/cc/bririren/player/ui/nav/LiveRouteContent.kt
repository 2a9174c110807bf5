/*
 * Renders LiveScreen for its destination. A chosen channel id becomes a player route with kind
 * "live", which PlayerRouteContent's fallback branch turns into a live request.
 */
package cc.bririren.player.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cc.bririren.player.ui.live.LiveScreen

class LiveRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LiveScreen(onPlay = { id -> navController.navigate(Routes.player("live", id)) })
    }
}
