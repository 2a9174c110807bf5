/*
 * Supplies the Windows-side services behind Platform: storage directories, a preferences store,
 * the Room database, the mpv-based player engine and the package updater. The preferences file and
 * the database file both sit under paths.dataDir. Background sync calls do nothing on this
 * platform.
 */
package cc.bririren.player.core

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver

import cc.bririren.player.data.db.AppDatabase
import cc.bririren.player.data.db.buildShared
import cc.bririren.player.data.update.PackageUpdater
import cc.bririren.player.data.update.WindowsPackageUpdater
import cc.bririren.player.ui.player.MpvPlayerEngine
import cc.bririren.player.ui.player.PlayerEngine

import java.io.File

import kotlinx.serialization.json.Json

import okhttp3.OkHttpClient

/**
 * Windows implementation of [Platform].
 */
class WindowsPlatform(
    val paths: WindowsPaths,
    private val json: Json
) : Platform {
    override val channel: Platform.Channel = Platform.Channel.WINDOWS
    override val isTelevision: Boolean = false
    override val sdkInt: Int = 0
    override val trialSupported: Boolean = false

    override val dataDir: File get() = paths.dataDir
    override val cacheDir: File get() = paths.cacheDir
    /**
     * os.version can be absent; orEmpty then trim turns "Windows " into "Windows", and the result
     * is capped at 96 characters.
     */
    override val deviceModel: String get() = "Windows ${System.getProperty("os.version").orEmpty()}".trim().take(96)

    /**
     * Returns a default-constructed DeviceIds; no device identifiers are read here.
     */
    override fun deviceIds(): Platform.DeviceIds = Platform.DeviceIds()

    /**
     * A corrupt preferences file is replaced with empty preferences instead of failing reads, and
     * each call builds a new store over the same file.
     */
    override fun createPreferencesStore(): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            produceFile = { File(paths.dataDir, "snw_player.preferences_pb") }
        )

    /**
     * Uses an absolute path under dataDir and the bundled SQLite driver, not a system-provided
     * one.
     */
    override fun openDatabase(): AppDatabase =
        Room.databaseBuilder<AppDatabase>(
            name = File(paths.dataDir, AppDatabase.NAME).absolutePath
        ).setDriver(BundledSQLiteDriver()).buildShared()

    override fun createPlayerEngine(httpClient: OkHttpClient): PlayerEngine =
        MpvPlayerEngine(httpClient)

    override fun createUpdater(): PackageUpdater =
        WindowsPackageUpdater(paths, json)

    // Background sync is not scheduled on Windows.
    override suspend fun scheduleBackgroundSync(intervalMinutes: Int, allowMetered: Boolean) = Unit
    override fun cancelBackgroundSync() = Unit
}
