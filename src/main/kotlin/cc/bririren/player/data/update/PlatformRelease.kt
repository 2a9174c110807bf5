/*
 * Holds one platform's release entry as a serializable record; every field has a default, so a
 * JSON object that lacks some keys still decodes.
 */
package cc.bririren.player.data.update

import kotlinx.serialization.Serializable

@Serializable
data class PlatformRelease(
    val versionCode: Int = 0,
    val versionName: String = "",
    val url: String = "",
    val size: Long = 0,
    val sha256: String = "",
    val released: Long = 0,
    val minSupported: Int = 0,
    val blocked: List<Int> = emptyList(),
    val rollout: Int = 100,
    val notes: List<String> = emptyList(),
    val notice: String = "",
)
