/*
 * Renders GuideScreen for its navigation destination. Playing a channel pushes a player route with
 * kind "live". Picking an archive slot pushes an archive route from the channel, start time and
 * minutes the screen supplies.
 */
package cc.bririren.player.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cc.bririren.player.ui.guide.GuideScreen

class GuideRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        GuideScreen(
            onPlay = { id -> navController.navigate(Routes.player("live", id)) },
            onArchive = { ch, start, mins -> navController.navigate(Routes.archive(ch, start, mins)) },
        )
    }
}
