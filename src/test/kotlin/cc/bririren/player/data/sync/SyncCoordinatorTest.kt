/*
 * Runs the sync coordinator from the shared fixture against its local server. One test lets the
 * foreground loop finish a pass, then waits for channels and guide programmes to appear. The other
 * makes sign-in fail and checks that nothing reaches the database.
 */
package cc.bririren.player.data.sync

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
    private val sync get() = fx.sync

    /**
     * Stops the loop after each test so that no pass outlives the fixture's database and server.
     */
    @After fun stop() = sync.stopForegroundLoop()

    @Test fun foregroundLoopSyncsTheCatalogueAndRefreshesTheGuide() = runBlocking {
        sync.runForegroundLoop()
        val done = withTimeout(20_000) { sync.state.first { it is SyncState.Done } } as SyncState.Done
        assertTrue(done.result.changed)
        assertEquals(2, fx.content.channelsNow().size)
        withTimeout(20_000) { fx.epg.programmeCount().first { it > 0 } }
        // runBlocking returns its last value, so ending on Unit keeps the test method void, as
        // JUnit requires.
        Unit
    }

    @Test fun refusedSignInFailsThePassAndWritesNothing() = runBlocking {
        fx.bodies[""] = XtreamFixture.signIn(auth = 0)
        assertTrue(sync.syncNow(true).error)
        // A failed pass leaves the coordinator in Failed rather than Done.
        assertTrue(sync.state.value is SyncState.Failed)
        assertTrue(fx.content.channelsNow().isEmpty())
    }
}
