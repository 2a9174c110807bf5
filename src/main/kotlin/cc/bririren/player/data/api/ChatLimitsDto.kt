/*
 * Decodes chat length, rate and name limits from snake_case JSON keys, reading each number through
 * FlexIntSerializer.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key keeps its default, so decoding {} gives maxLength 500, rateLimitMax 5,
 * rateLimitSeconds 10, nameMinLength 2 and nameMaxLength 24.
 */
@Serializable
data class ChatLimitsDto(
    @SerialName("max_length") @Serializable(with = FlexIntSerializer::class)
    val maxLength: Int = 500,
    @SerialName("rate_limit_max") @Serializable(with = FlexIntSerializer::class)
    val rateLimitMax: Int = 5,
    @SerialName("rate_limit_seconds") @Serializable(with = FlexIntSerializer::class)
    val rateLimitSeconds: Int = 10,
    @SerialName("name_min_length") @Serializable(with = FlexIntSerializer::class)
    val nameMinLength: Int = 2,
    @SerialName("name_max_length") @Serializable(with = FlexIntSerializer::class)
    val nameMaxLength: Int = 24,
)
