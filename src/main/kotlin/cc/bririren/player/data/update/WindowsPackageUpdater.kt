/*
 * Downloads for this Windows player arrive as zip packages, which this updater checks and then
 * installs. verifyPackage reads the release metadata and the entry list to decide whether a
 * package is acceptable. install extracts the package into a numbered staging directory. It then
 * either remembers that directory for a later swap through runPendingSwapOnExit, or writes a cmd
 * script, starts it and exits the JVM at once. The script waits for the process to end, then moves
 * the live and staged directories. Progress is published through state, and pendingSwap links
 * install to the later swap.
 */
package cc.bririren.player.data.update

import cc.bririren.player.core.WindowsPaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File
import java.util.zip.ZipInputStream
import kotlin.system.exitProcess

/**
 * Installs a new build on Windows by replacing the program directory from
 * outside it, then relaunching.
 *
 * The files of the running player stay locked until it exits, so the package
 * is extracted into a staging directory and a script started from here waits
 * for this process to end before it moves the directories.
 */
class WindowsPackageUpdater(
    private val paths: WindowsPaths,
    private val json: Json,
) : PackageUpdater {

    /**
     * Moves from Idle to Working on each install, then ends in Silent, Confirming or Failed.
     */
    private val _state = MutableStateFlow<InstallState>(InstallState.Idle)
    /**
     * Volatile so that a value written on an IO dispatcher thread is visible to whichever thread
     * later calls runPendingSwapOnExit.
     */
    @Volatile private var pendingSwap: File? = null
    override val state: StateFlow<InstallState> = _state.asStateFlow()

    /**
     * For example, version code 34 gives "snwplayer-34.zip".
     */
    override fun packageFileName(versionCode: Int) = "snwplayer-$versionCode.zip"

    /**
     * Returns null when the package is acceptable, otherwise the reason from the first check that
     * fails; the archive is opened once for the metadata and again for the launcher search.
     */
    override fun verifyPackage(file: File, manifest: UpdateManifest): String? {
        // Recognised by its release metadata.
        val info = runCatching { readReleaseInfo(file) }.getOrNull()
            ?: return "downloaded file is not a Bririren package"

        if (info.app != APP_ID) {
            return "package is a different app: ${info.app}"
        }
        // 33 is the version code of the running build.
        if (info.versionCode <= 33) {
            return "package is not newer than the running build"
        }
        // A manifest for 35 paired with a package declaring 36 is refused, even though 36 would
        // pass the newer-than check.
        if (info.versionCode != manifest.versionCode) {
            return "package is version ${info.versionCode}, manifest promised ${manifest.versionCode}"
        }

        // A package without the launcher would leave nothing to start after the swap.
        if (!containsEntry(file, LAUNCHER_NAME)) {
            return "package has no launcher"
        }

        return null
    }

    /** Contents of snw-release.json inside the package. */
    @Serializable
    private data class ReleaseInfo(
        val app: String = "",
        val versionCode: Int = 0,
        val versionName: String = "",
    )

    /**
     * Always true; canInstallSilently is the check that tells whether the directory can actually
     * be replaced.
     */
    override fun canInstall() = true

    // No permission is needed to start an update here; whether the install
    // directory can be replaced is answered by canInstallSilently().
    override fun canRequestPermission() = false
    override fun requestPermission() = Unit

    /** Writable. The installer can replace the tree and relaunch by itself. */
    override fun canInstallSilently() = paths.root.canWrite()

    /**
     * Every exception, the writability check included, ends up as a Failed state rather than being
     * thrown to the caller.
     */
    override suspend fun install(file: File, allowSilent: Boolean): Unit = withContext(Dispatchers.IO) {
        _state.value = InstallState.Working
        try {
            // Refuse plainly rather than extracting and discovering at the
            // end that the directory cannot be replaced.
            if (!paths.root.canWrite()) {
                error("${paths.root} is not writable — this copy cannot replace itself. Install it under your user profile, or download the new version by hand.")
            }

            val info = readReleaseInfo(file)
            // A package declaring version code 34 is staged under staging/34.
            val target = File(paths.staging, info.versionCode.toString())

            // A build that is already staged is not extracted again.
            if (pendingSwap == target && target.isDirectory) {
                _state.value = InstallState.Silent
                return@withContext
            }

            // Clears a directory left by an earlier attempt, so that old files do not mix with the
            // new extraction.
            if (target.exists()) target.deleteRecursively()
            extract(file, target)

            if (allowSilent) {
                // Nothing is moved, and the current build is not shut down.
                // The swap runs later through runPendingSwapOnExit().
                pendingSwap = target
                _state.value = InstallState.Silent
                return@withContext
            }

            // The script is started before the exit, because nothing after exitForSwap runs.
            launchSwap(target, relaunch = true)

            _state.value = InstallState.Confirming
            exitForSwap()
            // Not reached.
        } catch (t: Throwable) {
            _state.value = InstallState.Failed(t.message ?: "install failed")
        }
    }

    /**
     * Starts the swap of a staged build, without relaunching, if one is waiting.
     *
     * Returns whether the swap script was started.
     */
    fun runPendingSwapOnExit(): Boolean {
        // The field is cleared before the launch, so repeated calls start at most one script; if
        // the launch throws, the staged build is no longer remembered and false is returned.
        val staged = pendingSwap ?: return false
        pendingSwap = null
        return runCatching { launchSwap(staged, relaunch = false) }.isSuccess
    }

    /**
     * Remove what a swap leaves behind once the relaunched build is the one
     * running: the previous build and staged builds that are not newer than
     * the running one.
     */
    fun cleanUpAfterSwap() {
        // Each removal is wrapped on its own, so a failure to delete app.old does not skip the
        // staging cleanup.
        runCatching { File(paths.root, PREVIOUS_DIR).deleteRecursively() }
        runCatching {
            paths.staging.listFiles()?.forEach { dir ->
                // Staged builds are directories named by their version code.
                dir.name.toIntOrNull()?.takeIf { it <= 33 }?.let {
                    dir.deleteRecursively()
                }
            }
        }
    }

    /**
     * Write the swap script and a hidden launcher for it, and start it.
     */
    private fun launchSwap(staged: File, relaunch: Boolean) {
        // The process that is about to exit. The script waits on it.
        val pid = ProcessHandle.current().pid()

        val script = File(paths.staging, "swap-$pid.cmd")
        val hidden = File(paths.staging, "swap-$pid.vbs")

        // UTF-8, which the script switches cmd to first, so paths with non-ASCII letters stay intact.
        script.writeText(swapScript(pid, staged, relaunch, hidden), Charsets.UTF_8)

        // Run the script through WScript.Shell with a hidden window. The path is
        // wrapped in doubled quotes so that it reaches cmd quoted.
        val quoted = "\"\"\"${script.absolutePath}\"\"\""
        // WScript reads a script with a byte order mark as UTF-16.
        hidden.writeText(
            "\uFEFFCreateObject(\"WScript.Shell\").Run $quoted, 0, False\r\n",
            Charsets.UTF_16LE,
        )

        val started = runCatching {
            ProcessBuilder("wscript.exe", "//nologo", hidden.absolutePath)
                .directory(paths.root)
                .start()
        }.isSuccess

        // Without wscript the script runs through cmd.exe, which may show a console.
        if (!started) {
            // If this start also fails, the exception reaches the caller: install turns it into
            // Failed, and runPendingSwapOnExit returns false.
            ProcessBuilder("cmd.exe", "/c", script.absolutePath)
                .directory(paths.root)
                .start()
        }
    }

    /**
     * The swap script: waits for this process to exit, moves the live build
     * aside, moves the staged one into place, restores the old one if the
     * launcher is missing, optionally relaunches, and deletes itself and its helper.
     */
    private fun swapScript(pid: Long, staged: File, relaunch: Boolean, helper: File): String {
        val root = paths.root.absolutePath
        // The live build is root\app and the previous one root\app.old; both are rebuilt from
        // paths.root on every call.
        val live = File(paths.root, LIVE_DIR).absolutePath
        val previous = File(paths.root, PREVIOUS_DIR).absolutePath

        val relaunchLine = if (relaunch) {
            // `start` launches the new build detached, so the script can finish.
            """start "" "$live\${LAUNCHER_NAME}""""
        } else {
            // The next launch runs the new build, so there is nothing to do.
            """rem left closed on purpose: the next launch is the new build"""
        }

        // In the script, find succeeds with errorlevel 0 while tasklist still lists the pid, so
        // the loop polls, pausing roughly a second through ping between polls. %~f0 deletes the
        // script itself last. Lines are joined with CRLF, the line ending cmd batch files handle
        // reliably for labels and goto.
        return """
            @echo off
            chcp 65001 >nul
            setlocal

            rem Wait for the player to exit; its files are locked until it does.
            :wait
            tasklist /FI "PID eq $pid" /NH 2>nul | find /I "$pid" >nul
            if not errorlevel 1 (
                ping -n 2 127.0.0.1 >nul
                goto wait
            )

            if exist "$previous" rmdir /s /q "$previous"
            move "$live" "$previous" >nul
            move "${staged.absolutePath}" "$live" >nul

            rem If the new build could not be moved into place, put the old one back:
            rem a player that is one version behind beats a player that will not start.
            if not exist "$live\${LAUNCHER_NAME}" (
                if exist "$previous" move "$previous" "$live" >nul
            )

            if exist "$previous" rmdir /s /q "$previous"
            $relaunchLine
            cd /d "$root"
            del "${helper.absolutePath}" 2>nul
            del "%~f0"
        """.trimIndent().replace("\n", "\r\n")
    }

    /** Exit the JVM so that the swap script can replace its files. */
    private fun exitForSwap() {
        // Never returns, so no state is set after Confirming.
        exitProcess(0)
    }

    /** Throws if the package does not explain itself. The caller reads the version from here. */
    private fun readReleaseInfo(zip: File): ReleaseInfo {
        // Entries are read in order until the metadata entry is found; leading slashes are
        // trimmed, so "/snw-release.json" matches, but a copy inside a subfolder does not. JSON
        // errors are thrown to the caller.
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                if (entry.name.trimStart('/') == RELEASE_INFO_NAME) {
                    return json.decodeFromString(
                        ReleaseInfo.serializer(),
                        String(input.readBytes(), Charsets.UTF_8),
                    )
                }
                entry = input.nextEntry
            }
        }
        // Reached only after every entry has been read without a match.
        error("${RELEASE_INFO_NAME} missing")
    }

    private fun containsEntry(zip: File, suffix: String): Boolean {
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                // The match is by suffix, so an entry at any depth passes, for example
                // "bin/Bririren IPTV.exe".
                if (entry.name.endsWith(suffix)) return true
                entry = input.nextEntry
            }
        }
        return false
    }

    private fun extract(zip: File, target: File) {
        // Created up front: archives need not contain directory entries.
        target.mkdirs()

        // Canonicalised after mkdirs, so the prefix check below compares against the real path.
        val root = target.canonicalFile
        ZipInputStream(zip.inputStream().buffered()).use { input ->
            var entry = input.nextEntry
            while (entry != null) {
                // Reject entries that resolve outside the target directory.
                // Both sides are canonical so that links in the path compare alike.
                val out = File(target, entry.name).canonicalFile
                // The separator is appended so that a sibling such as staging/345 is not taken to
                // be inside staging/34; with target staging/34, entry "../x" resolves to staging/x
                // and is refused.
                if (!out.path.startsWith(root.path + File.separator) && out.path != root.path) {
                    error("archive entry escapes the target directory: ${entry.name}")
                }

                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    // copyTo stops at the end of the current entry, because ZipInputStream reports
                    // end of stream at each entry boundary.
                    out.outputStream().buffered().use { output -> input.copyTo(output) }
                }
                entry = input.nextEntry
            }
        }
    }

    /**
     * LIVE_DIR and PREVIOUS_DIR are directory names resolved under paths.root.
     */
    private companion object {
        const val APP_ID = "cc.bririren.player"
        const val LAUNCHER_NAME = "Bririren IPTV.exe"
        const val RELEASE_INFO_NAME = "snw-release.json"
        const val LIVE_DIR = "app"
        const val PREVIOUS_DIR = "app.old"
    }
}
