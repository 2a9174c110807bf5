package cc.bririren.player.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

import cc.bririren.player.data.db.AppDatabase
import cc.bririren.player.data.update.PackageUpdater
import cc.bririren.player.ui.player.PlayerEngine

import java.io.File

import okhttp3.OkHttpClient

/**
 * Everything OS-specific sits behind this interface. Each target constructs one
 * implementation and hands it to [Graph.install].
 */
interface Platform {
    val channel: Channel
    val isTelevision: Boolean
    val sdkInt: Int
    /** Whether this platform offers the trial. */
    val trialSupported: Boolean

    /** Persistent app files. */
    val dataDir: File
    val cacheDir: File

    /** Human-readable device name. */
    val deviceModel: String

    /** Stable device ids. */
    fun deviceIds(): DeviceIds

    /**
     * Graph.prefs calls this once and caches the result; DataStore allows only one active instance
     * per file.
     */
    fun createPreferencesStore(): DataStore<Preferences>

    fun openDatabase(): AppDatabase

    /** The player engine for this platform. */
    fun createPlayerEngine(httpClient: OkHttpClient): PlayerEngine

    fun createUpdater(): PackageUpdater

    /** Schedules/cancels the recurring background sync. */
    suspend fun scheduleBackgroundSync(intervalMinutes: Int, allowMetered: Boolean)
    /**
     * Not suspending, unlike scheduling, so it can be called outside a coroutine.
     */
    fun cancelBackgroundSync()

    /** Platform channel, identified by its key. */
    enum class Channel(val key: String) { ANDROID("android"), WINDOWS("windows") }

    /**
     * Both ids default to empty; isUsable is false only when both are empty.
     */
    data class DeviceIds(val primary: String = "", val secondary: String = "") {
        fun isUsable(): Boolean = primary.isNotEmpty() || secondary.isNotEmpty()
    }
}
