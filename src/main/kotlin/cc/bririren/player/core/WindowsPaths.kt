/*
 * Lays out the per-user folders under one root and makes sure they exist as soon as the object is
 * built. detect takes the root from LOCALAPPDATA when it is set and not blank, and otherwise from
 * a hidden folder in the user's home, so the same layout works on other systems.
 */
package cc.bririren.player.core

import java.io.File

/**
 * The folders of a per-user install: [root] holds the live build in `app` (swapped with
 * `app.old` on update), the user's data, the cache and the staged updates.
 * The folders are created when missing.
 */
class WindowsPaths(val root: File) {
    /** The running build: the launcher and its native libraries. */
    val appDir: File = File(root, "app")
    val dataDir: File = File(root, "data")
    val cacheDir: File = File(root, "cache")
    /** Extracted update packages, one folder per version code, beside [appDir] for the swap. */
    val staging: File = File(root, "staging")

    init {
        // Runs on every construction; mkdirs also creates missing parents such as root itself and
        // leaves existing folders untouched.
        listOf(appDir, dataDir, cacheDir, staging).forEach { it.mkdirs() }
    }

    companion object {
        /** `%LOCALAPPDATA%\Bririren IPTV` on Windows; elsewhere `~/.bririren-iptv`. */
        fun detect(): WindowsPaths = WindowsPaths(
            System.getenv("LOCALAPPDATA")?.takeIf { it.isNotBlank() }?.let { File(it, "Bririren IPTV") }
                ?: File(System.getProperty("user.home"), ".bririren-iptv")
        )
    }
}
