/*
 * Runs PlayerViewModel against a Room database in a temporary folder, DataStore preferences and an
 * engine that only records items. player() installs a single-thread Main dispatcher, builds the
 * repositories and signs in with fixed credentials, so every test must call it first. The tests
 * insert channels and guide rows directly. They then follow what reaches the engine through a
 * blocking queue and read the screen state by polling.
 */
package cc.bririren.player.ui.player

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import cc.bririren.player.core.BufferProfile
import cc.bririren.player.core.Prefs
import cc.bririren.player.data.api.XtreamClient
import cc.bririren.player.data.db.AppDatabase
import cc.bririren.player.data.db.ChannelEntity
import cc.bririren.player.data.db.EpgEntity
import cc.bririren.player.data.db.buildShared
import cc.bririren.player.data.repo.ContentRepository
import cc.bririren.player.data.repo.EpgRepository
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** PlayerViewModel over a real database and preferences; the engine only records what it is asked to play. */
@OptIn(ExperimentalCoroutinesApi::class)
class PlayerViewModelTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * play publishes a state carrying the item and queues it, so the test thread can wait for it
     * with a timeout. The test sets positionMs to move the playhead, and every other control does
     * nothing.
     */
    private class RecordingEngine : PlayerEngine {
        val played = LinkedBlockingQueue<PlaybackItem>()
        override val state = MutableStateFlow(PlaybackUiState())
        override var audioPassthrough = false
        override fun play(item: PlaybackItem, profile: BufferProfile) {
            state.value = PlaybackUiState(item = item)
            played.add(item)
        }
        override fun setSpeed(value: Float) {}
        override fun setVolume(value: Float) {}
        override fun retry() {}
        override fun togglePlayPause() {}
        override fun pause() {}
        override fun seekTo(positionMs: Long) {}
        override fun seekBy(deltaMs: Long) {}
        override fun selectTrack(kind: TrackKind, optionId: String?) {}
        override fun pollProgress() {}
        var positionMs = 0L
        override fun currentPositionMs() = positionMs
        override fun currentDurationMs() = 0L
        override fun stop() {}
        override fun release() {}
    }

    private lateinit var db: AppDatabase
    private lateinit var prefs: Prefs
    private val engine = RecordingEngine()

    /**
     * Needs player() to have run, since db is set there.
     */
    @After fun tearDown() {
        Dispatchers.resetMain()
        db.close()
    }

    /**
     * Polls every 20 ms and fails the test after 20 seconds.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(20) }
    }

    private suspend fun player(): PlayerViewModel {
        // Main becomes one daemon thread, so view model coroutines run off the test thread and
        // cannot keep the JVM alive.
        Dispatchers.setMain(Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }.asCoroutineDispatcher())
        val dir = tmp.newFolder()
        db = Room.databaseBuilder<AppDatabase>(name = File(dir, AppDatabase.NAME).absolutePath)
            .setDriver(BundledSQLiteDriver()).buildShared()
        // Scope for DataStore's writes; SupervisorJob stops one failed child from cancelling the
        // others.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        prefs = Prefs(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "p.preferences_pb") })
        prefs.saveCredentials("u", "p")
        // The account stays valid for one day from now, 86_400_000 ms.
        prefs.saveAccountInfo("Active", System.currentTimeMillis() + 86_400_000, 1, 0, false, "")
        val api = XtreamClient(OkHttpClient(), Json)
        return PlayerViewModel(ContentRepository(db, api, prefs), EpgRepository(db, api, prefs), prefs, engine)
    }

    @Test fun zapWrapsInListOrderAndAProgrammePlaysFromTheArchive() = runBlocking {
        val vm = player()
        // The zap list runs by sortIndex: 40, 10, 30, 20.
        db.catalogue().upsertChannels(listOf(40, 10, 30, 20).mapIndexed { i, id ->
            ChannelEntity(id, id, "C$id", "", "", 1, "1", 0L, 2, i, 1L)
        })

        vm.open(PlayRequest.Live(40))
        assertEquals(40, engine.played.poll(10, TimeUnit.SECONDS)?.contentId)
        // Channel 40 sits at index 0 of the list sorted by sortIndex.
        waitUntil { vm.screen.value.channelIndex == 0 }
        // One step back from index 0 wraps to the last entry, channel 20.
        vm.zap(-1)
        assertEquals(20, engine.played.poll(10, TimeUnit.SECONDS)?.contentId)
        waitUntil { vm.screen.value.channel?.streamId == 20 }
        // The zapped channel is saved as the last channel.
        assertEquals(20, prefs.lastChannelId.first())

        // 2024-03-01 20:00 UTC, 45 minutes: the programme's window plus the 5 minute tail.
        vm.playArchive(EpgEntity(channelId = "", title = "News", description = "", start = 1_709_323_200_000, endsAt = 1_709_325_900_000))
        val archive = engine.played.poll(10, TimeUnit.SECONDS)!!
        assertEquals(PlaybackItem.Kind.ARCHIVE, archive.kind)
        // The archive item keeps the programme start in milliseconds, separately from the time in
        // the URL.
        assertEquals(1_709_323_200_000, archive.archiveStartMs)
        // 1_709_325_900_000 − 1_709_323_200_000 = 2_700_000 ms, or 45 min; with the tail, the URL
        // asks for 50 minutes, for stream 20, the channel now playing.
        assertEquals("${Prefs.DEFAULT_SERVER}/timeshift/u/p/50/2024-03-01:20-00/20.m3u8", archive.url)
    }

    @Test fun theArchiveNamesTheProgrammeAtThePlayhead() = runBlocking {
        val vm = player()
        val hour = 3_600_000L
        // Starts three hours back: "Earlier" covers the first hour and "Later" the next three.
        val start = System.currentTimeMillis() - 3 * hour
        // The channel's epg id e60 is what links it to the two guide rows.
        db.catalogue().upsertChannels(listOf(ChannelEntity(60, 1, "C60", "", "e60", 1, "1", 0L, 2, 0, 1L)))
        db.epg().insert(listOf(
            EpgEntity(channelId = "e60", title = "Earlier", description = "", start = start, endsAt = start + hour),
            EpgEntity(channelId = "e60", title = "Later", description = "", start = start + hour, endsAt = start + 4 * hour),
        ))
        // The wait below lets the view model load the programmes before the playhead is read.
        vm.open(PlayRequest.Archive(60, start, 180))
        waitUntil { vm.screen.value.nowProgramme != null }
        engine.positionMs = hour - 1_000
        // The playhead's wall clock follows the engine position from start, so hour − 1 s lands in
        // Earlier and hour + 1 s in Later.
        assertEquals("Earlier", vm.programmeAt(vm.playheadWallClock())?.title)
        engine.positionMs = hour + 1_000
        assertEquals("Later", vm.programmeAt(vm.playheadWallClock())?.title)
    }
}
