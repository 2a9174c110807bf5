/*
 * Models the sign-in state as three sealed cases that callers read through one set of members, so
 * a screen can show a name or an expiry without branching on the case. The companion invoke lets
 * Account(...) be called like a constructor over the raw stored fields and picks the case in
 * order: an empty user name or password gives LoggedOut, an expired subscription gives
 * TrialExpired, and anything else gives LoggedIn.
 */
package cc.bririren.player.core

/** What the app signs in with: the Xtream user, password and server. */
data class Credentials(val username: String, val password: String, val serverBase: String)

/**
 * The stored account: signed out, signed in, or signed in with a subscription that has run out.
 * The members read the same on every state; a signed-out account reads empty.
 */
sealed class Account {
    /**
     * Signed-out and expired states keep these defaults, so TrialExpired reads an empty status and
     * zero counts even though it holds credentials.
     */
    open val credentials: Credentials? get() = null
    open val status: String get() = ""
    /** Expiry in epoch milliseconds; 0 when unknown or unlimited. */
    open val expiresAt: Long get() = 0L
    open val maxConnections: Int get() = 0
    open val activeConnections: Int get() = 0

    val isLoggedIn: Boolean get() = this is LoggedIn
    val username: String get() = credentials?.username.orEmpty()
    val password: String get() = credentials?.password.orEmpty()
    /**
     * Unlike the other credential readers this never reads empty; with no credentials it falls
     * back to the default server.
     */
    val serverBase: String get() = credentials?.serverBase ?: Prefs.DEFAULT_SERVER

    data object LoggedOut : Account()

    data class TrialExpired(override val credentials: Credentials) : Account()

    class LoggedIn(
        override val credentials: Credentials,
        status: String?,
        expiresAt: Long?,
        maxConnections: Int?,
        activeConnections: Int?,
        val isTrial: Boolean,
        val message: String?,
    ) : Account() {
        override val status: String = status.orEmpty()
        override val expiresAt: Long = expiresAt ?: 0L
        override val maxConnections: Int = maxConnections ?: 0
        override val activeConnections: Int = activeConnections ?: 0
    }

    companion object {
        /** Builds the account from its stored fields, with the same rules as [Prefs.account]. */
        operator fun invoke(
            username: String, password: String, serverBase: String, status: String, expiresAt: Long,
            maxConnections: Int, activeConnections: Int, isTrial: Boolean, message: String,
        ): Account {
            if (username.isEmpty() || password.isEmpty()) return LoggedOut
            val creds = Credentials(username, password, serverBase)
            // For example, expiresAt 1000 with now at 2000 counts as expired, while expiresAt 0
            // never expires by time; only a status of "expired" can end such an account.
            if (isTrialExpired(status, expiresAt, isTrial)) return TrialExpired(creds)
            return LoggedIn(creds, status, expiresAt, maxConnections, activeConnections, isTrial, message)
        }
    }
}

/**
 * True when the subscription has run out: the server reported it expired, or its expiry time
 * (epoch ms, 0 for none) lies in the past.
 */
fun isTrialExpired(
    status: String?,
    expiresAt: Long?,
    isTrial: Boolean,
    now: Long = System.currentTimeMillis(),
): Boolean =
    status.equals("expired", ignoreCase = true) || (expiresAt != null && expiresAt > 0 && expiresAt <= now)
