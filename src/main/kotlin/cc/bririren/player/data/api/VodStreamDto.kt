/*
 * Holds one stream entry decoded from JSON with kotlinx.serialization, mapping snake_case keys
 * such as stream_id onto camelCase properties through @SerialName.
 */
package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so an absent key decodes to 0, 0.0, an empty string or list, or
 * "mp4" for containerExtension; categoryId and categoryIds are read separately and nothing here
 * keeps them in agreement.
 */
@Serializable
data class VodStreamDto(
    // Every field goes through a lenient serializer so loosely typed values
    // still decode.
    @Serializable(with = FlexIntSerializer::class)
    val num: Int = 0,
    @Serializable(with = FlexStringSerializer::class)
    val name: String = "",
    @SerialName("stream_id")
    @Serializable(with = FlexIntSerializer::class)
    val streamId: Int = 0,
    @SerialName("stream_icon")
    @Serializable(with = FlexStringSerializer::class)
    val streamIcon: String = "",
    @Serializable(with = FlexDoubleSerializer::class)
    val rating: Double = 0.0,
    @Serializable(with = FlexLongSerializer::class)
    val added: Long = 0,
    @SerialName("category_id")
    @Serializable(with = FlexIntSerializer::class)
    val categoryId: Int = 0,
    @SerialName("category_ids")
    @Serializable(with = FlexIntListSerializer::class)
    val categoryIds: List<Int> = emptyList(),
    @SerialName("container_extension")
    @Serializable(with = FlexStringSerializer::class)
    val containerExtension: String = "mp4",
)
