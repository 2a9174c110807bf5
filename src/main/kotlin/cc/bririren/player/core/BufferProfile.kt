package cc.bririren.player.core

/** How much the player buffers ahead: less delay, or fewer stalls. */
enum class BufferProfile { SMALL, NORMAL, LARGE }

/** Missing or unknown names read as NORMAL. */
fun parseBufferProfile(name: String?): BufferProfile =
    BufferProfile.entries.firstOrNull { it.name == name } ?: BufferProfile.NORMAL
