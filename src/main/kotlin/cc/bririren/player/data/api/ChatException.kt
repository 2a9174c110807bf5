package cc.bririren.player.data.api

/** A chat error identified by [code]; see the constants below. */
class ChatException(
    val code: String,
    override val message: String,
    val retryAfterSeconds: Int = 0,
    val status: Int = 0,
) : Exception(message) {
    /** True when [code] reports a token problem. */
    val isAuthProblem: Boolean get() = code == "unauthorized" || code == "invalid_token" || code == "token_expired"

    /** True when [code] reports that the line or chat is unavailable. */
    val isFatalForLine: Boolean get() =
        code == "line_disabled" || code == "line_expired" || code == "line_not_found" || code == "chat_disabled"

    /**
     * None of these codes makes isAuthProblem or isFatalForLine true, because those checks compare
     * against their own string literals, so a new token or line-fatal code must be added there
     * too.
     */
    companion object {
        const val NAME_REQUIRED = "name_required"
        const val NAME_TAKEN = "name_taken"
        const val NAME_INVALID = "name_invalid"
        const val NAME_LOCKED = "name_locked"
        const val MUTED = "muted"
        const val RATE_LIMITED = "rate_limited"
        const val SLOW_MODE = "slow_mode"
        const val CHANNEL_LOCKED = "channel_locked"
        const val BLOCKED_WORD = "blocked_word"
        const val BODY_TOO_LONG = "body_too_long"
    }
}
