package cc.bririren.player.desktop

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState

import cc.bririren.player.core.AppProxy
import cc.bririren.player.core.Graph
import cc.bririren.player.core.WindowsPaths
import cc.bririren.player.core.WindowsPlatform
import cc.bririren.player.data.update.UpdateRepository
import cc.bririren.player.data.update.WindowsPackageUpdater
import cc.bririren.player.ui.common.DesktopBackDispatcher
import cc.bririren.player.ui.common.DesktopWindowControl
import cc.bririren.player.ui.common.LocalDesktopWindow

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcher
import coil3.request.crossfade

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import okio.Path.Companion.toOkioPath

/** One app‑lifetime scope for global collectors (proxy, passthrough, update staging). */
private val appScope = CoroutineScope(SupervisorJob())

fun main() {
    // Let JNA find the native libraries shipped in the app dir.
    val paths = WindowsPaths.detect()
    // Set before Graph.install and before any JNA use, because JNA reads this path when it first
    // loads a native library.
    System.setProperty("jna.library.path", paths.appDir.absolutePath)

    val platform = WindowsPlatform(paths, Graph.json)
    Graph.install(platform)

    // Finish any in‑place self‑update staged by the previous run.
    val updater = Graph.updater as WindowsPackageUpdater
    updater.cleanUpAfterSwap()

    // Apply the global proxy before anything touches the network, then follow later changes.
    runBlocking { AppProxy.apply(Graph.prefs.proxyNow()) }
    appScope.launch { Graph.prefs.proxy.collect { AppProxy.apply(it) } }

    // Keep the player's audio passthrough in sync with the preference.
    appScope.launch { Graph.prefs.audioPassthrough.collect { Graph.playerEngine.audioPassthrough = it } }

    // Once an update is ready and nothing is playing, install it silently.
    appScope.launch {
        // combine emits only after both flows have emitted, and the outer distinctUntilChanged
        // starts an install only when the state turns stageable, not on every emission.
        combine(
            Graph.updates.state,
            Graph.playerEngine.state.map { it.isPlaying }.distinctUntilChanged(),
        ) { s, playing -> s is UpdateRepository.State.Ready && !playing }
            .distinctUntilChanged()
            .collect { stageable -> if (stageable) Graph.updateManager.installSilentlyIfPossible { false } }
    }

    // Coil image loading over the shared `Graph.httpClient`.
    SingletonImageLoader.setSafe { context ->
        ImageLoader.Builder(context)
            .components {
                add(OkHttpNetworkFetcher.factory { Graph.httpClient }, Uri::class)
            }
            .memoryCache { MemoryCache.Builder().maxSizePercent(context, 0.20).build() }
            // Bounded on-disk image cache in the app's cache folder.
            .diskCache {
                DiskCache.Builder()
                    .directory(File(paths.cacheDir, "image_cache").toOkioPath())
                    .maxSizeBytes(192L * 1024 * 1024)
                    .build()
            }
            .crossfade(160)
            .build()
    }

    application {
        val windowState = rememberWindowState(width = 1280.dp, height = 800.dp)
        var fullscreen by remember { mutableStateOf(false) }
        // Remembered so the provided instance stays the same across recompositions; the getter
        // reads the live flag.
        val control = remember {
            object : DesktopWindowControl {
                override val isFullscreen: Boolean
                    get() = fullscreen

                override fun toggleFullscreen() {
                    fullscreen = !fullscreen
                }
            }
        }

        // Mirror the fullscreen flag onto the window placement.
        LaunchedEffect(fullscreen) {
            windowState.placement = if (fullscreen) WindowPlacement.Fullscreen else WindowPlacement.Floating
        }

        val logo = painterResource("bririren.png")
        val onKey = remember {
            { event: KeyEvent ->
                handleKey(
                    key = event.key,
                    isDown = event.type == KeyEventType.KeyDown,
                    toggleFullscreen = { fullscreen = !fullscreen },
                )
            }
        }
        // Runs any staged swap before the process exits; exitApplication comes after so the swap
        // is not skipped.
        Window(
            onCloseRequest = {
                updater.runPendingSwapOnExit()
                exitApplication()
            },
            state = windowState,
            title = "Bririren IPTV",
            icon = logo,
            onKeyEvent = onKey,
        ) {
            // Reconcile server state on start when a session is already stored.
            LaunchedEffect(Unit) {
                // Runs only when a session is stored; the loop stops when this window leaves
                // composition.
                if (Graph.prefs.accountNow().isLoggedIn) Graph.sync.runForegroundLoop()
            }
            CompositionLocalProvider(LocalDesktopWindow provides control) {
                Main()
            }
        }
    }
}

/** Desktop‑only key handling (everything else falls through to Compose).
 *  Esc: walk the back stack via [DesktopBackDispatcher]; F11: toggle fullscreen. */
private fun handleKey(
    key: Key,
    isDown: Boolean,
    toggleFullscreen: () -> Unit,
): Boolean {
    // Key-up events are never consumed, so they still reach Compose; an action fires once per
    // key-down.
    if (!isDown) return false
    return when (key) {
        // Passes on back()'s result, so an Esc that isn't handled falls through to Compose.
        Key.Escape -> DesktopBackDispatcher.back()
        Key.F11 -> { toggleFullscreen(); true }
        else -> false
    }
}
