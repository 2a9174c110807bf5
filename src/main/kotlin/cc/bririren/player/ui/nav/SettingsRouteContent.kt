/*
 * Hosts the settings screen as a destination and hands it the sign-out callback given when the
 * class was built. The screen takes no arguments from its back-stack entry.
 */
package cc.bririren.player.ui.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import cc.bririren.player.ui.settings.SettingsScreen

class SettingsRouteContent(
    private val onLoggedOut: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Logging out is left to the caller's lambda; this host navigates nowhere itself.
        SettingsScreen(onLoggedOut = onLoggedOut)
    }
}
