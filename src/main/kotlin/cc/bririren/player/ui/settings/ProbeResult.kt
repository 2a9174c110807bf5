package cc.bririren.player.ui.settings

/** The proxy probe's outcome, as [ProxyViewModel.probe] shows it. */
sealed interface ProbeResult {
    data object Idle : ProbeResult
    data object Running : ProbeResult
    /** Answered after [millis] ms with the address the probe server saw, [ip]. */
    data class Ok(val millis: Long, val ip: String) : ProbeResult
    data class Failed(val message: String) : ProbeResult
}
