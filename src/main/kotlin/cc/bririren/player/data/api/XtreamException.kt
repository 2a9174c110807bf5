package cc.bririren.player.data.api

import java.io.IOException

/**
 * An I/O failure tagged with a [Kind], so callers can tell connection
 * problems apart from credential or subscription problems.
 */
class XtreamException(message: String, val kind: Kind) : IOException(message) {
    /**
     * Adding a value forces every exhaustive when over Kind to handle it.
     */
    enum class Kind { NETWORK, AUTH, EXPIRED, DISABLED, SERVER, PARSE }
}
