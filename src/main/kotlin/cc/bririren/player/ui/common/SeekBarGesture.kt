package cc.bririren.player.ui.common

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

/**
 * Follows the first pointer down as a fraction of the bar width: [onChange] gets every position,
 * and [onSeek] gets the last one when the pointer is lifted or gone.
 */
suspend fun AwaitPointerEventScope.awaitSeekGesture(
    onChange: ((Float) -> Unit)?,
    onSeek: (Float) -> Unit,
    widthPx: MutableState<Int>,
    dragFraction: MutableFloatState,
) {
    // Not requiring unconsumed lets the seek start even when another handler already consumed the
    // down.
    val down = awaitFirstDown(requireUnconsumed = false)
    // Clamped so touches past either edge seek to 0 or 1; e.g. x=150 on a 100px bar gives 1.
    var fraction = (down.position.x / widthPx.value).coerceIn(0f, 1f)
    dragFraction.floatValue = fraction
    onChange?.invoke(fraction)
    down.consume()
    while (true) {
        val event = awaitPointerEvent()
        val change = event.changes.firstOrNull { it.id == down.id }
        // The tracked pointer left the event, so the gesture ends with the last known position.
        if (change == null) {
            onSeek(fraction)
            // -1 marks that no drag is in progress.
            dragFraction.floatValue = -1f
            break
        }
        if (change.pressed) {
            fraction = (change.position.x / widthPx.value).coerceIn(0f, 1f)
            dragFraction.floatValue = fraction
            onChange?.invoke(fraction)
            change.consume()
        } else {
            change.consume()
            onSeek(fraction)
            dragFraction.floatValue = -1f
            break
        }
    }
}
