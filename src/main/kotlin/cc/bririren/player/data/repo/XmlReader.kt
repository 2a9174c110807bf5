package cc.bririren.player.data.repo

/** A minimal pull-style XML reader. */
interface XmlReader {
    val eventType: Int          // one of the constants below
    val name: String            // local element name
    val text: String            // character content of the current event
    fun attr(name: String): String?
    fun next(): Int
    fun close()
    /**
     * Event codes belong to this interface and do not follow StAX numbering; implementations map
     * onto them.
     */
    companion object {
        const val END_DOCUMENT = 0
        const val START_TAG = 1
        const val END_TAG = 2
        const val TEXT = 3
    }
}
