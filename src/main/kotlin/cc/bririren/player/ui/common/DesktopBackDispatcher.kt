package cc.bririren.player.ui.common

import kotlin.collections.ArrayDeque

/**
 * Desktop back dispatch.
 *
 * - The innermost layer registers a handler via [SnwBackHandler]; the handler is only
 *   registered while its layer is composed, so "back to the enclosing layer" falls out
 *   of composition for free.
 * - A page without any handler has nothing to pop; [back] returns false and the
 *   caller decides what to do instead.
 */
object DesktopBackDispatcher {
    // Registered handlers, innermost last.
    private val handlers = ArrayDeque<() -> Unit>()

    /**
     * Appending makes this handler the innermost, so it runs before any registered earlier.
     */
    fun push(handler: () -> Unit) {
        handlers.addLast(handler)
    }

    fun remove(handler: () -> Unit) {
        // Removes the first entry equal to this lambda; lambdas compare by identity, so only this
        // exact registration goes.
        handlers.remove(handler)
    }

    /**
     * Back one level. Invokes the innermost registered handler and returns true;
     * returns false when there is no handler (nothing to pop).
     */
    fun back(): Boolean {
        val handler = handlers.lastOrNull() ?: return false
        handler()
        return true
    }
}
