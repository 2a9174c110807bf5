package cc.bririren.player.data.update

import cc.bririren.player.core.Platform
import cc.bririren.player.core.Prefs
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

// Appends the pairs as query parameters as-is (no URL encoding).
private fun String.toHttpUrlWithQuery(vararg params: Pair<String, String>): String {
    // Joins with & when a query already exists, keeping its parameters intact.
    val sep = if ('?' in this) "&" else "?"
    val query = params.joinToString("&") { (k, v) -> "$k=$v" }
    return this + sep + query
}

private const val CHECK_INTERVAL_MS = 6 * 60 * 60 * 1000L
private const val META_SUFFIX = ".manifest.json"

/**
 * The self-update engine: manifest check, staged download,
 * checksum verification, and the small state machine the UI renders.
 *
 * The APK is streamed into a `.part` file, verified by SHA-256, and
 * only then renamed into place — a crash or flaky link can leave a
 * resumable `.part` behind, never a half-written installable package.
 * The package verification happens after download, and the staged
 * file is deleted the moment verification fails.
 *
 * Rollout is deterministic: `SHA-256(installId)[0] % 100 < rollout`,
 * so a given device's rollout decision is stable across checks.
 *
 * The version code of this build is 33.
 */
class UpdateRepository(
    private val platform: Platform,
    private val updater: PackageUpdater,
    private val http: OkHttpClient,
    private val json: Json,
    private val prefs: Prefs,
) {
    /** UI-facing state machine. */
    sealed interface State {
        data object Idle : State
        data object Checking : State
        data object UpToDate : State
        data class Downloading(val percent: Int) : State
        data class Ready(val manifest: UpdateManifest, val file: File) : State
        data class Failed(val message: String) : State
    }

    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * The getter calls mkdirs on every access, recreating the directory if it was removed.
     */
    private val dir: File get() = File(platform.dataDir, "updates").also { it.mkdirs() }

    /**
     * Fetch the manifest and, if an eligible update exists and isn't
     * staged yet, download and verify it. Safe to call repeatedly —
     * an already staged and valid version is not re-downloaded.
     */
    suspend fun checkAndDownload(): State = withContext(Dispatchers.IO) {
        // Captured before Checking overwrites it, so a 304 can keep an existing Ready.
        val previous = _state.value
        _state.value = State.Checking
        val next = try {
            val manifest = fetchManifest()
            // Recorded only once the manifest request succeeds (304 included), so a failed check
            // is retried on the next checkIfDue.
            prefs.setUpdateLastCheck(System.currentTimeMillis())
            when {
                manifest == null ->
                    // 304: upstream unchanged. If we're already ready, stay ready.
                    if (previous is State.Ready) previous else State.UpToDate
                // The build's version code 33 recurs in restoreReady, urgency and the query, and
                // every use must change together.
                manifest.versionCode <= 33 -> State.UpToDate
                platform.sdkInt < manifest.minSdk -> State.UpToDate
                !inRollout(manifest) -> State.UpToDate
                else -> download(manifest)
            }
        } catch (cause: Throwable) {
            State.Failed(cause.message ?: "update check failed")
        }
        _state.value = next
        next
    }

    /**
     * Re-inspect whatever is already staged — e.g. after process death —
     * and rebuild [State.Ready] without the network: the newest remembered
     * manifest above this build is used if its staged APK still exists and
     * matches the recorded SHA-256; it is then verified again.
     *
     * Metadata and staged files for versions at or below this build can
     * never be installed and are deleted here.
     */
    suspend fun restoreReady(): State = withContext(Dispatchers.IO) {
        if (_state.value is State.Ready) return@withContext _state.value

        val manifestFiles = dir.listFiles { f -> f.name.endsWith(META_SUFFIX) }.orEmpty()
        val manifests = manifestFiles.mapNotNull { meta ->
            runCatching { json.decodeFromString(UpdateManifest.serializer(), meta.readText()) }
                .getOrNull()?.let { meta to it }
        }
        manifests
            .filter { (_, m) -> m.versionCode <= 33 }
            .forEach { (meta, m) ->
                meta.delete()
                File(dir, updater.packageFileName(m.versionCode)).delete()
            }

        val newest = manifests
            .filter { (_, m) -> m.versionCode > 33 }
            .maxByOrNull { (_, m) -> m.versionCode }
            ?: return@withContext _state.value

        val staged = File(dir, updater.packageFileName(newest.second.versionCode))
        // A missing or mismatched file also discards its metadata, so later restores skip this
        // version.
        if (!staged.isFile || !sha256(staged).equals(newest.second.sha256, ignoreCase = true)) {
            staged.delete(); newest.first.delete()
            return@withContext _state.value
        }
        // verifyPackage may still reject the file. It is then deleted, and the state becomes
        // Failed.
        verified(newest.second, staged).also { _state.value = it }
    }

    /**
     * The once-per-interval gate: only re-probe the upstream when six
     * hours have elapsed since the last probe. Returns the current,
     * unchecked state when not due (so a staged update still reads
     * [State.Ready]).
     */
    suspend fun checkIfDue(): State {
        val now = System.currentTimeMillis()
        val last = prefs.updateLastCheck()
        // A negative difference, such as a clock set backwards, falls outside the range, so a check
        // runs.
        if (now - last in 0 until CHECK_INTERVAL_MS) return _state.value
        return checkAndDownload()
    }

    private suspend fun inRollout(m: UpdateManifest): Boolean {
        // Rollout values of 100 or more reach everyone, and 0 or less reach no one, without
        // hashing.
        if (m.rollout >= 100) return true
        if (m.rollout <= 0) return false
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(prefs.installId().toByteArray())[0].toInt() and 0xFF
        return hash % 100 < m.rollout
    }

    /** Urgency classification for the UI (policy is authoritative). */
    fun urgency(m: UpdateManifest): Urgency = when {
        m.versionCode <= 33 -> Urgency.NONE
        // Checked first, so a forced update outranks blocked or a version gap.
        33 < m.minSupported -> Urgency.FORCED
        33 in m.blocked -> Urgency.RECOMMENDED
        // For example, versionCode 35 is recommended and 34 is optional.
        m.versionCode - 33 >= 2 -> Urgency.RECOMMENDED
        else -> Urgency.OPTIONAL
    }

    private suspend fun fetchManifest(): UpdateManifest? {
        val etag = prefs.updateEtag()
        val url = (System.getProperty("bririren.updateManifest") ?: "https://updates.example/player/update.json")
            .toHttpUrlWithQuery(
                "v" to "33",
                "sdk" to platform.sdkInt.toString(),
                "tv" to if (platform.isTelevision) "1" else "0",
                "os" to platform.channel.key,
            )
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "BririrenPlayer/1.6.1")
            .apply { if (etag.isNotBlank()) header("If-None-Match", etag) }
            .build()
        http.newCall(request).execute().use { response ->
            if (response.code == 304) return null
            if (!response.isSuccessful) throw IOException("manifest HTTP ${response.code}")
            response.header("ETag")?.let { prefs.setUpdateEtag(it) }
            val body = response.body?.string().orEmpty()
            return json.decodeFromString(UpdateManifest.serializer(), body)
                .forChannel(platform.channel)
        }
    }

    private fun download(m: UpdateManifest): State {
        // Without a hash nothing could be verified, so no download is attempted.
        if (m.url.isBlank() || m.sha256.isBlank()) {
            return State.Failed("manifest incomplete")
        }
        val staged = File(dir, updater.packageFileName(m.versionCode))
        // Already staged from a previous pass and still valid.
        if (staged.isFile && sha256(staged).equals(m.sha256, ignoreCase = true)) {
            return verified(m, staged)
        }

        val part = File(dir, "${updater.packageFileName(m.versionCode)}.part")
        val resumeFrom = if (part.isFile) part.length() else 0L
        val request = Request.Builder()
            .url(m.url)
            .header("User-Agent", "BririrenPlayer/1.6.1")
            .apply { if (resumeFrom > 0L) header("Range", "bytes=$resumeFrom-") }
            .build()

        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("apk HTTP ${response.code}")
            // Only 206 means the Range was honoured. A plain 200 carries the whole file, so the
            // old part is dropped and rewritten, not appended.
            val resuming = response.code == 206
            if (!resuming) part.delete()
            // The manifest size is preferred. On a 206 the body's length counts only the remaining
            // bytes, while done starts at the offset, so the percentage would overshoot. An
            // unknown length (-1) disables progress updates.
            val totalBytes = m.size.takeIf { it > 0 }
                ?: response.body?.contentLength() ?: 0L
            val body = response.body ?: throw IOException("empty body")
            FileOutputStream(part, resuming).use { out ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(64 * 1024)
                    var done = if (resuming) resumeFrom else 0L
                    var lastPct = -1
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        out.write(buffer, 0, read)
                        done += read
                        if (totalBytes > 0) {
                            // Multiplied as Long. For example, 5,242,880 of 10,485,760 bytes gives
                            // 50.
                            val pct = ((done * 100) / totalBytes).toInt().coerceIn(0, 100)
                            // Emits at most once per percent, not once per 64 KiB buffer.
                            if (pct != lastPct) {
                                lastPct = pct
                                _state.value = State.Downloading(pct)
                            }
                        }
                    }
                }
            }
        }

        // Hashed before the rename, so the staged name only ever holds a matching package.
        if (!sha256(part).equals(m.sha256, ignoreCase = true)) {
            part.delete()
            return State.Failed("checksum mismatch")
        }
        // Cleared first, because File.renameTo may not replace an existing target.
        staged.delete()
        if (!part.renameTo(staged)) return State.Failed("cannot move download into place")
        return verified(m, staged)
    }

    /**
     * Persist the metadata for a verified staged package so
     * [restoreReady] can rebuild it after process death. Best-effort:
     * a write failure only means the install prompt doesn't survive
     * recreation.
     */
    private fun rememberManifest(m: UpdateManifest) {
        runCatching {
            File(dir, "snwplayer-${m.versionCode}$META_SUFFIX")
                .writeText(json.encodeToString(UpdateManifest.serializer(), m))
        }
    }

    private fun verified(m: UpdateManifest, file: File): State {
        val failure = updater.verifyPackage(file, m)
        if (failure != null) {
            file.delete()
            return State.Failed(failure)
        }
        rememberManifest(m)
        return State.Ready(m, file)
    }

    private fun sha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        // Streamed in 64 KiB chunks so the APK is never held in memory.
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().toHex()
    }

    private fun sha256(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).toHex()

    /**
     * Lowercase hex. Comparisons ignore case, so manifest hashes may be uppercase.
     */
    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
}
