package cc.bririren.player.data.update

import java.io.File
import kotlinx.coroutines.flow.StateFlow

/**
 * Verifies and installs a downloaded update package.
 *
 * [state] is what the UI renders: whether a confirmation is pending, whether work is in
 * progress, why it failed.
 */
interface PackageUpdater {

    /**
     * A new collector sees the current phase at once. Only the latest value is kept, so quick
     * intermediate phases may be skipped, and a Failed equal to the current one is not re-emitted.
     */
    val state: StateFlow<InstallState>

    /** The file name used for the package of the given [versionCode]. */
    fun packageFileName(versionCode: Int): String

    /**
     * Checks [file] against [manifest].
     *
     * @return null if the file is good, or the reason it isn't
     */
    fun verifyPackage(file: File, manifest: UpdateManifest): String?

    fun canInstall(): Boolean

    /** True when the app can ask the system for the install permission itself. */
    fun canRequestPermission(): Boolean

    /** Ask the system for the install permission. */
    fun requestPermission()

    /** True when an install can proceed without any dialog appearing. */
    fun canInstallSilently(): Boolean

    /**
     * Install [file] and report progress in [state].
     *
     * @param allowSilent whether the silent install path may be used
     */
    suspend fun install(file: File, allowSilent: Boolean)
}
