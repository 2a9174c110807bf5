/*
 * Renders one channel's chat inside a player column from a single ChatSession. The session's state
 * flow drives every view, its error flow feeds one transient error line, and user actions go back
 * as join, retry, send and claimName calls. The panel stacks a status row with retry, a presence
 * line, a message list that takes the spare height, the error line, and then one input area chosen
 * by state: the name prompt, mute details, a lock notice or the send box. Text fields pass their
 * leftover keys through typingOnly so typing never reaches the player's shortcuts.
 */
package cc.bririren.player.ui.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import cc.bririren.player.data.api.ChatException
import cc.bririren.player.data.chat.ChatSession
import cc.bririren.player.data.chat.ChatState
import cc.bririren.player.resources.Res
import cc.bririren.player.resources.chat_connecting
import cc.bririren.player.resources.chat_disabled
import cc.bririren.player.resources.chat_empty
import cc.bririren.player.resources.chat_error_blocked
import cc.bririren.player.resources.chat_error_generic
import cc.bririren.player.resources.chat_error_rate
import cc.bririren.player.resources.chat_error_too_long
import cc.bririren.player.resources.chat_hint
import cc.bririren.player.resources.chat_line_disabled
import cc.bririren.player.resources.chat_locked
import cc.bririren.player.resources.chat_muted
import cc.bririren.player.resources.chat_muted_reason
import cc.bririren.player.resources.chat_muted_until
import cc.bririren.player.resources.chat_name_explain
import cc.bririren.player.resources.chat_name_explain_free
import cc.bririren.player.resources.chat_name_hint
import cc.bririren.player.resources.chat_name_invalid
import cc.bririren.player.resources.chat_name_locked
import cc.bririren.player.resources.chat_name_save
import cc.bririren.player.resources.chat_name_taken
import cc.bririren.player.resources.chat_name_title
import cc.bririren.player.resources.chat_offline
import cc.bririren.player.resources.chat_online
import cc.bririren.player.resources.chat_polling
import cc.bririren.player.resources.chat_send
import cc.bririren.player.resources.chat_slow_mode
import cc.bririren.player.resources.retry
import cc.bririren.player.ui.common.SnwButton
import cc.bririren.player.ui.common.SnwButtonStyle
import cc.bririren.player.ui.theme.Snw
import java.text.DateFormat
import java.util.Date
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/**
 * The chat of the channel [key] through [session]: connection state and presence, the messages,
 * the display-name prompt while a name is required, and the send box within the server's limits.
 */
