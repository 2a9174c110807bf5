/*
 * Holds the live chat view of one channel in a single StateFlow, fed by WebSocket frames or, when
 * the socket is unusable, by REST reads plus a polling job. join() tears down the previous
 * connection, resets the cursor and launches connect(), which obtains a token, loads the caller's
 * identity and opens the socket. Socket callbacks check a generation counter, then retry a
 * rejected handshake once with a forced token, fall back to startPolling() or fail. Frames go
 * through handleFrame(), which advances the event cursor and rewrites messages, presence, mute or
 * identity. send() and claimName() reuse the same token cache and channel fields, which socket
 * callbacks and launched coroutines both read and write.
 */
package cc.bririren.player.data.chat

import cc.bririren.player.core.Prefs
import cc.bririren.player.data.api.ChatApi
import cc.bririren.player.data.api.ChatChannelDto
import cc.bririren.player.data.api.ChatException
import cc.bririren.player.data.api.ChatIdentityDto
import cc.bririren.player.data.api.ChatLimitsDto
import cc.bririren.player.data.api.ChatMessageDto
import cc.bririren.player.data.api.ChatMuteDto
import cc.bririren.player.data.api.ChatPresenceDto
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The live chat connection, scoped to one channel at a time.
 *
 * It prefers the WebSocket and falls back to REST polling when the socket
 * fails or is closed.
 */
