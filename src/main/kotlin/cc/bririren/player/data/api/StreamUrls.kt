package cc.bririren.player.data.api

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Credentials are encoded per path segment: "a b+c" becomes "a%20b%2Bc", because a literal plus is
 * already %2B before spaces are swapped.
 */
object StreamUrls {
    fun live(base: String, u: String, p: String, streamId: Int, extension: String): String =
        "${base.trimEnd('/')}/live/${enc(u)}/${enc(p)}/$streamId.$extension"

    /**
     * A blank container falls back to mp4. Live extensions get no default.
     */
    fun movie(base: String, u: String, p: String, streamId: Int, container: String): String =
        "${base.trimEnd('/')}/movie/${enc(u)}/${enc(p)}/$streamId.${container.ifBlank { "mp4" }}"

    fun episode(base: String, u: String, p: String, episodeId: Int, container: String): String =
        "${base.trimEnd('/')}/series/${enc(u)}/${enc(p)}/$episodeId.${container.ifBlank { "mp4" }}"

    fun timeshift(
        base: String,
        u: String,
        p: String,
        streamId: Int,
        startMillis: Long,
        durationMinutes: Int,
        extension: String,
    ): String {
        // Timeshift path format: /timeshift/u/p/duration/YYYY-MM-DD:HH-mm/id.ext (start time in UTC)
        val dateFmt = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).apply {
            // Always UTC, never the device zone: startMillis 0 gives "1970-01-01:00-00".
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val datePart = dateFmt.format(Date(startMillis))
        return "${base.trimEnd('/')}/timeshift/${enc(u)}/${enc(p)}/$durationMinutes/$datePart/$streamId.$extension"
    }

    /**
     * Percent-encode for use in a URL path segment. We want spaces as %20 (not +,
     * which is only valid in query strings), so we encode with java.net.URLEncoder
     * then swap the plus-for-space form back to %20.
     */
    private fun enc(s: String): String =
        URLEncoder.encode(s, "UTF-8").replace("+", "%20")
}
