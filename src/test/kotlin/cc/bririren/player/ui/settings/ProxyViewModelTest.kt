/*
 * Checks the proxy settings probe against a MockWebServer acting as an HTTP proxy that answers
 * every request itself with a fixed address. The probe URL is set through a system property, and
 * only the proxy answers it. Three semaphores let the test hold one answer open while it saves a
 * draft. The finally block restores Graph's preferences, AppProxy and Main, since all of them are
 * global across tests.
 */
package cc.bririren.player.ui.settings

import cc.bririren.player.core.AppProxy
import cc.bririren.player.core.Graph
import cc.bririren.player.core.ProxyConfig
import cc.bririren.player.core.ProxyMode
import cc.bririren.player.core.WindowsPaths
import cc.bririren.player.core.WindowsPlatform
import java.net.ServerSocket
import java.nio.file.Files
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ProxyViewModelTest {
    @Test fun probeReportsTheEchoedAddressThroughTheDraftProxyAndFailsThroughADeadOne() = runBlocking {
        System.setProperty("bririren.probeUrl", "http://probe.test/")
        // Unconfined Main runs view model work on the calling thread until its first suspension.
        Dispatchers.setMain(Dispatchers.Unconfined)
        // Graph gets a Windows platform over a fresh temporary folder for this test.
        Graph.install(WindowsPlatform(WindowsPaths(Files.createTempDirectory("proxyvm").toFile()), Graph.json))
        // An HTTP proxy that answers every request itself with the address it "saw"; while [hold]
        // has a permit it answers only once [release] gets one.
        val hold = Semaphore(0)
        val arrived = Semaphore(0)
        val release = Semaphore(0)
        val proxy = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Only a request that finds a permit in hold waits: it signals arrived, then
                    // blocks for up to 20 s on release.
                    if (hold.tryAcquire()) { arrived.release(); release.tryAcquire(20, TimeUnit.SECONDS) }
                    return MockResponse().setBody("203.0.113.9\n")
                }
            }
            start()
        }
        try {
            val http = ProxyConfig(ProxyMode.HTTP, proxy.hostName, proxy.port)
            Graph.prefs.setProxy(http)
            // vm.config loads from the saved preferences; the wait below makes sure the view model
            // has read them before any edit.
            AppProxy.apply(http) // as main applies the saved proxy
            val vm = ProxyViewModel()
            withTimeout(10_000) { vm.config.first { it == http } }
            // Captured before any probe, to show that probes leave AppProxy alone.
            val before = AppProxy.current

            vm.runProbe()
            val ok = withTimeout(20_000) { vm.probe.first { it != ProbeResult.Running } }
            assertEquals("203.0.113.9", (ok as ProbeResult.Ok).ip)
            // Through an HTTP proxy, the request line carries the absolute URL.
            assertEquals("GET http://probe.test/ HTTP/1.1", proxy.takeRequest().requestLine)
            assertEquals(before, AppProxy.current)

            // Binds port 0 for a free port and closes it at once, so nothing listens there.
            val deadPort = ServerSocket(0).use { it.localPort }
            // The edit changes only the draft; probing it must fail without touching AppProxy.
            vm.edit { it.copy(port = deadPort) }
            vm.runProbe()
            val failed = withTimeout(20_000) { vm.probe.first { it != ProbeResult.Running } }
            assertTrue(failed.toString(), failed is ProbeResult.Failed)
            assertEquals(before, AppProxy.current)

            // A draft saved while its probe runs stays in force once the probe ends.
            val saved = http.copy(username = "ann", password = "pw")
            vm.edit { saved }
            // One permit in hold makes the next probe request wait.
            hold.release()
            vm.runProbe()
            // The probe is now in flight, and save runs while its answer is held.
            assertTrue(arrived.tryAcquire(20, TimeUnit.SECONDS))
            val done = CompletableDeferred<Unit>()
            vm.save { done.complete(Unit) }
            withTimeout(10_000) { done.await() }
            // Lets the held answer go.
            release.release()
            withTimeout(20_000) { vm.probe.first { it is ProbeResult.Ok } }
            // The credentials of the saved draft remain in AppProxy after the probe finishes.
            assertEquals(saved, AppProxy.current)
        } finally {
            proxy.shutdown()
            Graph.prefs.setProxy(ProxyConfig())
            AppProxy.apply(ProxyConfig())
            Dispatchers.resetMain()
        }
    }
}
