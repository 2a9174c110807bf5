/*
 * Holds the app's shared dependencies in one process-wide object. A Platform is installed first.
 * Every client, store, repository and manager is then built lazily on first access, from the
 * platform and from other members. Lazy members are created once and then reused, while
 * chatSession builds a fresh session on each call.
 */
package cc.bririren.player.core

import cc.bririren.player.data.api.ChatApi
import cc.bririren.player.data.api.TrialApi
import cc.bririren.player.data.api.XtreamClient
import cc.bririren.player.data.chat.ChatSession
import cc.bririren.player.data.repo.ContentRepository
import cc.bririren.player.data.repo.EpgRepository
import cc.bririren.player.data.sync.SyncCoordinator
import cc.bririren.player.data.update.UpdateManager
import cc.bririren.player.data.update.UpdateRepository

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

object Graph {
    private lateinit var _platform: Platform

    /** Installs the platform implementation; must run before any other member is used. */
    fun install(platform: Platform) {
        _platform = platform
    }

    /**
     * Reading this before install throws, because the lateinit field is still unset, and so does
     * any lazy member that needs it.
     */
    val platform: Platform get() = _platform

    /**
     * Decoding is tolerant: unknown keys are skipped, invalid or null values fall back to property
     * defaults where possible, and null properties are left out when encoding.
     */
    val json by lazy {
        Json {
            ignoreUnknownKeys = true
            coerceInputValues = true
            isLenient = true
            explicitNulls = false
        }
    }

    /**
     * Each call is capped at 120 seconds overall, and the pool keeps up to 8 idle connections for
     * 5 minutes.
     */
    val httpClient by lazy {
        OkHttpClient.Builder()
            .proxySelector(AppProxy.selector)
            .proxyAuthenticator(AppProxy.okhttpProxyAuthenticator)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionPool(ConnectionPool(8, 5, TimeUnit.MINUTES))
            .build()
    }

    /** Separate client for player media traffic; it still honors the app proxy. */
    val mediaHttpClient by lazy {
        // No call timeout is set here, so long media reads are limited only by the connect and
        // per-read timeouts.
        OkHttpClient.Builder()
            .proxySelector(AppProxy.selector)
            .proxyAuthenticator(AppProxy.okhttpProxyAuthenticator)
            .connectTimeout(12, TimeUnit.SECONDS)
            .readTimeout(25, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    val prefs by lazy { Prefs(platform.createPreferencesStore()) }

    val api by lazy { XtreamClient(httpClient, json) }

    val chatApi by lazy { ChatApi(httpClient, json) }

    val trialApi by lazy { TrialApi(httpClient, json, prefs) }

    fun chatSession(scope: CoroutineScope): ChatSession =
        ChatSession(chatApi, prefs, httpClient, json, scope)

    val database by lazy { platform.openDatabase() }

    val content by lazy { ContentRepository(database, api, prefs) }

    val epg by lazy { EpgRepository(database, api, prefs) }

    val sync by lazy { SyncCoordinator(platform, content, epg, prefs) }

    /** One player engine for the app, created once. */
    val playerEngine by lazy { platform.createPlayerEngine(mediaHttpClient) }

    /**
     * updater is declared below, but because it is lazy it is resolved on first use, so
     * declaration order does not matter.
     */
    val updates by lazy { UpdateRepository(platform, updater, httpClient, json, prefs) }

    val updater by lazy { platform.createUpdater() }

    val updateManager by lazy { UpdateManager(prefs, updates, updater) }
}
