/*
 * Pairs a session id, serialized under the name session_id through FlexStringSerializer, with a
 * presence that defaults to an empty ChatPresenceDto when absent.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatPresenceSessionDto(
    @SerialName("session_id")
    @Serializable(with = FlexStringSerializer::class)
    val sessionId: String = "",
    val presence: ChatPresenceDto = ChatPresenceDto(),
)
