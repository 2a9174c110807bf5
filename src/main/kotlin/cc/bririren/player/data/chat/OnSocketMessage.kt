/*
 * Passes each incoming socket text frame straight to the session's frame handler.
 */
package cc.bririren.player.data.chat

internal suspend fun ChatSession.onSocketMessage(text: String) {
    handleFrame(text)
}