@Composable
fun ColumnScope.ChatPanel(session: ChatSession, key: String) {
    // The lifecycle-aware collector stops collecting while the lifecycle is below STARTED and
    // resumes with the latest state.
    val state by session.state.collectAsStateWithLifecycle()
    // Only the most recent error is kept. A successful send or a name claim clears it.
    var error by remember { mutableStateOf<ChatException?>(null) }
    val p = Snw.palette
    // Keyed on the channel key, so a new key joins again while recompositions with the same key do
    // not.
    LaunchedEffect(key) { session.join(key) }
    // Each emitted error replaces the one shown. Collection restarts only if a different session
    // instance is passed.
    LaunchedEffect(session) { session.errors.collect { error = it } }

    // Fatal states come first: the code "chat_disabled" gets its own text and any other fatal code
    // shows the line-disabled text. Only then does the connection state choose, and any other
    // connection value leaves the status empty.
    val status = when {
        state.fatal == "chat_disabled" -> stringResource(Res.string.chat_disabled)
        state.fatal != null -> stringResource(Res.string.chat_line_disabled)
        state.connection == ChatState.Connection.Connecting -> stringResource(Res.string.chat_connecting)
        state.connection == ChatState.Connection.Live -> stringResource(Res.string.chat_online, state.presence.count)
        state.connection == ChatState.Connection.Polling -> stringResource(Res.string.chat_polling)
        state.connection == ChatState.Connection.Failed -> stringResource(Res.string.chat_offline)
        else -> ""
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(status, color = p.txMid, style = MaterialTheme.typography.labelMedium, modifier = Modifier.weight(1f))
        // Retry is offered only for a plain connection failure, never while a fatal code has
        // disabled chat.
        if (state.connection == ChatState.Connection.Failed && state.fatal == null) {
            SnwButton(
                text = stringResource(Res.string.retry),
                onClick = { session.retry() },
                style = SnwButtonStyle.Ghost,
                height = 30.dp,
            )
        }
    }
    if (state.presence.users.isNotEmpty()) {
        // A blank display name falls back to the line id, so a user with a blank name and lineId
        // 42 is listed as "#42".
        Text(
            state.presence.users.joinToString(", ") { it.displayName.ifBlank { "#${it.lineId}" } },
            color = p.txLo, style = MaterialTheme.typography.bodySmall, maxLines = 2,
        )
    }

    val list = rememberLazyListState()
    // Keyed on the count, so each new message scrolls to the last index, for example index 9 for
    // ten messages. It also scrolls on first composition when messages already exist.
    LaunchedEffect(state.messages.size) { if (state.messages.isNotEmpty()) list.scrollToItem(state.messages.size - 1) }
    // Both branches take weight(1f), so the error line and input area stay pinned at the bottom
    // whether or not there are messages. That weight is why the panel is an extension on
    // ColumnScope.
    if (state.messages.isEmpty()) {
        Text(
            text = stringResource(Res.string.chat_empty),
            color = p.txLo,
            modifier = Modifier.weight(1f).padding(vertical = 8.dp),
        )
    } else {
        LazyColumn(Modifier.weight(1f), list, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            items(state.messages) { m ->
                Text(
                    buildAnnotatedString {
                        // The bold name is coloured by role: "user" gets redPale and every other
                        // role gets amber.
                        withStyle(
                            SpanStyle(
                                color = if (m.role == "user") p.redPale else p.amber,
                                fontWeight = FontWeight.Bold,
                            ),
                        ) {
                            append(m.displayName)
                        }
                        // The name and the body share one Text, separated by two spaces.
                        append("  ")
                        append(m.body)
                    },
                    color = p.tx, style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }

    // The error line sits above the input area whichever branch is shown below.
    error?.let { Text(errorText(it, state), color = p.redLight, style = MaterialTheme.typography.bodySmall) }
    // Copying mute into a local lets the branch below use it as non-null.
    val mute = state.mute
    // Branch order decides what shows when several apply: the name prompt (unless chat is fatally
    // off), then mute, then lock, and only otherwise the send box.
    when {
        // Claiming a name first clears the panel's error, so a failed claim shows only its own
        // message.
        state.nameRequired && state.fatal == null -> NamePrompt(session, state) { error = null }
        mute != null -> {
            Text(stringResource(Res.string.chat_muted), color = p.amber, style = MaterialTheme.typography.bodySmall)
            if (mute.reason.isNotBlank()) {
                Text(
                    text = stringResource(Res.string.chat_muted_reason, mute.reason),
                    color = p.txMid,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // mutedUntil is in seconds and is multiplied by 1000 because Date takes milliseconds.
            // It is formatted with the default locale's date-time style.
            mute.mutedUntil?.let {
                Text(
                    text = stringResource(
                        Res.string.chat_muted_until,
                        DateFormat.getDateTimeInstance().format(Date(it * 1000)),
                    ),
                    color = p.txMid,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        state.locked -> Text(
            text = stringResource(Res.string.chat_locked),
            color = p.amber,
            style = MaterialTheme.typography.bodySmall,
        )
        else -> {
            // The slow-mode note appears only for a positive number of seconds.
            if (state.slowModeSeconds > 0) {
                Text(
                    text = stringResource(Res.string.chat_slow_mode, state.slowModeSeconds),
                    color = p.txMid,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The draft is remembered inside this branch, so it is lost whenever a mute, lock or
            // name prompt replaces the send box.
            var text by remember { mutableStateOf("") }
            // The guard repeats the button's enabled rule, so Enter obeys the same limits. The
            // draft and error clear as soon as the text is handed to the session, and any server
            // rejection arrives later through session.errors.
            val send = {
                if (state.canPost && text.isNotBlank()) {
                    session.send(text)
                    text = ""
                    error = null
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // An edit that would exceed maxLength is dropped whole, not truncated: with a
                // limit of 200 and 195 typed, a 10-character paste leaves the text unchanged. The
                // supporting text shows the count, such as "12/200".
                OutlinedTextField(
                    text, { if (it.length <= state.limits.maxLength) text = it },
                    Modifier.weight(1f).onPreviewKeyEvent {
                        // Enter key-down sends. Both the down and up events of Enter are consumed,
                        // so the single-line field never sees them. Keys the field leaves
                        // unhandled then reach typingOnly, which consumes all but Escape.
                        if (it.key == Key.Enter && it.type == KeyEventType.KeyDown) send()
                        it.key == Key.Enter
                    }.onKeyEvent(::typingOnly),
                    placeholder = { Text(stringResource(Res.string.chat_hint)) }, singleLine = true,
                    supportingText = { Text("${text.length}/${state.limits.maxLength}") },
                )
                // The button's enabled state uses the same condition as send, so a click and Enter
                // accept exactly the same drafts.
                SnwButton(
                    text = stringResource(Res.string.chat_send),
                    onClick = send,
                    enabled = state.canPost && text.isNotBlank(),
                    height = 40.dp,
                )
            }
        }
    }
}

/** Asks for the display name others see, within the name length limits. */
@Composable
private fun NamePrompt(session: ChatSession, state: ChatState, onClaim: () -> Unit) {
    // name and busy are local to the prompt and reset whenever the prompt leaves composition.
    var name by remember { mutableStateOf("") }
    var busy by remember { mutableStateOf(false) }
    val p = Snw.palette
    val limits = state.limits
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(stringResource(Res.string.chat_name_title), color = p.txHi, style = MaterialTheme.typography.titleSmall)
        Text(
            stringResource(if (state.nameLocked) Res.string.chat_name_explain else Res.string.chat_name_explain_free),
            color = p.txMid, style = MaterialTheme.typography.bodySmall,
        )
        // As in the send box, an edit longer than nameMaxLength is rejected whole.
        OutlinedTextField(
            value = name,
            onValueChange = { if (it.length <= limits.nameMaxLength) name = it },
            modifier = Modifier.fillMaxWidth().onKeyEvent(::typingOnly),
            placeholder = { Text(stringResource(Res.string.chat_name_hint)) },
            singleLine = true,
        )
        // The minimum is checked on the trimmed name and the maximum on the raw text. With a
        // minimum of 3, "  ab " trims to "ab" and keeps the button disabled.
        SnwButton(
            stringResource(Res.string.chat_name_save),
            {
                // busy disables the button until claimName's callback clears it, which stops
                // repeated claims while one is pending.
                busy = true
                onClaim()
                // The name is sent as typed, without trimming.
                session.claimName(name) { busy = false }
            },
            Modifier.fillMaxWidth(), enabled = !busy && name.trim().length >= limits.nameMinLength, height = 40.dp,
        )
    }
}

/** Keeps keys typed into a field from reaching the player's shortcuts; Esc still goes back. */
private fun typingOnly(event: KeyEvent): Boolean = event.key != Key.Escape

@Composable
private fun errorText(error: ChatException, state: ChatState): String {
    // Known error codes map to their own texts and every other code falls back to the generic
    // message. SLOW_MODE returns early because its text needs the current slow-mode seconds as an
    // argument.
    val text: StringResource = when (error.code) {
        ChatException.RATE_LIMITED -> Res.string.chat_error_rate
        ChatException.BODY_TOO_LONG -> Res.string.chat_error_too_long
        ChatException.BLOCKED_WORD -> Res.string.chat_error_blocked
        ChatException.NAME_TAKEN -> Res.string.chat_name_taken
        ChatException.NAME_INVALID -> Res.string.chat_name_invalid
        ChatException.NAME_LOCKED -> Res.string.chat_name_locked
        ChatException.MUTED -> Res.string.chat_muted
        ChatException.CHANNEL_LOCKED -> Res.string.chat_locked
        ChatException.SLOW_MODE -> return stringResource(Res.string.chat_slow_mode, state.slowModeSeconds)
        else -> Res.string.chat_error_generic
    }
    return stringResource(text)
}
