/*
 * Builds the player destination. It reads the route arguments from the back-stack entry, maps them
 * to exactly one PlayRequest variant, and hands that to PlayerScreen with back and
 * picture-in-picture callbacks.
 */
package cc.bririren.player.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import cc.bririren.player.ui.player.PlayRequest
import cc.bririren.player.ui.player.PlayerScreen

class PlayerRouteContent(
    private val navController: NavHostController,
    private val onEnterPip: () -> Unit,
    private val isInPip: Boolean,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // When arguments are absent, each value falls back to its default: the empty kind lands in
        // the live branch, and resume defaults to true.
        val kind = entry.arguments?.getString("kind") ?: ""
        val id = entry.arguments?.getInt("id") ?: 0
        val series = entry.arguments?.getInt("series") ?: 0
        val resume = entry.arguments?.getBoolean("resume") ?: true
        val start = entry.arguments?.getLong("start") ?: 0L
        val mins = entry.arguments?.getInt("mins") ?: 0
        val req = when (kind) {
            "episode" -> PlayRequest.Episode(id, series, resume)
            "movie" -> PlayRequest.Movie(id, resume)
            "archive" -> PlayRequest.Archive(id, start, mins)
            else -> PlayRequest.Live(id)  // "live" and unknown kinds default to live
        }
        PlayerScreen(
            request = req, onBack = { navController.popBackStack() },
            onEnterPip = onEnterPip, isInPip = isInPip,
        )
    }
}
