package cc.bririren.player.desktop

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPlacement

import cc.bririren.player.core.AppProxy
import cc.bririren.player.core.Graph
import cc.bririren.player.core.ProxyConfig
import cc.bririren.player.core.SocksHttpBridge
import cc.bririren.player.core.WindowsPaths
import cc.bririren.player.core.WindowsPlatform
import cc.bririren.player.data.update.UpdateRepository
import cc.bririren.player.data.update.WindowsPackageUpdater
import cc.bririren.player.ui.common.DesktopBackDispatcher
import cc.bririren.player.ui.common.DesktopWindowControl
import cc.bririren.player.ui.common.LocalDesktopWindow
import cc.bririren.player.ui.nav.AppRoot

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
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

/**
 * SupervisorJob keeps one failing collector below from cancelling the others that share this
 * scope.
 */
private val appScope = CoroutineScope(SupervisorJob())

private fun applyProxy(config: ProxyConfig) {
    AppProxy.apply(config)
    // This runs on every proxy emission. The SOCKS bridge runs only for an active SOCKS config,
    // and switching to HTTP or turning the proxy off stops it.
    if (config.isActive && config.isSocks) {
        SocksHttpBridge.start(config.host, config.port)
    } else {
        SocksHttpBridge.stop()
    }
}

fun main() {
    // Point JNA at the app directory for its native libraries.
    val paths = WindowsPaths.detect()
    // This is set before the platform is built, so native libraries that JNA loads later are
    // looked up in the app directory.
    System.setProperty("jna.library.path", paths.appDir.absolutePath)

    // Install the Windows platform into the Graph.
    val platform = WindowsPlatform(paths, Graph.json)
    Graph.install(platform)

    // Finish a swap-on-exit that the previous session deferred.
    val updater = Graph.updater as WindowsPackageUpdater
    updater.cleanUpAfterSwap()

    // Apply the proxy synchronously before the first Window opens, then follow changes.
    runBlocking { applyProxy(Graph.prefs.proxyNow()) }
    appScope.launch {
        // The store emits on every preference change; a bridge restarted for an unchanged proxy
        // moves to a new port while mpv still fetches through the old one.
        Graph.prefs.proxy.distinctUntilChanged().collect { applyProxy(it) }
    }

    // Apply the persisted audio passthrough setting and follow changes.
    appScope.launch {
        Graph.prefs.audioPassthrough.collect { Graph.playerEngine.audioPassthrough = it }
    }

    // Restore the persisted player volume.
    appScope.launch {
        // The volume is read once and not collected, so later changes to the stored volume are not
        // followed here.
        Graph.playerEngine.setVolume(Graph.prefs.playerVolumeNow())
    }

    // Once an update is staged (Ready) and playback is not playing, install it silently.
    appScope.launch {
        // Both distinctUntilChanged calls make the install attempt fire only when the combined
        // condition turns true, not on every update-state or player-state emission.
        combine(Graph.updates.state, Graph.playerEngine.state.map { it.isPlaying }.distinctUntilChanged()) { st, playing ->
            st is UpdateRepository.State.Ready && !playing
        }.distinctUntilChanged().collect { canSwap ->
            if (canSwap) Graph.updateManager.installSilentlyIfPossible { false }
        }
    }

    // Global Coil ImageLoader: posters are fetched through the app's OkHttp client, with a
    // memory cache at 20% and a 192 MB disk cache in the cache directory.
    SingletonImageLoader.setSafe { context ->
        ImageLoader.Builder(context)
            .components {
                add(
                    OkHttpNetworkFetcherFactory(callFactory = { Graph.httpClient }),
                    Uri::class,
                )
            }
            .memoryCache {
                MemoryCache.Builder()
                    .maxSizePercent(context, percent = 0.20)
                    .build()
            }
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
        // Fullscreen lives in a snapshot state that the window placement follows.
        val isFullscreen = remember { mutableStateOf(false) }
        // Window control handed to the UI through LocalDesktopWindow.
        val localFullscreen = remember { FullscreenControl(isFullscreen) }

        // Apply the fullscreen flag to the window placement whenever it changes.
        LaunchedEffect(isFullscreen.value) {
            windowState.placement = if (isFullscreen.value) WindowPlacement.Fullscreen else WindowPlacement.Floating
        }

        val onKeyEvent = remember {
            { event: KeyEvent ->
                handleKey(event.key, event.type == KeyEventType.KeyDown) { isFullscreen.value = !isFullscreen.value }
            }
        }

        Window(
            onCloseRequest = {
                updater.runPendingSwapOnExit()
                exitApplication()
            },
            title = "Bririren IPTV",
            icon = painterResource("bririren.png"),
            state = windowState,
            onKeyEvent = onKeyEvent,
        ) {
            // Start the foreground sync loop when an account is signed in.
            LaunchedEffect(Unit) {
                val account = Graph.prefs.accountNow()
                // The login check happens once, when the window is first composed. Signing in
                // later does not start the loop from here.
                if (account.isLoggedIn) Graph.sync.runForegroundLoop()
            }
            CompositionLocalProvider(LocalDesktopWindow provides localFullscreen) {
                AppRoot()
            }
        }
    }
}

/** [DesktopWindowControl] over the window's fullscreen flag; the getter reads the live flag. */
private class FullscreenControl(private val fullscreen: MutableState<Boolean>) : DesktopWindowControl {
    override val isFullscreen: Boolean
        get() = fullscreen.value

    override fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen.value = fullscreen
    }
}

// Esc → back-stack; F11 → toggle fullscreen. Returns whether the key was consumed.
private fun handleKey(key: Key, isKeyDown: Boolean, toggleFullscreen: () -> Unit): Boolean = when {
    // Key-up events are never consumed.
    !isKeyDown -> false
    // Escape counts as consumed only when the dispatcher reports that it handled a back step.
    key == Key.Escape -> DesktopBackDispatcher.back()
    key == Key.F11 -> { toggleFullscreen(); true }
    else -> false
}
