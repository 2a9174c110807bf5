/*
 * Chooses what fills the window and keeps the update prompts drawn over it. AppRoot watches the
 * stored account and UpdateManager's prompt: a Gate prompt replaces everything, a signed-in
 * account gets SignedInGraph, and any other loaded account gets LoginScreen. UpdatePrompt then
 * layers dialogs and pills on top. SignedInGraph owns the NavController, a rail that switches
 * sections while saving their state, and the destinations, each built by a RouteContent class. It
 * also autoplays the last channel and tells UpdateManager when the player is left. Every update
 * action calls Graph.updateManager, whose prompt flow then changes what is drawn.
 */
package cc.bririren.player.ui.nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import cc.bririren.player.core.Account
import cc.bririren.player.core.Graph
import cc.bririren.player.data.update.UpdateManager
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.update_dialog_body
import cc.bririren.player.resources.update_dialog_install
import cc.bririren.player.resources.update_dialog_later
import cc.bririren.player.resources.update_dialog_permission_body
import cc.bririren.player.resources.update_dialog_setup
import cc.bririren.player.resources.update_dialog_title
import cc.bririren.player.resources.update_gate_body
import cc.bririren.player.resources.update_gate_title
import cc.bririren.player.resources.update_pill_done
import cc.bririren.player.resources.update_pill_ready
import cc.bririren.player.ui.common.RootBackHandler
import cc.bririren.player.ui.common.SnwButton
import cc.bririren.player.ui.common.SnwButtonStyle
import cc.bririren.player.ui.login.LoginScreen
import cc.bririren.player.ui.theme.Snw
import cc.bririren.player.ui.theme.SnwTheme

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

/**
 * The app's root: the theme, the update prompts, and the sign-in gate on the stored account
 * (signed out or expired shows sign-in, signed in shows the app).
 */
@Composable
fun AppRoot() {
    SnwTheme(isTv = Graph.platform.isTelevision) {
        // Null until the store has been read, so a stored session does not flash the sign-in.
        val account by Graph.prefs.account.collectAsState(initial = null)
        // The prompt is collected without an initial value, so it is read as a state flow's
        // current value on every recomposition.
        val prompt by Graph.updateManager.prompt.collectAsState()
        // Keyed on Unit, this runs once each time AppRoot enters composition, not on
        // recompositions.
        LaunchedEffect(Unit) { Graph.updateManager.onAppStart() }
        // A Box is used so that UpdatePrompt, composed after the main content, draws above it.
        Box(Modifier.fillMaxSize().background(Snw.palette.bg0)) {
            // Branch order matters: a Gate wins over any account state. A null account matches no
            // branch, so only the background shows until the store has been read.
            when {
                // A forced update blocks the whole app.
                prompt is UpdateManager.Prompt.Gate -> UpdateGate(prompt as UpdateManager.Prompt.Gate)
                // Only LoggedIn reaches the navigation graph. Leaving this branch disposes
                // SignedInGraph together with its NavController and back stack.
                account is Account.LoggedIn -> SignedInGraph()
                // Every non-null account that is not LoggedIn falls here, whatever its type.
                account != null -> LoginScreen()
            }
            // This is composed in every branch. During a Gate, UpdatePrompt's else branch draws
            // nothing.
            UpdatePrompt(prompt)
        }
    }
}

