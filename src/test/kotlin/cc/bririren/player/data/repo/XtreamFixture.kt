/*
 * Sets up a JUnit rule for repository tests. A MockWebServer answers player_api.php from the
 * editable bodies map by action and xmltv.php from the gzipped xmltv bytes. Around it sit a real
 * Room database file, Prefs on a temporary DataStore, and the repositories and sync coordinator
 * wired together. before starts the server and signs Prefs in to it. after tears everything down
 * in an order where the sync loop and database stop before the files are deleted. The api client
 * rewrites requests aimed at the default server's host onto the local server, so code that uses
 * Prefs.DEFAULT_SERVER still lands here.
 */
package cc.bririren.player.data.repo

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import cc.bririren.player.core.Graph
import cc.bririren.player.core.Prefs
import cc.bririren.player.core.WindowsPaths
import cc.bririren.player.core.WindowsPlatform
import cc.bririren.player.data.api.XtreamClient
import cc.bririren.player.data.db.AppDatabase
import cc.bririren.player.data.db.buildShared
import cc.bririren.player.data.sync.SyncCoordinator
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.rules.ExternalResource

/**
 * Stand-in for an Xtream server: a local MockWebServer answering `player_api.php` by action from
 * [bodies] ("" = sign-in) and `xmltv.php` with the gzipped [xmltv]. Around it, the app's own
 * database file, Prefs on a temporary DataStore file (signed in to that server), the
 * repositories and the sync, joined as Graph joins them. [api] is the app's client that also
 * sends requests for [Prefs.DEFAULT_SERVER]'s host here, as sign-in stores that server.
 */
class XtreamFixture : ExternalResource() {
    /**
     * Taken once at construction. The xmltv programmes and the tests' time windows are measured
     * from it.
     */
    val now = System.currentTimeMillis()
    /**
     * Tests may replace entries before calling sync. Ids mix strings and numbers so that lenient
     * decoding is exercised.
     */
    val bodies = mutableMapOf(
        "" to signIn(auth = 1),
        "get_live_categories" to """[{"category_id":"7","category_name":"News"},{"category_id":8,"category_name":"Sport"}]""",
        "get_live_streams" to """[{"num":1,"name":"News One","stream_id":11,"category_id":"7","epg_channel_id":"news.one","tv_archive_duration":"3"},
            {"num":2,"name":"Sport Two","stream_id":"12","category_id":8,"category_ids":[8,7],"epg_channel_id":"sport.two"}]""",
        "get_vod_categories" to """[{"category_id":20,"category_name":"Films"}]""",
        "get_vod_streams" to """[{"name":"The News Film","stream_id":101,"category_id":20,"container_extension":"mkv"},
            {"name":"Quiet Night","stream_id":102,"category_id":"20"}]""",
        "get_series_categories" to """[{"category_id":30,"category_name":"Shows"}]""",
        "get_series" to """[{"name":"News Desk","series_id":201,"category_id":30,"backdrop_path":["b.jpg"]},{"name":"Drama","series_id":202}]""",
        "get_series_info" to """{"episodes":{"1":[{"id":"501","episode_num":1,"title":"Pilot","container_extension":"mkv"}],
            "2":[{"id":502,"episode_num":1,"title":"Return","container_extension":""}]}}""",
    )
    /**
     * A var so a test can swap in a truncated or empty feed. Each programme sits at a different
     * age relative to now.
     */
    var xmltv = gzip(
        """<?xml version="1.0" encoding="UTF-8"?><tv>
        <programme channel="news.one" start="${xmltvTime(now - 3_600_000)}" stop="${xmltvTime(now + 3_600_000)}"><title>Headlines</title><desc>Top stories</desc></programme>
        <programme channel="news.one" start="${xmltvTime(now - 50 * HOUR)}" stop="${xmltvTime(now - 49 * HOUR)}"><title>Archived</title></programme>
        <programme channel="news.one" start="${xmltvTime(now - 80 * HOUR)}" stop="${xmltvTime(now - 79 * HOUR)}"><title>Past the archive</title></programme>
        <programme channel="sport.two" start="${xmltvTime(now - 20 * HOUR)}" stop="${xmltvTime(now - 19 * HOUR)}"><title>No archive</title></programme>
        <programme channel="elsewhere" start="${xmltvTime(now)}" stop="${xmltvTime(now + HOUR)}"><title>Unknown channel</title></programme>
        </tv>""",
    )
    private val server = MockWebServer()
    private val dir = Files.createTempDirectory("repo").toFile()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val store = PreferenceDataStoreFactory.create(scope = scope) { File(dir, "test.preferences_pb") }
    val prefs = Prefs(store)
    val db = Room.databaseBuilder<AppDatabase>(name = File(dir, AppDatabase.NAME).absolutePath)
        .setDriver(BundledSQLiteDriver()).buildShared()
    /**
     * Only requests to this host are rewritten, to plain http on the local server. Path and query
     * stay unchanged.
     */
    private val defaultHost = Prefs.DEFAULT_SERVER.toHttpUrl().host
    val api = XtreamClient(Graph.httpClient.newBuilder().addInterceptor { chain ->
        val url = chain.request().url
        chain.proceed(if (url.host != defaultHost) chain.request() else chain.request().newBuilder()
            .url(url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()).build())
    }.build(), Graph.json)
    /**
     * Repositories and sync share one database and Prefs, as the app joins them.
     */
    val content = ContentRepository(db, api, prefs)
    val epg = EpgRepository(db, api, prefs)
    val platform = WindowsPlatform(WindowsPaths(dir), Graph.json)
    val sync = SyncCoordinator(platform, content, epg, prefs)
    /**
     * Holds view models registered through model(); after clears them first so their work stops
     * before anything else closes.
     */
    private val models = ViewModelStore()

