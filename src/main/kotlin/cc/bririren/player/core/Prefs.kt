/*
 * Settings and session state for the player are kept in a single DataStore of preferences, and
 * Prefs is the only doorway to it shown here. Each setting is exposed in one of two ways: as a
 * Flow mapped from store.data, which emits again on every change to the store, or as a suspend
 * reader that takes the current snapshot with first(). Defaults are applied on read when a key is
 * absent. Every write goes through store.edit. Values written in the same edit block become
 * visible to readers together. The key names in PreferenceKeys are the names the values are
 * persisted under.
 */
package cc.bririren.player.core

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.util.UUID

/**
 * DataStore-backed preferences:
 * - account: username, password, server_base, status/expiry/connections/message
 * - playback: stream_format, buffer_profile
 * - sync: last_channel_id, sync_interval_min, sync_on_metered, last_sync_at
 * - proxy: ProxyConfig (mode, host, port, user, pass)
 * - chat_token, live/vod fingerprints, app update state
 */
class Prefs(private val store: DataStore<Preferences>) {

  /** The raw store, for the readers beside this class. */
  internal val data: Flow<Preferences> get() = store.data

  /**
   * Credentials exist only when both username and password are stored. serverBase falls back to
   * DEFAULT_SERVER when it is missing. The when checks LoggedOut first, so the trial-expiry test
   * only runs for a stored login, and LoggedIn is the remaining case.
   */
  val account: Flow<Account> = store.data.map { p ->
    // A half-wiped pair (one of username/password present, the other missing) reads as LoggedOut.
    val creds = p[PreferenceKeys.username]
      ?.takeIf { user -> p[PreferenceKeys.password] != null }
      ?.let { user ->
        Credentials(
          username = user,
          password = p[PreferenceKeys.password] ?: "",
          serverBase = p[PreferenceKeys.serverBase] ?: DEFAULT_SERVER,
        )
      }
    when {
      creds == null -> Account.LoggedOut
      // A true result yields TrialExpired, which carries only the credentials and drops the stored
      // status, connection and message fields.
      isTrialExpired(p[PreferenceKeys.status], p[PreferenceKeys.expiresAt], isTrial = false) ->
        Account.TrialExpired(creds)
      else -> Account.LoggedIn(
        credentials = creds,
        status = p[PreferenceKeys.status],
        expiresAt = p[PreferenceKeys.expiresAt],
        maxConnections = p[PreferenceKeys.maxConnections],
        activeConnections = p[PreferenceKeys.activeConnections],
        isTrial = p[PreferenceKeys.isTrial] == true,
        message = p[PreferenceKeys.message],
      )
    }
  }
  /**
   * Takes a single value of the account flow, so callers get the state as of now rather than a
   * subscription.
   */
  suspend fun accountNow(): Account = account.first()

  /**
   * All three keys go in one edit, so account never sees a username without its password from this
   * call. serverBase is reset to DEFAULT_SERVER on every login.
   */
  suspend fun saveCredentials(username: String, password: String) {
    store.edit {
      it[PreferenceKeys.username] = username
      it[PreferenceKeys.password] = password
      it[PreferenceKeys.serverBase] = DEFAULT_SERVER
    }
  }

  /**
   * Account details live apart from the credentials. Until this is first called, LoggedIn reports
   * null status, expiry and connection counts, and isTrial false.
   */
  suspend fun saveAccountInfo(status: String, expiresAt: Long, maxConnections: Int, activeConnections: Int, isTrial: Boolean, message: String) {
    store.edit {
      it[PreferenceKeys.status] = status
      it[PreferenceKeys.expiresAt] = expiresAt
      it[PreferenceKeys.maxConnections] = maxConnections
      it[PreferenceKeys.activeConnections] = activeConnections
      it[PreferenceKeys.isTrial] = isTrial
      it[PreferenceKeys.message] = message
    }
  }

  /**
   * The cached chat token and its expiry, read from the same snapshot.
   * A missing token reads as "", a missing expiry as 0.
   */
  suspend fun chatTokenNow(): Pair<String, Long> {
    // Both values come from one snapshot, so a token is never paired with another token's expiry.
    val p = store.data.first()
    val token = p[PreferenceKeys.chatToken] ?: ""
    return token to (p[PreferenceKeys.chatTokenExpiresAt] ?: 0L)
  }

  /**
   * Token and expiry are written in one edit, matching the paired read in chatTokenNow.
   */
  suspend fun setChatToken(token: String, expiresAt: Long) {
    store.edit {
      it[PreferenceKeys.chatToken] = token
      it[PreferenceKeys.chatTokenExpiresAt] = expiresAt
    }
  }

  /**
   * Removes every key, including credentials, the install id and update state. The returned
   * Preferences is the store contents after the edit.
   */
  suspend fun clearAll(): Preferences = store.edit { it.clear() }

