/*
 * Holds user account details decoded from JSON, mapping snake_case keys such as exp_date onto
 * camelCase properties and passing number and boolean fields through custom serializers.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills in an empty string, zero, false or
 * an empty list when a key is missing instead of failing.
 */
@Serializable
data class UserInfo(
    val username: String = "",
    val message: String = "",
    @Serializable(with = FlexIntSerializer::class)
    val auth: Int = 0,
    val status: String = "",
    @SerialName("exp_date")
    @Serializable(with = FlexLongSerializer::class)
    val expDate: Long = 0L,
    @SerialName("is_trial")
    @Serializable(with = FlexBoolSerializer::class)
    val isTrial: Boolean = false,
    @SerialName("active_cons")
    @Serializable(with = FlexIntSerializer::class)
    val activeCons: Int = 0,
    @SerialName("created_at")
    @Serializable(with = FlexLongSerializer::class)
    val createdAt: Long = 0L,
    @SerialName("max_connections")
    @Serializable(with = FlexIntSerializer::class)
    val maxConnections: Int = 0,
    @SerialName("allowed_output_formats")
    val allowedOutputFormats: List<String> = emptyList(),
)