    /** Keeps [vm] as a screen's `viewModel { }` does; cleared after the test. */
    fun <T : ViewModel> model(vm: T): T = vm.also { models.put("vm${models.keys().size}", it) }

    /**
     * The server starts before sign-in so its URL exists. serverBase is written after
     * saveCredentials, which otherwise leaves the default server stored.
     */
    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl!!
                // xmltv is read on every request, so reassigning it affects the next refresh.
                if (url.encodedPath.endsWith("xmltv.php")) return MockResponse().setBody(Buffer().write(xmltv))
                // An action with no entry gets "[]", an empty list.
                return MockResponse().setBody(bodies[url.queryParameter("action").orEmpty()] ?: "[]")
            }
        }
        server.start()
        runBlocking {
            prefs.saveCredentials("alice", "secret")
            store.edit { it[Prefs.PreferenceKeys.serverBase] = server.url("/").toString() }
        }
    }

    /**
     * Teardown order: clear view models, stop the sync loop, close the database, then the server.
     * Only after those does it cancel the DataStore scope and delete the files.
     */
    override fun after() {
        models.clear()
        sync.stopForegroundLoop()
        db.close()
        server.shutdown()
        scope.cancel()
        dir.deleteRecursively()
    }

    companion object {
        /**
         * One hour in milliseconds, used for programme offsets and query windows.
         */
        const val HOUR = 3_600_000L

        /** The first value of this flow that meets [ok]; fails with the value it still holds after 10 s. */
        suspend fun <T> StateFlow<T>.await(ok: (T) -> Boolean): T =
            withTimeoutOrNull(10_000) { first(ok) } ?: throw AssertionError("still $value")

        /**
         * exp_date is one day ahead in seconds, so the account signs in as active.
         */
        fun signIn(auth: Int) = """{"user_info":{"username":"alice","auth":$auth,"status":"Active",
            "exp_date":"${System.currentTimeMillis() / 1000 + 86_400}","max_connections":"2","active_cons":1,"is_trial":"0"}}"""

        /** XMLTV stamp with an explicit +0200 offset. */
        fun xmltvTime(ms: Long): String =
            SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT+2") }.format(ms)

        /**
         * use closes the GZIPOutputStream, which writes the gzip trailer before the bytes are
         * taken.
         */
        fun gzip(text: String): ByteArray =
            ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }.toByteArray()
    }
}
