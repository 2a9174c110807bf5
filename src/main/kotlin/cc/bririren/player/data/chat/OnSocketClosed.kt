package cc.bririren.player.data.chat

/**
 * The reason text is used only when the server rejects the handshake.
 */
internal suspend fun ChatSession.onSocketClosed(code: Int, reason: String) {
    // A rejection by the server is retried or failed; any other close falls back to polling.
    if (code == ChatSession.HANDSHAKE_REJECTED) handleRejection(reason) else startPolling()
}
