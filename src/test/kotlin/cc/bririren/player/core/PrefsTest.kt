/*
 * Exercises Prefs on a real preferences DataStore file in a fresh temporary directory, so each
 * test starts from empty storage. The tests check how saved credentials and account info map to
 * Account states, including trial expiry and clearing. They also check that a sync interval
 * outside the allowed choices reads back as the default.
 */
package cc.bririren.player.core

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PrefsTest {
    private val dir = Files.createTempDirectory("prefs").toFile()
    /**
     * Owns the DataStore's background work. tearDown cancels it before deleting the directory it
     * writes to.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val prefs = Prefs(PreferenceDataStoreFactory.create(scope = scope) { File(dir, "test.preferences_pb") })

    @After fun tearDown() {
        scope.cancel()
        dir.deleteRecursively()
    }

    @Test fun accountStates() = runBlocking {
        assertEquals(Account.LoggedOut, prefs.accountNow())
        prefs.saveCredentials("alice", "secret")
        // Set one day ahead so the account counts as live.
        val future = System.currentTimeMillis() + 86_400_000
        prefs.saveAccountInfo("Active", future, 2, 1, false, "")
        val account = prefs.accountNow()
        assertTrue(account.isLoggedIn)
        // saveCredentials alone sets the server to DEFAULT_SERVER when none was stored before.
        assertEquals(Prefs.DEFAULT_SERVER, account.serverBase)
        assertEquals(future to 2, account.expiresAt to account.maxConnections)

        // An expiry already in the past with the trial flag set turns the account into
        // TrialExpired, which is not logged in.
        prefs.saveAccountInfo("Active", System.currentTimeMillis() - 1000, 2, 1, true, "")
        assertTrue(prefs.accountNow() is Account.TrialExpired)
        assertFalse(prefs.accountNow().isLoggedIn)

        prefs.clearAll()
        assertEquals(Account.LoggedOut, prefs.accountNow())
    }

    @Test fun syncIntervalFallsBackToTheDefaultOutsideTheChoices() = runBlocking {
        prefs.setSyncIntervalMinutes(60)
        assertEquals(60, prefs.syncIntervalMinutes.first())
        // 10 is not one of the offered choices, so the flow yields DEFAULT_SYNC_MINUTES instead of
        // 10.
        prefs.setSyncIntervalMinutes(10)
        assertEquals(Prefs.DEFAULT_SYNC_MINUTES, prefs.syncIntervalMinutes.first())
    }
}
