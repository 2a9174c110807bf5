package cc.bririren.player.data.sync

import cc.bririren.player.core.Platform
import cc.bririren.player.data.repo.XtreamFixture
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The sync loop over the repositories, a real database file and a local Xtream server. */
class SyncCoordinatorTest {
    @get:Rule val fx = XtreamFixture()
    private val scheduled = mutableListOf<Pair<Int, Boolean>>()

    /** Test platform: records background-sync scheduling, nothing else is used. */
    private val platform = object : Platform {
        override val channel = Platform.Channel.WINDOWS
        override val isTelevision = false
        override val sdkInt = 0
        override val trialSupported = false
        override val dataDir get() = TODO()
        override val cacheDir get() = TODO()
        override val deviceModel = ""
        override fun deviceIds() = TODO()
        override fun createPreferencesStore() = TODO()
        override fun openDatabase() = TODO()
        override fun createPlayerEngine(httpClient: okhttp3.OkHttpClient) = TODO()
        override fun createUpdater() = TODO()
        override suspend fun scheduleBackgroundSync(intervalMinutes: Int, allowMetered: Boolean) { scheduled += intervalMinutes to allowMetered }
        override fun cancelBackgroundSync() = Unit
    }
    private val sync = SyncCoordinator(platform, fx.content, fx.epg, fx.prefs)

    @After fun stop() = sync.stopForegroundLoop()

    @Test fun foregroundLoopSyncsTheCatalogueAndRefreshesTheGuide() = runBlocking {
        sync.runForegroundLoop()
        val done = withTimeout(20_000) { sync.state.first { it is SyncState.Done } } as SyncState.Done
        assertTrue(done.result.changed)
        assertEquals(2, fx.content.channelsNow().size)
        withTimeout(20_000) { fx.epg.programmeCount().first { it > 0 } }
        Unit
    }

    @Test fun refusedSignInFailsThePassAndWritesNothing() = runBlocking {
        fx.bodies[""] = XtreamFixture.signIn(auth = 0)
        assertTrue(sync.syncNow(true).error)
        assertTrue(sync.state.value is SyncState.Failed)
        assertTrue(fx.content.channelsNow().isEmpty())
    }

    @Test fun periodicJobTakesTheSavedIntervalAndMeteredChoice() = runBlocking {
        fx.prefs.setSyncIntervalMinutes(60)
        fx.prefs.setSyncOnMetered(true)
        sync.schedulePeriodic()
        assertEquals(listOf(60 to true), scheduled)
    }
}