/** The sections' rail beside the navigation graph; the player takes the whole window. */
@Composable
private fun SignedInGraph() {
    // The controller lives only as long as this composable. A later sign-in composes a fresh
    // SignedInGraph and starts again at Live with an empty stack.
    val navController = rememberNavController()
    val entry by navController.currentBackStackEntryAsState()
    // destination.route is the registered route pattern, not the filled-in path, which is why it
    // compares equal to Routes.PLAYER and to each Section's route.
    val route = entry?.destination?.route
    // inPlayer both hides the rail and drives the return-to-browsing effect below.
    val inPlayer = route == Routes.PLAYER
    val p = Snw.palette

    // Innermost screens register their own handlers; this one walks the stack but never pops the
    // start destination.
    RootBackHandler { if (navController.previousBackStackEntry != null) navController.popBackStack() }

    // Autoplay the last channel once per sign-in or start.
    LaunchedEffect(Unit) {
        // first() reads each preference's current value once; later changes do not re-trigger the
        // autoplay.
        val last = Graph.prefs.lastChannelId.first()
        // The autoplay needs both a stored channel and the autoplay setting. The player is pushed
        // over Live, so Back from it returns to Live.
        if (last != null && Graph.prefs.autoplayLast.first()) navController.navigate(Routes.player("live", last))
    }
    // This remembered flag holds the previous inPlayer value, so the effect below can tell which
    // way the route changed.
    var wasInPlayer by remember { mutableStateOf(false) }
    // The effect reruns on every change of inPlayer. On the first run wasInPlayer is false, so
    // starting outside the player calls nothing. Entering the player sets the flag to true, and
    // leaving it calls onReturnedToBrowsing exactly once.
    LaunchedEffect(inPlayer) {
        if (wasInPlayer && !inPlayer) Graph.updateManager.onReturnedToBrowsing()
        wasInPlayer = inPlayer
    }

    Row(Modifier.fillMaxSize()) {
        if (!inPlayer) {
            // The rail is left out entirely in the player, so the NavHost's weighted slot takes
            // the full row width.
            NavigationRail(Modifier.fillMaxHeight().width(104.dp), containerColor = p.bg1) {
                Section.entries.forEach { s ->
                    NavigationRailItem(
                        selected = route == s.route,
                        onClick = {
                            navController.navigate(s.route) {
                                // Switching sections pops everything above Live and saves that
                                // state; restoreState brings back a section's saved stack. For
                                // example, Movies then a movie detail, then tap Series, pops and
                                // saves Movies with its detail; tapping Movies again restores the
                                // detail. launchSingleTop keeps a second tap on the current
                                // section from pushing a duplicate.
                                popUpTo(Section.Live.route) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            }
                        },
                        icon = { Icon(s.icon, null) },
                        label = {
                            Text(
                                text = stringResource(s.labelRes),
                                maxLines = 2,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        },
                        colors = NavigationRailItemDefaults.colors(
                            selectedIconColor = p.txHi, selectedTextColor = p.txHi, indicatorColor = p.redSoft,
                            unselectedIconColor = p.txMid, unselectedTextColor = p.txMid,
                        ),
                    )
                }
            }
        }
        // weight(1f) gives the host whatever width the rail leaves, or all of it in the player.
        // Live is the start destination that the back handler never pops.
        NavHost(navController, startDestination = Section.Live.route, modifier = Modifier.weight(1f).fillMaxHeight()) {
            // Each destination builds its RouteContent from the controller and invokes it with the
            // AnimatedContentScope receiver and the back-stack entry.
            composable(Section.Live.route) { LiveRouteContent(navController)(this, it) }
            composable(Section.Guide.route) { GuideRouteContent(navController)(this, it) }
            composable(Section.Movies.route) { MoviesRouteContent(navController)(this, it) }
            composable(Section.Series.route) { SeriesRouteContent(navController)(this, it) }
            composable(Section.Search.route) { SearchRouteContent(navController)(this, it) }
            // Sign-out clears the stored account, and the gate in AppRoot then shows sign-in.
            composable(Section.Settings.route) { SettingsRouteContent(onLoggedOut = {})(this, it) }
            // The detail routes declare id as an Int, which is the type their route contents read
            // with getInt.
            composable(Routes.MOVIE_DETAIL, listOf(navArgument("id") { type = NavType.IntType })) {
                MovieDetailRouteContent(navController)(this, it)
            }
            composable(Routes.SERIES_DETAIL, listOf(navArgument("id") { type = NavType.IntType })) {
                SeriesDetailRouteContent(navController)(this, it)
            }
            // kind and id carry no defaults, while series, resume, start and mins fall back to 0,
            // true, 0 and 0 when the route leaves them out.
            composable(
                Routes.PLAYER,
                listOf(
                    navArgument("kind") { type = NavType.StringType },
                    navArgument("id") { type = NavType.IntType },
                    navArgument("series") { type = NavType.IntType; defaultValue = 0 },
                    navArgument("resume") { type = NavType.BoolType; defaultValue = true },
                    navArgument("start") { type = NavType.LongType; defaultValue = 0L },
                    navArgument("mins") { type = NavType.IntType; defaultValue = 0 },
                ),
            ) {
                // The desktop has no picture-in-picture.
                PlayerRouteContent(navController, onEnterPip = {}, isInPip = false)(this, it)
            }
        }
    }
}

/** A forced update: nothing but the install. */
@Composable
private fun UpdateGate(gate: UpdateManager.Prompt.Gate) {
    // Coroutines launched from this scope are cancelled when the gate leaves composition, for
    // instance when the prompt changes.
    val scope = rememberCoroutineScope()
    val p = Snw.palette
    Column(
        Modifier.fillMaxSize().padding(48.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(Res.string.update_gate_title),
            color = p.txHi,
            style = MaterialTheme.typography.displayMedium,
        )
        Text(stringResource(Res.string.update_gate_body), color = p.tx, style = MaterialTheme.typography.bodyLarge)
        // Install is the only action offered; the gate has no dismiss or later button.
        SnwButton(
            text = stringResource(Res.string.update_dialog_install),
            onClick = { scope.launch { Graph.updateManager.install(gate.ready) } },
        )
    }
}

/** The dialog and the pills that [UpdateManager.prompt] asks for. */
@Composable
private fun UpdatePrompt(prompt: UpdateManager.Prompt) {
    // This scope runs the dialog's install call and is cancelled when UpdatePrompt leaves
    // composition.
    val scope = rememberCoroutineScope()
    val p = Snw.palette
    // Gate prompts fall to the else branch here, since AppRoot already draws them in place of the
    // app.
    when (prompt) {
        is UpdateManager.Prompt.Dialog -> AlertDialog(
            onDismissRequest = { Graph.updateManager.snooze(prompt.ready.manifest.versionCode) },
            title = { Text(stringResource(Res.string.update_dialog_title)) },
            text = {
                Text(
                    text = stringResource(
                        if (prompt.needsPermission) Res.string.update_dialog_permission_body
                        else Res.string.update_dialog_body,
                    ),
                )
            },
            confirmButton = {
                if (prompt.needsPermission) {
                    // While the permission is missing, the confirm button asks the updater for it
                    // instead of installing. Installing is offered once the prompt no longer
                    // reports needsPermission.
                    SnwButton(stringResource(Res.string.update_dialog_setup), { Graph.updater.requestPermission() })
                } else {
                    SnwButton(
                        text = stringResource(Res.string.update_dialog_install),
                        onClick = { scope.launch { Graph.updateManager.install(prompt.ready) } },
                    )
                }
            },
            dismissButton = {
                SnwButton(
                    stringResource(Res.string.update_dialog_later),
                    { Graph.updateManager.snooze(prompt.ready.manifest.versionCode) },
                    style = SnwButtonStyle.Ghost,
                )
            },
            containerColor = p.bg2,
            titleContentColor = p.txHi,
            textContentColor = p.tx,
        )
        is UpdateManager.Prompt.ReadyPill -> UpdatePill(stringResource(Res.string.update_pill_ready))
        is UpdateManager.Prompt.UpdatedPill ->
            UpdatePill(
                listOf(stringResource(Res.string.update_pill_done), prompt.versionName, prompt.note)
                    .filter { it.isNotBlank() }
                    .joinToString(" · "),
            )
        else -> Unit
    }
}

/** A passive note at the bottom; a click dismisses it. */
@Composable
private fun UpdatePill(text: String) {
    val p = Snw.palette
    // The full-size box only positions the pill at the bottom centre over the content. Only the
    // pill itself carries the click handler.
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.BottomCenter) {
        // A 50 percent corner rounds both ends fully. clickable comes before padding in the chain,
        // so the padded area around the text also dismisses the pill.
        Text(
            text,
            Modifier.clip(RoundedCornerShape(50)).background(p.bg3).clickable { Graph.updateManager.dismissPill() }
                .padding(horizontal = 20.dp, vertical = 10.dp),
            color = p.txHi,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
