/*
 * Holds a draft proxy config loaded from Prefs and a probe status, both exposed read-only as
 * StateFlows. Edits replace the draft and clear the probe result. Saving persists the draft, then
 * applies it through AppProxy. A probe applies the draft, fetches PROBE_URL with the shared
 * Graph.httpClient off the main thread, then reapplies whatever proxy Prefs holds.
 */
package cc.bririren.player.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cc.bririren.player.core.AppProxy
import cc.bririren.player.core.Graph
import cc.bririren.player.core.Prefs
import cc.bririren.player.core.ProxyConfig
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/** 代理表单与连通性自检状态。 */
class ProxyViewModel : ViewModel() {

    private val prefs = Graph.prefs

    private val _config = MutableStateFlow(ProxyConfig())
    val config: StateFlow<ProxyConfig> = _config.asStateFlow()

    private val _probe = MutableStateFlow<ProbeResult>(ProbeResult.Idle)
    val probe: StateFlow<ProbeResult> = _probe.asStateFlow()

    init {
        // Loading is asynchronous: until it finishes the draft is a default ProxyConfig(), and an
        // edit made before then is overwritten.
        viewModelScope.launch { _config.value = prefs.proxyNow() }
    }

    fun edit(block: (ProxyConfig) -> ProxyConfig) {
        _config.value = block(_config.value)
        // A previous probe result described a different draft, so it is dropped.
        _probe.value = ProbeResult.Idle
    }

    fun save(onDone: () -> Unit) {
        viewModelScope.launch {
            // Persisting first means a running probe's restore step, which reads Prefs, picks up
            // this config.
            prefs.setProxy(_config.value)
            AppProxy.apply(_config.value)       // 立即生效
            onDone()
        }
    }

    /** 临时应用表单中的草稿配置探测 ipify，结束后无论成败都恢复已保存的代理。 */
    fun runProbe() {
        // Snapshot taken up front so edits made during the probe do not change what is tested.
        val target = _config.value
        _probe.value = ProbeResult.Running
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                AppProxy.apply(target)
                try {
                    val start = System.currentTimeMillis()
                    val req = Request.Builder()
                        .url(PROBE_URL)
                        .header("User-Agent", "BririrenPlayer/probe")
                        .build()
                    Graph.httpClient.newCall(req).execute().use { resp ->
                        val ip = resp.body?.string().orEmpty().trim()
                        // Latency counts from before the request; a 200 with an empty body gives
                        // Ok(ms, "?").
                        if (resp.isSuccessful) ProbeResult.Ok(System.currentTimeMillis() - start, ip.take(64).ifBlank { "?" })
                        else ProbeResult.Failed("HTTP ${resp.code}")
                    }
                } catch (e: Exception) {
                    // Exceptions without a message report the class name instead.
                    ProbeResult.Failed(e.message ?: e.javaClass.simpleName)
                } finally {
                    // The saved config as it is now, so a save or another probe meanwhile is not undone.
                    withContext(NonCancellable) { AppProxy.apply(prefs.proxyNow()) }
                }
            }
            _probe.value = result
        }
    }

    private companion object {
        /**
         * A JVM system property overrides the default endpoint.
         */
        val PROBE_URL: String = System.getProperty("bririren.probeUrl") ?: "https://api.ipify.org"
    }
}
