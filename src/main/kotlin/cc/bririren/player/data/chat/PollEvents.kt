/*
 * Polls the server at a fixed interval while the coroutine is active and a channel key is set, and
 * applies each returned event to the session.
 */
package cc.bririren.player.data.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.jsonArray

internal suspend fun CoroutineScope.pollEvents(chat: ChatSession, sessionId: String) = with(chat) {
    while (isActive && chat.channelKey.isNotEmpty()) {
        delay(ChatSession.POLL_INTERVAL_MS)
        val token = chat.tokenOrNull() ?: continue
        // If the token is missing or the request throws, this round is skipped and the loop tries
        // again after the next delay.
        val resp = try {
            chat.api.events(chat.serverBase, token, chat.channelKey, chat.cursor, sessionId)
        } catch (t: Throwable) { continue }

        // The cursor moves only when the response includes one, so the next request resumes from
        // there.
        resp.long("cursor")?.let { chat.cursor = it }
        val events = resp["events"]?.jsonArray ?: continue
        for (el in events) {
            val e = el.asObject() ?: continue
            val p = e["payload"]?.asObject() ?: continue
            // An event with no type, no payload object or an unrecognised type is skipped.
            when (e.string("type") ?: continue) {
                "message" -> chat.decodeMessage(p)?.let(chat::appendMessage)
                "presence" -> chat._state.value = chat._state.value.copy(presence = chat.decodePresence(p))
                "delete" -> p.long("id")?.let { chat.removeMessage(it) }
                "clear" -> chat.clearMessages(p.int("line_id"))
            }
        }
    }
}
