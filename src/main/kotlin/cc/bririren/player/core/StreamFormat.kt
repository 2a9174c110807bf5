package cc.bririren.player.core

/** Container the live streams are requested in; [extension] is the URL's file extension. */
enum class StreamFormat(val extension: String) { TS("ts"), HLS("m3u8") }

/** Missing or unknown names read as TS. */
fun parseStreamFormat(name: String?): StreamFormat =
    StreamFormat.entries.firstOrNull { it.name == name } ?: StreamFormat.TS
