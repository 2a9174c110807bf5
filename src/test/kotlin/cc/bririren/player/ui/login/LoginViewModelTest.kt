/*
 * Drives the login view model against the fixture's server after clearing the stored preferences.
 * One test submits a missing password and then refused credentials; the other submits good ones.
 * Each checks the error shown, whether an account is stored and whether the catalogue syncs.
 */
package cc.bririren.player.ui.login

import cc.bririren.player.core.Graph
import cc.bririren.player.core.Prefs
import cc.bririren.player.data.api.TrialApi
import cc.bririren.player.data.repo.XtreamFixture
import cc.bririren.player.data.repo.XtreamFixture.Companion.await
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.login_error_credentials
import cc.bririren.player.resources.login_error_empty
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test

/** Sign-in as the login screen joins it, signed out, against the fixture's server. */
class LoginViewModelTest {
    @get:Rule val fx = XtreamFixture()
    /**
     * Lazy, so the view model is built inside the test after the fixture rule has set up its
     * server and preferences.
     */
    private val vm by lazy { fx.model(LoginViewModel(fx.prefs, fx.api, fx.sync, TrialApi(Graph.httpClient, Graph.json, fx.prefs))) }

    @Test fun emptyFieldAndWrongPasswordAreShownAndNothingIsStored() = runBlocking {
        fx.prefs.clearAll()
        vm.onUsername("alice")
        vm.submit()
        // Read straight from state with no wait, since the empty-field check happens before any
        // request.
        assertEquals(Res.string.login_error_empty, vm.state.value.error)
        // From here on, sign-in answers with auth 0, which the model reports as a credentials
        // error once busy ends.
        fx.bodies[""] = XtreamFixture.signIn(auth = 0)
        vm.onPassword("wrong")
        vm.submit()
        assertEquals(Res.string.login_error_credentials, vm.state.await { !it.busy }.error)
        assertFalse(fx.prefs.accountNow().isLoggedIn)
    }

    @Test fun rightCredentialsStoreTheAccountAndSyncTheCatalogue() = runBlocking {
        fx.prefs.clearAll()
        vm.onUsername("alice")
        vm.onPassword("secret")
        vm.submit()
        val done = vm.state.await { !it.busy }
        assertTrue(done.toString(), done.ready)
        val account = fx.prefs.accountNow()
        assertTrue(account.isLoggedIn)
        // Only username and password were entered, so the stored server is Prefs.DEFAULT_SERVER.
        assertEquals(listOf("alice", "secret", Prefs.DEFAULT_SERVER), listOf(account.username, account.password, account.serverBase))
        // The sync that follows sign-in leaves both of the fixture's channels in the database.
        assertEquals(listOf("News One", "Sport Two"), fx.content.channelsNow().map { it.name })
    }
}
