package cc.bririren.player.data.chat

/**
 * The reason text is used only when the server rejects with code 4001.
 */
internal suspend fun ChatSession.onSocketClosed(code: Int, reason: String) {
    // Close code 4001 is a rejection by the server; any other close falls back to polling.
    if (code == 4001) handleRejection(reason) else startPolling()
}