  // Proxy
  val proxy: Flow<ProxyConfig> get() = proxyConfigFlow
  /**
   * Unset proxy fields read as "" and port 0, so a proxy that was never configured is OFF.
   */
  suspend fun proxyNow(): ProxyConfig = proxy.first()
  /**
   * The mode is stored by its enum constant name, so renaming a ProxyMode constant changes what
   * gets written.
   */
  suspend fun setProxy(config: ProxyConfig) {
    store.edit {
      it[PreferenceKeys.proxyMode] = config.mode.name
      it[PreferenceKeys.proxyHost] = config.host
      it[PreferenceKeys.proxyPort] = config.port
      it[PreferenceKeys.proxyUser] = config.username
      it[PreferenceKeys.proxyPass] = config.password
    }
  }

  // Playback
  val streamFormat: Flow<StreamFormat> = store.data.map { p -> parseStreamFormat(p[PreferenceKeys.streamFormat]) }
  /**
   * Stored by enum name and turned back into a StreamFormat by parseStreamFormat on read.
   */
  suspend fun setStreamFormat(v: StreamFormat) {
    store.edit { it[PreferenceKeys.streamFormat] = v.name }
  }

  /**
   * Same name-based round trip as streamFormat, through parseBufferProfile.
   */
  val bufferProfile: Flow<BufferProfile> = store.data.map { p -> parseBufferProfile(p[PreferenceKeys.bufferProfile]) }
  suspend fun setBufferProfile(v: BufferProfile) {
    store.edit { it[PreferenceKeys.bufferProfile] = v.name }
  }

  /**
   * Passthrough is on until the user turns it off.
   */
  val audioPassthrough: Flow<Boolean> = store.data.map { p -> p[PreferenceKeys.audioPassthrough] ?: true }
  suspend fun setAudioPassthrough(v: Boolean) {
    store.edit { it[PreferenceKeys.audioPassthrough] = v }
  }

  // Sync / startup
  val autoplayLast: Flow<Boolean> = store.data.map { p -> p[PreferenceKeys.autoplayLast] ?: true }
  suspend fun setAutoplayLast(v: Boolean) {
    store.edit { it[PreferenceKeys.autoplayLast] = v }
  }

  /**
   * Emits null until a channel has been saved, which gives callers a way to tell "never played"
   * apart from any real id.
   */
  val lastChannelId: Flow<Int?> = store.data.map { p -> p[PreferenceKeys.lastChannelId] }
  suspend fun setLastChannelId(id: Int) {
    store.edit { it[PreferenceKeys.lastChannelId] = id }
  }

  /**
   * The range is checked on read as well as on write, so a stored value outside the choices still
   * comes back as a legal one. For example, a stored 10 reads as 15.
   */
  val syncIntervalMinutes: Flow<Int> = store.data.map { p ->
    val v = p[PreferenceKeys.syncIntervalMin] ?: DEFAULT_SYNC_MINUTES
    if (v in SYNC_INTERVAL_CHOICES) v else DEFAULT_SYNC_MINUTES
  }
  suspend fun setSyncIntervalMinutes(v: Int) {
    // An unlisted value such as 45 is stored as 15 instead of being rejected.
    store.edit { it[PreferenceKeys.syncIntervalMin] = if (v in SYNC_INTERVAL_CHOICES) v else DEFAULT_SYNC_MINUTES }
  }

  val syncOnMetered: Flow<Boolean> = store.data.map { p -> p[PreferenceKeys.syncOnMetered] ?: false }
  suspend fun setSyncOnMetered(v: Boolean) {
    store.edit { it[PreferenceKeys.syncOnMetered] = v }
  }

  /**
   * A missing timestamp reads as 0L, so a sync that never ran looks older than any real sync time.
   */
  val lastSyncAt: Flow<Long> = store.data.map { p -> p[PreferenceKeys.lastSyncAt] ?: 0L }
  suspend fun setLastSyncAt(v: Long) {
    store.edit { it[PreferenceKeys.lastSyncAt] = v }
  }

  val lastEpgSyncAt: Flow<Long> = store.data.map { p -> p[PreferenceKeys.lastEpgSyncAt] ?: 0L }
  suspend fun lastEpgSyncAtNow(): Long = lastEpgSyncAt.first()

  /**
   * Unlike EPG sync, VOD sync time has only a one-shot reader and no Flow.
   */
  suspend fun lastVodSyncAtNow(): Long = store.data.first()[PreferenceKeys.lastVodSyncAt] ?: 0L
  suspend fun setLastVodSyncAt(v: Long) {
    store.edit { it[PreferenceKeys.lastVodSyncAt] = v }
  }
  suspend fun setLastEpgSyncAt(v: Long) {
    store.edit { it[PreferenceKeys.lastEpgSyncAt] = v }
  }

