/*
 * Builds the settings view model with the fixture's repositories, a real mpv engine, and update
 * objects over the fixture platform. It then checks that a buffer profile is saved, that a manual
 * sync reports its result, and that sign-out clears both catalogue and account.
 */
package cc.bririren.player.ui.settings

import cc.bririren.player.core.BufferProfile
import cc.bririren.player.core.Graph
import cc.bririren.player.data.repo.XtreamFixture
import cc.bririren.player.data.repo.XtreamFixture.Companion.await
import cc.bririren.player.data.sync.SyncState
import cc.bririren.player.data.update.UpdateManager
import cc.bririren.player.data.update.UpdateRepository
import cc.bririren.player.ui.player.MpvPlayerEngine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** The settings screen's view model, joined as SettingsScreen joins it. */
class SettingsViewModelTest {
    @get:Rule val fx = XtreamFixture()
    /**
     * Lazy, so everything is built inside the test after the fixture rule has started.
     */
    private val vm by lazy {
        val updater = fx.platform.createUpdater()
        val updates = UpdateRepository(fx.platform, updater, OkHttpClient(), Graph.json, fx.prefs)
        fx.model(SettingsViewModel(fx.prefs, fx.content, fx.epg, fx.sync, MpvPlayerEngine(OkHttpClient()),
            updates, updater, UpdateManager(fx.prefs, updates, updater)))
    }

    @Test fun settingIsSavedAndSyncNowReportsItsResult() = runBlocking {
        vm.setBufferProfile(BufferProfile.LARGE)
        // Waits for both fields, so the state reflects the stored account as well as the new
        // profile.
        vm.state.await { it.bufferProfile == BufferProfile.LARGE && it.username == "alice" }
        assertEquals(BufferProfile.LARGE, fx.prefs.bufferProfile.first())

        vm.syncNow()
        vm.syncState.await { it is SyncState.Done }
        // After Done, the state leaves syncing and carries a last sync time above 0.
        vm.state.await { !it.syncing && it.lastSyncAt > 0 }
        // Returning Unit keeps the test method void.
        Unit
    }

    @Test fun signOutWipesTheCatalogueAndTheAccount() = runBlocking {
        fx.content.sync()
        val out = CompletableDeferred<Unit>()
        // logout reports completion through its callback, and the deferred carries that into the
        // coroutine.
        vm.logout { out.complete(Unit) }
        withTimeout(10_000) { out.await() }
        assertTrue(fx.content.channelsNow().isEmpty())
        assertFalse(fx.prefs.accountNow().isLoggedIn)
    }
}
