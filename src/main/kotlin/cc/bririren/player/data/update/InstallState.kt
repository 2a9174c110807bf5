package cc.bririren.player.data.update

/** The phase of the installation in progress, exposed to the UI. */
sealed interface InstallState {

    /** No install in progress. */
    data object Idle : InstallState

    /** The install is being carried out. */
    data object Working : InstallState

    /** Handed to the system installer, awaiting the user's confirmation. */
    data object Confirming : InstallState

    /** The install is proceeding silently, without a dialog. */
    data object Silent : InstallState

    /** The install failed; [message] says why. */
    data class Failed(val message: String) : InstallState
}
