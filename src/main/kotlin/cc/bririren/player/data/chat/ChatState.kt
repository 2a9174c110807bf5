package cc.bririren.player.data.chat

import cc.bririren.player.data.api.ChatIdentityDto
import cc.bririren.player.data.api.ChatLimitsDto
import cc.bririren.player.data.api.ChatMessageDto
import cc.bririren.player.data.api.ChatMuteDto
import cc.bririren.player.data.api.ChatPresenceDto

/** What we render in the chat panel. */
data class ChatState(
    val connection: Connection = Connection.Idle,
    val messages: List<ChatMessageDto> = emptyList(),
    val presence: ChatPresenceDto = ChatPresenceDto(),
    val identity: ChatIdentityDto? = null,
    /** True while the user still has to pick a name; blocks posting. */
    val nameRequired: Boolean = false,
    val nameLocked: Boolean = true,
    val mute: ChatMuteDto? = null,
    val locked: Boolean = false,
    val slowModeSeconds: Int = 0,
    val limits: ChatLimitsDto = ChatLimitsDto(),
    /** Non-null when the chat can't be used any more; blocks posting. */
    val fatal: String? = null,
) {
    enum class Connection { Idle, Connecting, Live, Polling, Failed }

    /**
     * Connection state and slow mode are not checked here, so posting can be allowed while Polling
     * or Failed. Fatal, nameRequired, mute and locked must all be clear.
     */
    val canPost: Boolean
        get() = fatal == null && !nameRequired && mute == null && !locked
}
