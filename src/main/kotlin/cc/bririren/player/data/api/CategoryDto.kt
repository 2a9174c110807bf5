package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Force value=0 / value="" defaults so rows with missing fields still decode instead of throwing
// "Field 'category_id' is required for type with serial name ...".
@Serializable
data class CategoryDto(
    @SerialName("category_id") @Serializable(with = FlexIntSerializer::class) val categoryId: Int = 0,
    @SerialName("category_name") @Serializable(with = FlexStringSerializer::class) val categoryName: String = "",
    @SerialName("parent_id") @Serializable(with = FlexIntSerializer::class) val parentId: Int = 0,
)