  /** EPG fingerprints; a missing one reads as "". */
  suspend fun liveFingerprint(): String {
    return store.data.first()[PreferenceKeys.liveFingerprint] ?: ""
  }
  suspend fun setLiveFingerprint(v: String) {
    store.edit { it[PreferenceKeys.liveFingerprint] = v }
  }
  suspend fun vodFingerprint(): String {
    return store.data.first()[PreferenceKeys.vodFingerprint] ?: ""
  }
  suspend fun setVodFingerprint(v: String) {
    store.edit { it[PreferenceKeys.vodFingerprint] = v }
  }

  // App update
  val updateAuto: Flow<Boolean> = store.data.map { p -> p[PreferenceKeys.updateAuto] ?: true }
  suspend fun updateAutoNow(): Boolean = updateAuto.first()
  suspend fun setUpdateAuto(v: Boolean) {
    store.edit { it[PreferenceKeys.updateAuto] = v }
  }

  suspend fun updateLastCheck(): Long = store.data.first()[PreferenceKeys.updateLastCheck] ?: 0L
  suspend fun setUpdateLastCheck(v: Long) {
    store.edit { it[PreferenceKeys.updateLastCheck] = v }
  }

  suspend fun updateEtag(): String = store.data.first()[PreferenceKeys.updateEtag] ?: ""
  suspend fun setUpdateEtag(v: String) {
    store.edit { it[PreferenceKeys.updateEtag] = v }
  }

  /**
   * Missing fields read as 0, which means no version seen, no snooze in effect and no snoozes
   * counted yet.
   */
  suspend fun updateNagState(): UpdateNagState = store.data.first().let {
    UpdateNagState(
      seenVersion = it[PreferenceKeys.updateSeenVersion] ?: 0,
      snoozeUntil = it[PreferenceKeys.updateSnoozeUntil] ?: 0L,
      snoozeCount = it[PreferenceKeys.updateSnoozeCount] ?: 0,
    )
  }

  /**
   * The count is read and incremented inside the same edit, so two snoozes made at once both
   * count. For example, a stored 2 becomes 3, and a missing count becomes 1.
   */
  suspend fun snoozeUpdate(versionCode: Int, until: Long) {
    store.edit {
      it[PreferenceKeys.updateSeenVersion] = versionCode
      it[PreferenceKeys.updateSnoozeUntil] = until
      it[PreferenceKeys.updateSnoozeCount] = (it[PreferenceKeys.updateSnoozeCount] ?: 0) + 1
    }
  }

  /**
   * relaunch is rewritten on every call, so leaving it at the default false clears a flag set by
   * an earlier call.
   */
  suspend fun setUpdatePending(versionCode: Int, versionName: String, note: String, relaunch: Boolean = false) {
    store.edit {
      it[PreferenceKeys.updatePendingVersion] = versionCode
      it[PreferenceKeys.updatePendingName] = versionName
      it[PreferenceKeys.updatePendingNote] = note
      it[PreferenceKeys.updateRelaunch] = relaunch
    }
  }

  /** Reads the relaunch flag and clears it once it was set. */
  suspend fun takeUpdateRelaunch(): Boolean {
    // A true read removes the key. Later calls then return false until setUpdatePending sets the
    // flag again.
    val relaunch = store.data.first()[PreferenceKeys.updateRelaunch] ?: false
    if (relaunch) {
      store.edit { it.remove(PreferenceKeys.updateRelaunch) }
    }
    return relaunch
  }

  /**
   * A versionCode of 0 is what comes back when no pending update is stored.
   */
  suspend fun pendingUpdate(): PendingUpdate = store.data.first().let {
    PendingUpdate(
      versionCode = it[PreferenceKeys.updatePendingVersion] ?: 0,
      versionName = it[PreferenceKeys.updatePendingName] ?: "",
      note = it[PreferenceKeys.updatePendingNote] ?: "",
    )
  }

  /**
   * updateRelaunch is left in place here, and is cleared only through takeUpdateRelaunch or
   * clearAll.
   */
  suspend fun clearUpdatePending() {
    store.edit {
      it.remove(PreferenceKeys.updatePendingVersion)
      it.remove(PreferenceKeys.updatePendingName)
      it.remove(PreferenceKeys.updatePendingNote)
    }
  }

  /** The stored per-install id; a random UUID is created and stored on first use. */
  suspend fun installId(): String {
    val existing = store.data.first()[PreferenceKeys.installId]
    // A blank stored id counts as missing and gets replaced.
    if (!existing.isNullOrBlank()) return existing
    val fresh = UUID.randomUUID().toString()
    store.edit { it[PreferenceKeys.installId] = fresh }
    return fresh
  }

