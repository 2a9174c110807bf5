package cc.bririren.player.data.update

// Appends the pairs as query parameters as-is (no URL encoding).
private fun String.toHttpUrlWithQuery(vararg params: Pair<String, String>): String {
    // Joins with & when a query already exists, keeping its parameters intact.
    val sep = if ('?' in this) "&" else "?"
    val query = params.joinToString("&") { (k, v) -> "$k=$v" }
    return this + sep + query
}

private const val CHECK_INTERVAL_MS = 6 * 60 * 60 * 1000L
private const val META_SUFFIX = ".manifest.json"
