package cc.bririren.player.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServerInfo(
    @Serializable(with = FlexStringSerializer::class)
    val url: String = "",
    @Serializable(with = FlexStringSerializer::class)
    val port: String = "",
    @SerialName("https_port")
    @Serializable(with = FlexStringSerializer::class)
    val httpsPort: String = "",
    @SerialName("server_protocol")
    val serverProtocol: String = "http",
    @SerialName("timestamp_now")
    @Serializable(with = FlexLongSerializer::class)
    val timestampNow: Long = 0,
    val timezone: String = "UTC",
) {
    /**
     * Resolve an absolute base URL for stream/player_api calls.
     *
     * The server tells us:
     *  - `url`: hostname or IP on which the panel is reachable
     *  - `port`: HTTP port
     *  - `https_port`: HTTPS port
     *
     * Order of preference:
     *  1. If `url` is blank, return null.
     *  2. If `https_port` is a valid port (1..65535), use HTTPS, regardless of
     *     what `server_protocol` says.
     *  3. Else fall back to HTTP via `port`.
     *  4. Else return null.
     */
    fun baseUrl(): String? {
        if (url.isBlank()) return null

        // A port of 0, one above 65535 or a non-numeric value counts as absent, so an HTTPS port
        // of "0" falls through to HTTP.
        val httpsP = httpsPort.toIntOrNull()?.takeIf { it in 1..65535 }
        if (httpsP != null) {
            return if (httpsP == 443) "https://$url" else "https://$url:$httpsP"
        }
        // With neither port usable, there is no base URL.
        val httpP = port.toIntOrNull()?.takeIf { it in 1..65535 } ?: return null
        return if (httpP == 80) "http://$url" else "http://$url:$httpP"
    }
}