class ChatSession(
    internal val api: ChatApi,
    private val prefs: Prefs,
    private val http: OkHttpClient,
    private val json: Json,
    private val scope: CoroutineScope,
) {
    /**
     * Every update replaces the whole ChatState through copy(), so collectors see one consistent
     * snapshot per change.
     */
    internal val _state = MutableStateFlow(ChatState())
    val state: StateFlow<ChatState> = _state.asStateFlow()

    // Errors reported to the UI; fatal ones also move the state to Failed.
    private val _errors = MutableSharedFlow<ChatException>(extraBufferCapacity = 8)
    /**
     * With replay 0, errors emitted while nobody collects are not kept; the 8 extra slots let
     * emit() return without suspending while slow collectors catch up.
     */
    val errors: SharedFlow<ChatException> = _errors.asSharedFlow()

    /**
     * Null when no socket is open, after leave(), or once the current socket failed or closed.
     */
    private var socket: WebSocket? = null
    private var pollJob: Job? = null
    private var connectJob: Job? = null

    /**
     * Empty means no channel is joined; socket callbacks and startPolling() check this to ignore
     * events that arrive after leave().
     */
    internal var channelKey: String = ""
    internal var serverBase: String = ""
    /**
     * Highest event id seen so far; handleFrame and polling only move it forward, while a welcome
     * frame sets it outright.
     */
    internal var cursor: Long = 0L
    /**
     * Created lazily by startPolling() and sent to api.leave(), so a socket-only session never
     * triggers the REST leave call.
     */
    private var sessionId: String? = null
    /**
     * 0 means the caller's line is unknown, in which case isSelf() is always false.
     */
    private var lineId: Int = 0

    // Bumped by each socket opened and by leave(), so a replaced socket's late callbacks are ignored.
    private var socketGen = 0

    // The one reconnect with a fresh token after a rejected handshake; join() allows it again.
    private var rejectionRetried = false

    /**
     * Switch the connection to [key]. Joining the channel that is already
     * connected (and not failed) is a no-op.
     */
    fun join(key: String) {
        // Joining the current key is ignored whether it is Connecting, Live or Polling; only a
        // Failed state lets the same key reconnect.
        if (key == channelKey && _state.value.connection != ChatState.Connection.Failed) return
        // leave() bumps socketGen first, so callbacks from the old socket are discarded before the
        // new channel is set.
        leave()
        channelKey = key
        cursor = 0L
        rejectionRetried = false
        // A fresh ChatState drops the previous channel's messages, presence and mute.
        _state.value = ChatState(connection = ChatState.Connection.Connecting)
        connectJob = scope.launch { connect() }
    }

    fun leave() {
        connectJob?.cancel()
        pollJob?.cancel()
        pollJob = null
        // The close would reach onClosed with NORMAL_CLOSURE, but the generation bump below makes
        // that callback return early anyway.
        socket?.close(NORMAL_CLOSURE, "leave")
        socket = null
        socketGen++
        val key = channelKey
        val session = sessionId
        val base = serverBase
        if (key.isNotEmpty() && session != null && base.isNotEmpty()) {
            scope.launch {
                val token = tokenOrNull() ?: return@launch
                api.leave(base, token, key, session)
            }
        }
        sessionId = null
        channelKey = ""
    }

    /** Reconnects to the current channel. */
    fun retry() {
        // Kept locally because leave() clears channelKey; after leave() the key no longer matches,
        // so join() never hits its no-op check here.
        val key = channelKey
        if (key.isEmpty()) return
        leave()
        join(key)
    }

    private suspend fun connect() {
        val account = prefs.accountNow()
        // A logged-out account returns without a socket, leaving the state at Connecting.
        if (!account.isLoggedIn) return
        serverBase = account.serverBase

        // A token that cannot be minted is fatal for this join: the state becomes Failed and no
        // socket is opened.
        val token = try {
            freshToken(forceRefresh = false)
        } catch (e: ChatException) {
            fail(e)
            return
        }

        // A failing identity read is ignored; the socket still opens, and lineId is only replaced
        // by a positive value.
        runCatching { api.me(serverBase, token, channelKey) }.onSuccess { me ->
            if (me.lineId > 0) lineId = me.lineId
            _state.value = _state.value.copy(
                identity = me.identity,
                nameRequired = me.nameRequired,
                nameLocked = me.nameLocked,
                mute = me.mute,
                limits = me.limits,
            )
        }

        openSocket(token)
    }

    /** A token good enough to authenticate with, or null if it cannot be minted. */
    internal suspend fun tokenOrNull(): String? =
        runCatching { freshToken(forceRefresh = false) }.getOrNull()

    /**
     * Times are epoch seconds. With expires 1000, a call at now 900 leaves 100 > 60 and reuses the
     * cache; at now 950 only 50 remains, so a new token is minted.
     */
    private suspend fun freshToken(forceRefresh: Boolean): String {
        val account = prefs.accountNow()
        val (cached, expires) = prefs.chatTokenNow()
        val now = System.currentTimeMillis() / 1000
        if (!forceRefresh && cached.isNotBlank() && expires - now > TOKEN_REFRESH_MARGIN_S) {
            return cached
        }
        // Exceptions propagate: connect() turns a ChatException into Failed, while tokenOrNull()
        // turns any failure into null.
        val minted = api.token(account.serverBase, account.username, account.password)
        prefs.setChatToken(minted.token, minted.expiresAt)
        if (minted.lineId > 0) lineId = minted.lineId
        // Minting also refreshes identity and nameRequired, so a forced refresh after a rejection
        // updates the UI too.
        _state.value = _state.value.copy(identity = minted.identity, nameRequired = minted.nameRequired)
        return minted.token
    }

    private fun openSocket(token: String) {
        // Each socket keeps its own generation; any later openSocket() or leave() makes this
        // socket's failure and close callbacks stale.
        val gen = ++socketGen
        val request = Request.Builder()
            .url(api.webSocketUrl(serverBase, token, channelKey))
            .build()
        // OkHttp invokes these callbacks on its own threads, so suspending work is launched into
        // scope.
        socket = http.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // onOpen has no generation check, so a replaced socket that opens late can still
                // mark the state Live.
                _state.value = _state.value.copy(connection = ChatState.Connection.Live)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // handleFrame suspends when it emits errors, so each frame gets its own coroutine.
                scope.launch { handleFrame(text) }
            }

            /**
             * The socket could not be opened or broke down; fall back to
             * polling. Routed through the scope because this is a network
             * callback and may not suspend.
             */
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                if (gen != socketGen) return
                socket = null
                if (channelKey.isEmpty()) return
                scope.launch { startPolling() }
            }

            /** The server closed first: answer its close, so that [onClosed] follows. */
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Replying with the server's own code finishes the close handshake; without it
                // onClosed would not follow.
                webSocket.close(code, null)
            }

            /**
             * A close with the handshake-rejected code means the token was
             * refused; any other close except a normal one falls back to polling.
             */
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // A stale socket or a cleared channel stops here; a normal closure from the
                // current socket starts neither polling nor a retry.
                if (gen != socketGen) return
                socket = null
                if (channelKey.isEmpty()) return
                scope.launch {
                    if (code == HANDSHAKE_REJECTED) handleRejection(reason) else if (code != NORMAL_CLOSURE) startPolling()
                }
            }
        })
    }

    /**
     * The socket handshake was rejected. An auth problem gets one reconnect
     * with a freshly minted token; otherwise the session falls back to polling,
     * or fails when the error is fatal for the line.
     */
    internal suspend fun handleRejection(reason: String) {
        // The close reason doubles as the error code and message; a blank reason becomes
        // "unauthorized".
        val error = ChatException(reason.ifBlank { "unauthorized" }, reason)
        // rejectionRetried is reset only by join(), so a second rejection on the retried socket
        // falls through to polling or failure.
        if (error.isAuthProblem && !rejectionRetried) {
            rejectionRetried = true
            val retried = runCatching { freshToken(forceRefresh = true) }.getOrNull()
            if (retried != null) {
                openSocket(retried)
                return
            }
        }
        // Errors not fatal for the line still leave chat usable through polling; only fatal ones
        // end in Failed.
        if (!error.isFatalForLine) {
            startPolling()
            return
        }
        fail(error)
    }

    internal suspend fun handleFrame(text: String) {
        // Unparseable text, non-object JSON and frames without a type are silently dropped.
        val frame = runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
        val type = frame.string("type") ?: return
        // The cursor advances before dispatch, so even frame types this code ignores move it
        // forward.
        frame.long("event_id")?.let { if (it > cursor) cursor = it }

        when (type) {
            "welcome" -> applyWelcome(frame)
            "message" -> decodeMessage(frame)?.let { appendMessage(it) }
            "delete" -> frame.long("id")?.let { removeMessage(it) }
            "history" -> prependHistory(frame)
            "presence" -> _state.value = _state.value.copy(presence = decodePresence(frame))
            "mute" -> if (frame.isSelf()) {
                // A mute frame whose body does not decode still shows the caller as muted, using a
                // default ChatMuteDto.
                _state.value = _state.value.copy(
                    mute = decodeOrNull<ChatMuteDto?>(frame) ?: ChatMuteDto(),
                )
            }
            "unmute" -> if (frame.isSelf()) _state.value = _state.value.copy(mute = null)
            "identity" -> if (frame.isSelf()) applyIdentity(frame)
            "channel" -> _state.value = _state.value.copy(
                locked = frame.bool("locked") ?: _state.value.locked,
                slowModeSeconds = frame.int("slow_mode") ?: _state.value.slowModeSeconds,
            )
            "clear" -> clearMessages(frame.int("line_id"))
            "error" -> emitError(frame)
        }
    }

    /**
     * A missing section keeps the current value, except mute, where an absent entry means not
     * muted.
     */
    private fun applyWelcome(frame: JsonObject) {
        // Set unconditionally, so the server's welcome cursor can move it backwards.
        frame.long("cursor")?.let { cursor = it }
        val history = frame["history"]?.messages().orEmpty()
        val identity = frame["identity"]?.asObject()?.let { decodeOrNull<ChatIdentityDto?>(it) }
        val limits = frame["limits"]?.asObject()?.let { decodeOrNull<ChatLimitsDto?>(it) }
        val mute = frame["mute"]?.asObject()?.let { decodeOrNull<ChatMuteDto?>(it) }
        val channel = frame["channel"]?.asObject()?.let { decodeOrNull<ChatChannelDto?>(it) }

        // An empty history keeps already shown messages; nameRequired follows the resulting
        // identity, so a null or blank display name means true.
        _state.value = _state.value.copy(
            connection = ChatState.Connection.Live,
            messages = if (history.isNotEmpty()) history else _state.value.messages,
            identity = identity ?: _state.value.identity,
            nameRequired = (identity ?: _state.value.identity)?.displayName.isNullOrBlank(),
            mute = mute,
            locked = channel?.locked ?: _state.value.locked,
            slowModeSeconds = channel?.slowMode ?: _state.value.slowModeSeconds,
            presence = channel?.presence ?: _state.value.presence,
            limits = limits ?: _state.value.limits,
        )
    }

    /**
     * Older ids [1,2,3] against current [3,4] give [1,2,3,4]; unlike appendMessage, the result is
     * not capped at MAX_RENDERED.
     */
    private fun prependHistory(frame: JsonObject) {
        val older = frame["messages"]?.messages().orEmpty()
        if (older.isEmpty()) return
        val known = _state.value.messages.mapTo(HashSet()) { it.id }
        _state.value = _state.value.copy(messages = older.filterNot { it.id in known } + _state.value.messages)
    }

    private fun applyIdentity(frame: JsonObject) {
        // The whole frame is decoded as the identity; a failed decode clears it and sets
        // nameRequired to true.
        val identity = decodeOrNull<ChatIdentityDto?>(frame)
        _state.value = _state.value.copy(
            identity = identity,
            nameRequired = identity?.displayName.isNullOrBlank(),
        )
    }

    private suspend fun emitError(frame: JsonObject) {
        // Missing fields default to code "server_error", an empty message and retry_after 0.
        val error = ChatException(
            frame.string("code") ?: "server_error",
            frame.string("message") ?: "",
            frame.int("retry_after") ?: 0,
        )
        // Two codes also change state before the error is emitted: "muted" records reason and
        // muted_until, "name_required" sets the flag.
        when (error.code) {
            "muted" -> _state.value = _state.value.copy(
                mute = ChatMuteDto(frame.string("reason") ?: "", frame.long("muted_until")),
            )
            "name_required" -> _state.value = _state.value.copy(nameRequired = true)
        }
        _errors.emit(error)
    }

    // Fallback when the socket is unavailable: seeds messages and channel
    // state over REST, then polls.

    internal suspend fun startPolling() {
        // An active pollJob means polling already runs, so repeated socket failures cannot start a
        // second loop.
        if (channelKey.isEmpty() || pollJob?.isActive == true) return
        // Without a token polling cannot authenticate, so the session fails with a "network" error
        // instead.
        val token = tokenOrNull() ?: run {
            fail(ChatException("network", "chat unreachable"))
            return
        }
        // The one-shot reads are best-effort: polling has to start even when
        // they fail.
        runCatching { api.messages(serverBase, token, channelKey) }.onSuccess { page ->
            cursor = maxOf(cursor, page.cursor)
            // An empty page keeps the current list rather than blanking it.
            if (page.messages.isNotEmpty()) {
                _state.value = _state.value.copy(messages = page.messages)
            }
        }
        runCatching { api.channel(serverBase, token, channelKey) }.onSuccess { channel ->
            cursor = maxOf(cursor, channel.cursor)
            _state.value = _state.value.copy(
                presence = channel.presence,
                locked = channel.locked,
                slowModeSeconds = channel.slowMode,
            )
        }

        // The session id survives polling restarts within one join and is cleared only by leave().
        val sid = sessionId ?: UUID.randomUUID().toString().also { sessionId = it }
        _state.value = _state.value.copy(connection = ChatState.Connection.Polling)
        // Run as pollJob so that leave() can cancel it and the isActive guard above can detect it.
        pollJob = scope.launch { pollEvents(this@ChatSession, sid) }
    }

    // Drops messages already shown (by id) and keeps only the newest MAX_RENDERED.

    internal fun appendMessage(message: ChatMessageDto) {
        val current = _state.value.messages
        // Id 0 is never treated as a duplicate, so such messages are always appended.
        if (message.id != 0L && current.any { it.id == message.id }) return
        // With 300 messages shown, appending one drops the oldest, keeping the newest 300.
        _state.value = _state.value.copy(messages = (current + message).takeLast(MAX_RENDERED))
    }

    internal fun removeMessage(id: Long) {
        _state.value = _state.value.copy(messages = _state.value.messages.filterNot { it.id == id })
    }

    internal fun clearMessages(lineId: Int?) {
        // A null line id clears every message; otherwise only that line's messages go.
        val kept = if (lineId == null) emptyList() else _state.value.messages.filterNot { it.lineId == lineId }
        _state.value = _state.value.copy(messages = kept)
    }

    /**
     * The fatal code is recorded only for errors fatal to the line; others leave fatal null so
     * retry() can recover.
     */
    private suspend fun fail(error: ChatException) {
        _state.value = _state.value.copy(
            connection = ChatState.Connection.Failed,
            fatal = if (error.isFatalForLine) error.code else null,
        )
        _errors.emit(error)
    }

    // Sending prefers the socket and falls back to the REST API.

    fun send(body: String) {
        val clean = body.trim()
        // Blank bodies and sends outside a channel are dropped without any error.
        if (clean.isEmpty() || channelKey.isEmpty()) return
        val live = socket
        // The socket is used only while Live; OkHttp's send() returns false when the socket is
        // closing or its queue is full, and then REST is used.
        if (live != null && _state.value.connection == ChatState.Connection.Live) {
            val frame = json.encodeToString(
                JsonObject.serializer(),
                buildJsonObject {
                    put("type", "message")
                    put("body", clean)
                },
            )
            if (live.send(frame)) return
        }
        // Without a token the message is dropped silently, and REST failures that are not
        // ChatException are not reported.
        scope.launch {
            val token = tokenOrNull() ?: return@launch
            runCatching { api.send(serverBase, token, channelKey, clean) }
                .onFailure { (it as? ChatException)?.let { e -> _errors.emit(e) } }
        }
    }

    /** Claims [name]; true means the server accepted it and identity updated. */
    fun claimName(name: String, onResult: (Boolean) -> Unit) {
        // onResult is called from the coroutine in scope, not from the caller's thread.
        scope.launch {
            val token = tokenOrNull() ?: run {
                onResult(false)
                return@launch
            }
            // The name is trimmed but not checked for emptiness here; the server decides.
            runCatching { api.claimDisplayName(serverBase, token, name.trim()) }
                .onSuccess {
                    _state.value = _state.value.copy(identity = it, nameRequired = false)
                    onResult(true)
                }
                .onFailure { error ->
                    (error as? ChatException)?.let { _errors.emit(it) }
                    onResult(false)
                }
        }
    }

    private fun JsonObject.isSelf(): Boolean = lineId != 0 && int("line_id") == lineId

    /**
     * Messages with a blank body are dropped, in live frames as well as in history arrays.
     */
    internal fun decodeMessage(obj: JsonObject): ChatMessageDto? =
        decodeOrNull<ChatMessageDto>(obj)?.takeIf { it.body.isNotBlank() }

    /**
     * A presence frame that fails to decode keeps the previous presence.
     */
    internal fun decodePresence(obj: JsonObject): ChatPresenceDto =
        decodeOrNull<ChatPresenceDto>(obj) ?: _state.value.presence

    internal fun JsonElement.asObject(): JsonObject? = this as? JsonObject

    /**
     * A non-array element yields an empty list; array elements that are not objects are skipped.
     */
    private fun JsonElement.messages(): List<ChatMessageDto> = runCatching {
        jsonArray.mapNotNull { it.asObject()?.let(::decodeMessage) }
    }.getOrDefault(emptyList())

    private inline fun <reified T> decodeOrNull(obj: JsonObject): T? =
        runCatching { json.decodeFromJsonElement<T>(obj) }.getOrNull()

    /**
     * A JSON null and the string "null" both count as absent; numbers and strings are both
     * accepted, so "42" and 42 read the same.
     */
    internal fun JsonObject.string(key: String): String? =
        (this[key] as? JsonPrimitive)?.content?.takeIf { it != "null" }

    internal fun JsonObject.long(key: String): Long? = string(key)?.toLongOrNull()

    internal fun JsonObject.int(key: String): Int? = string(key)?.toIntOrNull()

    /**
     * Accepts true/false in any case and 1/0; anything else is null, so the caller keeps its
     * previous value.
     */
    private fun JsonObject.bool(key: String): Boolean? = when (string(key)?.lowercase()) {
        "true", "1" -> true
        "false", "0" -> false
        else -> null
    }

    companion object {
        internal const val POLL_INTERVAL_MS = 2_000L
        /**
         * Tokens expiring within this many seconds are replaced before use.
         */
        private const val TOKEN_REFRESH_MARGIN_S = 60L
        /**
         * Upper bound on messages kept in state by appendMessage.
         */
        private const val MAX_RENDERED = 300

        /** Close code for a rejected handshake. */
        internal const val HANDSHAKE_REJECTED = 4001

        /** RFC 6455 normal closure — a `leave`, not a failure. */
        private const val NORMAL_CLOSURE = 1000
    }
}
