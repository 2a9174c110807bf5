/*
 * Any socket failure, whatever its cause, switches the session to polling.
 */
package cc.bririren.player.data.chat

internal suspend fun ChatSession.onSocketFailure() {
    startPolling()
}
