/*
 * Holds chat state decoded from JSON by kotlinx.serialization, mapping snake_case keys onto Kotlin
 * properties.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys absent from the JSON take these defaults, so a missing name_locked decodes as true while a
 * missing name_required decodes as false.
 */
@Serializable
data class ChatMeDto(
    @SerialName("line_id")
    @Serializable(with = FlexIntSerializer::class)
    val lineId: Int = 0,
    val identity: ChatIdentityDto? = null,
    @SerialName("name_required")
    @Serializable(with = FlexBoolSerializer::class)
    val nameRequired: Boolean = false,
    @SerialName("name_locked")
    @Serializable(with = FlexBoolSerializer::class)
    val nameLocked: Boolean = true,
    val mute: ChatMuteDto? = null,
    val limits: ChatLimitsDto = ChatLimitsDto(),
)