  /** Player volume, 0 to 1; full when never set. */
  suspend fun playerVolumeNow(): Float = store.data.first()[PreferenceKeys.playerVolume] ?: 1f

  /**
   * The shown code only ever sets this flag to true. Only clearAll takes it away.
   */
  suspend fun selfUpdatePromised(): Boolean = store.data.first()[PreferenceKeys.selfUpdatePromised] ?: false
  suspend fun setSelfUpdatePromised() {
    store.edit { it[PreferenceKeys.selfUpdatePromised] = true }
  }

  /**
   * The string given to each key is its persisted name. Changing a name makes the old stored value
   * unreachable, so it then reads as the default. The object is internal so code beside this class
   * can index data with the same keys.
   */
  internal object PreferenceKeys {
    // Account
    val username = stringPreferencesKey("username")
    val password = stringPreferencesKey("password")
    val serverBase = stringPreferencesKey("server_base")
    val status = stringPreferencesKey("status")
    val expiresAt = longPreferencesKey("expires_at")
    val maxConnections = intPreferencesKey("max_connections")
    val activeConnections = intPreferencesKey("active_connections")
    val isTrial = booleanPreferencesKey("is_trial")
    val message = stringPreferencesKey("message")
    // Playback
    val streamFormat = stringPreferencesKey("stream_format")
    val bufferProfile = stringPreferencesKey("buffer_profile")
    val autoplayLast = booleanPreferencesKey("autoplay_last")
    val audioPassthrough = booleanPreferencesKey("audio_passthrough")
    val lastChannelId = intPreferencesKey("last_channel_id")
    // Sync
    val syncIntervalMin = intPreferencesKey("sync_interval_min")
    val syncOnMetered = booleanPreferencesKey("sync_on_metered")
    val lastSyncAt = longPreferencesKey("last_sync_at")
    val lastEpgSyncAt = longPreferencesKey("last_epg_sync_at")
    val lastVodSyncAt = longPreferencesKey("last_vod_sync_at")
    // Proxy
    val proxyMode = stringPreferencesKey("proxy_mode")
    val proxyHost = stringPreferencesKey("proxy_host")
    val proxyPort = intPreferencesKey("proxy_port")
    val proxyUser = stringPreferencesKey("proxy_user")
    val proxyPass = stringPreferencesKey("proxy_pass")
    // Chat + EPG fingerprints
    val chatToken = stringPreferencesKey("chat_token")
    val chatTokenExpiresAt = longPreferencesKey("chat_token_expires_at")
    val liveFingerprint = stringPreferencesKey("live_fingerprint")
    val vodFingerprint = stringPreferencesKey("vod_fingerprint")
    // App update
    val updateAuto = booleanPreferencesKey("update_auto")
    val updateLastCheck = longPreferencesKey("update_last_check")
    val updateSeenVersion = intPreferencesKey("update_seen_version")
    val updateSnoozeUntil = longPreferencesKey("update_snooze_until")
    val updateSnoozeCount = intPreferencesKey("update_snooze_count")
    // Downloaded update waiting to be installed + the relaunch flag
    val updatePendingVersion = intPreferencesKey("update_pending_version")
    val updatePendingName = stringPreferencesKey("update_pending_name")
    val updatePendingNote = stringPreferencesKey("update_pending_note")
    val updateRelaunch = booleanPreferencesKey("update_relaunch")
    val updateEtag = stringPreferencesKey("update_etag")
    // Random per-install UUID
    val installId = stringPreferencesKey("install_id")
    val selfUpdatePromised = booleanPreferencesKey("self_update_promised")
    // Player
    val playerVolume = floatPreferencesKey("player_volume")
    val warpEnabled = booleanPreferencesKey("warp_enabled")
    val warpRegistration = stringPreferencesKey("warp_registration")
  }

  /**
   * Holds empty strings and versionCode 0 when nothing is pending.
   */
  data class PendingUpdate(val versionCode: Int, val versionName: String, val note: String)

  data class UpdateNagState(val seenVersion: Int, val snoozeUntil: Long, val snoozeCount: Int)

  companion object {
    /**
     * Read once, when the companion is initialised. The system property overrides the built-in
     * address, and the result is the fallback both for logins and for reading a missing
     * serverBase.
     */
    val DEFAULT_SERVER: String = System.getProperty("bririren.server") ?: "https://tv.media-host.example"
    /**
     * 15 is among SYNC_INTERVAL_CHOICES, so the fallback value passes the same range check it
     * stands in for.
     */
    const val DEFAULT_SYNC_MINUTES = 15

    /** UI choices for the sync interval, in minutes. */
    val SYNC_INTERVAL_CHOICES = listOf(5, 15, 30, 60, 180)
  }
}
