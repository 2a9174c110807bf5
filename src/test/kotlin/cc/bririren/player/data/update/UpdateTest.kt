/*
 * Exercises the Windows self-update end to end: a mock server serves a JSON manifest and a zip
 * built in memory, and UpdateRepository fetches, resumes and verifies it. WindowsPackageUpdater
 * stages the package and writes the swap scripts used on exit. UpdateManager turns the stored
 * preferences into prompts. Every test shares one temporary install root, one Prefs store and one
 * server, and tearDown removes them. The manifest URL reaches the repository through a system
 * property, so it must be set before any check runs.
 */
package cc.bririren.player.data.update

import cc.bririren.player.core.Prefs
import cc.bririren.player.core.WindowsPaths
import cc.bririren.player.core.WindowsPlatform
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The self-update as the program joins it: WindowsPlatform, its Prefs and WindowsPackageUpdater. */
class UpdateTest {
    // Installed under a profile whose name has a non-ASCII letter.
    private val root = Files.createTempDirectory("upd-Zoë").toFile()
    /**
     * Ignores unknown keys and accepts lenient input, so manifest fields the repository does not
     * model are skipped.
     */
    private val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; isLenient = true; explicitNulls = false }
    private val paths = WindowsPaths(root)
    private val platform = WindowsPlatform(paths, json)
    private val prefs = Prefs(platform.createPreferencesStore())
    private val updater = platform.createUpdater()
    private val repo = UpdateRepository(platform, updater, OkHttpClient(), json, prefs)
    private val server = MockWebServer().also { it.start() }
    /**
     * The package is a release descriptor for version 34 plus an executable entry of 4000 bytes
     * counting up from 0, so its size and SHA-256 are fixed for the manifest.
     */
    private val pkg = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("snw-release.json"))
            zip.write("""{"app":"cc.bririren.player","versionCode":34,"versionName":"1.7.0"}""".toByteArray())
            zip.putNextEntry(ZipEntry("Bririren IPTV.exe"))
            zip.write(ByteArray(4000) { it.toByte() })
        }
    }.toByteArray()

    /**
     * Runs after server is started, because initialisers run in declaration order; repo is built
     * earlier, so it can only read this property when it checks.
     */
    init { System.setProperty("bririren.updateManifest", server.url("/update.json").toString()) }

    @After fun tearDown() {
        server.shutdown()
        root.deleteRecursively()
    }

    /**
     * Manifest with ETag m1 whose windows entry points at /pkg.zip with the real size; sha
     * defaults to the true digest so a test can pass a wrong one.
     */
    private fun manifest(sha: String = sha256(pkg)) = MockResponse().setHeader("ETag", "\"m1\"").setBody(
        """{"versionCode":1,"windows":{"versionCode":34,"versionName":"1.7.0","url":"${server.url("/pkg.zip")}","size":${pkg.size},"sha256":"$sha"}}""",
    )

    /**
     * Polls every 10 ms and fails the test once 20 seconds pass; used for preference writes that
     * land after the call returns.
     */
    private suspend fun waitFor(done: suspend () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) { assertTrue(System.currentTimeMillis() < end); Thread.sleep(10) }
    }

    /**
     * Lowercase hex SHA-256, two digits per byte, used both for the manifest and to compare the
     * staged bytes.
     */
    private fun sha256(b: ByteArray) = MessageDigest.getInstance("SHA-256").digest(b).joinToString("") { "%02x".format(it) }

    @Test fun updateIsFoundDownloadedVerifiedAndStaged() = runBlocking {
        server.enqueue(manifest())
        server.enqueue(MockResponse().setBody(Buffer().write(pkg)))
        val ready = repo.checkAndDownload() as UpdateRepository.State.Ready
        assertEquals(34, ready.manifest.versionCode)
        // Requests are taken in order: the check reports the installed build, 33, and the
        // platform, and then the package is fetched.
        assertTrue(server.takeRequest().path!!.startsWith("/update.json?v=33&sdk=0&tv=0&os=windows"))
        assertEquals("/pkg.zip", server.takeRequest().path)
        assertEquals(sha256(pkg), sha256(ready.file.readBytes()))

        // Unchanged upstream (304 on the stored ETag) keeps the staged update.
        server.enqueue(MockResponse().setResponseCode(304))
        assertEquals(ready, repo.checkAndDownload())
        assertEquals("\"m1\"", server.takeRequest().getHeader("If-None-Match"))

        // With allowSilent the updater goes straight to Silent and unpacks the package under
        // staging, in a folder named 34 after its versionCode.
        updater.install(ready.file, allowSilent = true)
        assertEquals(InstallState.Silent, updater.state.value)
        assertTrue(File(paths.staging, "34/Bririren IPTV.exe").isFile)

        // On exit the swap script and its launcher are written; cmd and wscript are missing here.
        assertFalse((updater as WindowsPackageUpdater).runPendingSwapOnExit())
        // The swap files carry this process id: swap-<pid>.cmd moves staging/34 into place, and
        // swap-<pid>.vbs, written in UTF-16, refers to the .cmd.
        val swap = File(paths.staging, "swap-${ProcessHandle.current().pid()}")
        assertTrue(File("$swap.cmd").readText().contains("move \"${File(paths.staging, "34").absolutePath}\""))
        assertTrue(File("$swap.vbs").readText(Charsets.UTF_16).contains("$swap.cmd"))
    }

    @Test fun badChecksumIsRefused() = runBlocking {
        // A digest that does not match the package, so the download must be refused and no file
        // for version 34 left in the updates folder.
        server.enqueue(manifest(sha = "00".repeat(32)))
        server.enqueue(MockResponse().setBody(Buffer().write(pkg)))
        assertEquals(UpdateRepository.State.Failed("checksum mismatch"), repo.checkAndDownload())
        // list() is null for a missing folder, so updates must still exist after the failed
        // download.
        assertEquals(emptyList<String>(), File(paths.dataDir, "updates").list()!!.filter { "34" in it })
    }

    @Test fun interruptedDownloadResumesWithRange() = runBlocking {
        File(paths.dataDir, "updates").mkdirs()
        // Leaves the first 300 bytes as a .part file, as an interrupted download would.
        File(paths.dataDir, "updates/snwplayer-34.zip.part").writeBytes(pkg.copyOf(300))
        server.enqueue(manifest())
        server.enqueue(MockResponse().setResponseCode(206).setBody(Buffer().write(pkg.copyOfRange(300, pkg.size))))
        assertTrue(repo.checkAndDownload() is UpdateRepository.State.Ready)
        // Skips the manifest request to reach the package request.
        server.takeRequest()
        // The resume asks only for bytes from offset 300, and the 206 body holds exactly the rest
        // of the package.
        assertEquals("bytes=300-", server.takeRequest().getHeader("Range"))
    }

    @Test fun readyUpdatePromptsSnoozesAndInstallsSilently() = runBlocking {
        server.enqueue(manifest())
        server.enqueue(MockResponse().setBody(Buffer().write(pkg)))
        repo.checkAndDownload()
        val manager = UpdateManager(prefs, repo, updater)
        prefs.setUpdateAuto(false)
        // A claim naming this build (33) means the last install took effect.
        prefs.setUpdatePending(33, "1.6.1", "Faster guide")
        manager.onAppStart()
        assertEquals(UpdateManager.Prompt.UpdatedPill("1.6.1", "Faster guide"), manager.prompt.value)
        // Showing the pill clears the pending claim, so its versionCode reads 0.
        assertEquals(0, prefs.pendingUpdate().versionCode)
        manager.onReturnedToBrowsing()
        // Back at browsing, a ready update with auto-update off opens the full dialog.
        assertTrue(manager.prompt.value is UpdateManager.Prompt.Dialog)
        manager.snooze(34)
        // snooze writes the nag state asynchronously, hence the wait; seenVersion then records 34.
        waitFor { prefs.updateNagState().snoozeCount == 1 }
        assertEquals(34, prefs.updateNagState().seenVersion)
        manager.onCheckFinished()
        // After a snooze, the next finished check shows only a pill naming 1.7.0.
        assertEquals(UpdateManager.Prompt.ReadyPill("1.7.0"), manager.prompt.value)

        // A restart finds the staged package from disk alone.
        assertTrue(UpdateRepository(platform, updater, OkHttpClient(), json, prefs).restoreReady() is UpdateRepository.State.Ready)

        prefs.setUpdateAuto(true)
        // With auto-update on, the staged package installs silently, records a pending claim for
        // 34 and asks for no relaunch.
        manager.installSilentlyIfPossible { false }
        waitFor { updater.state.value == InstallState.Silent }
        assertEquals(34, prefs.pendingUpdate().versionCode)
        assertFalse(prefs.takeUpdateRelaunch())
    }
}
