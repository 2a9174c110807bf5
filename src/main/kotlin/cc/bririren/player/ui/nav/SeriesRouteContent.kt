/*
 * Renders SeriesScreen for its destination. Opening a series pushes Routes.seriesDetail for that
 * id instead of starting playback directly.
 */
package cc.bririren.player.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cc.bririren.player.ui.vod.SeriesScreen

class SeriesRouteContent(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SeriesScreen(onOpen = { id -> navController.navigate(Routes.seriesDetail(id)) })
    }
}
