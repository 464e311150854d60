// Stand-in for the app's own backend (https://backend.service.example/client-api/, the host behind
// the Retrofit interfaces in app/api3, api/user and app/auth) and for the version host
// (https://version.service.example/, assets/mobile_version.json). It serves those paths on a
// loopback port from in-memory state (StubState), with the JDK's HTTP server.
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Starts the stand-in: `BackendStub.start()` in a test, or `main` from the command line
 * (`java -cp ... stubs.backend.BackendStub [port]`).
 *
 * The app reaches it when its base URL is [RunningBackend.baseUrl] (the backend root plus
 * `client-api/`), its version host is [RunningBackend.versionBaseUrl] and its API key
 * (meta-data `de.syletec.liasapp.API_KEY`) is the one it was started with ([API_KEY] unless given;
 * the tests give the manifest's).
 */
object BackendStub {
    /** The key every client-api request must carry in X-API-KEY. */
    const val API_KEY = "stub-api-key"

    /** The seeded user's login. */
    const val USER_EMAIL = "max.mustermann@example.com"
    const val USER_PASSWORD = "Laden-2025!"

    /** Ad-hoc (guest) transactions in the seed belong to this installation id. */
    const val GUEST_INSTALLATION_ID = "stub-installation"

    /** Lifetimes of the tokens that login and refresh hand out. */
    const val ACCESS_TOKEN_SECONDS = 300
    const val REFRESH_TOKEN_SECONDS = 1800

    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0, apiKey: String = API_KEY): RunningBackend = RunningBackend(port, apiKey)

    @JvmStatic
    fun main(args: Array<String>) {
        val backend = start(args.firstOrNull()?.toInt() ?: 8089)
        Runtime.getRuntime().addShutdownHook(Thread { backend.close() })
        println("Backend stand-in at ${backend.baseUrl} (version file ${backend.versionUrl}); X-API-KEY ${backend.apiKey}")
        println("Login: $USER_EMAIL / $USER_PASSWORD")
    }
}

/** A started stand-in; [close] stops it. */
class RunningBackend internal constructor(port: Int, val apiKey: String) : Closeable {
    private val clock = StubClock()
    internal val state = StubState(clock)
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor: ExecutorService = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stub").apply { isDaemon = true } }

    val port: Int get() = server.address.port

    /** The server root, which stands for https://backend.service.example/ and the version host. */
    val rootUrl: String get() = "http://127.0.0.1:$port/"

    /** What AppComponent3.getBaseUrl() gives for the real backend: root + client-api/. */
    val baseUrl: String get() = rootUrl + "client-api/"

    /** The VersionService base URL (https://version.service.example/ in the app). */
    val versionBaseUrl: String get() = rootUrl

    val versionUrl: String get() = versionBaseUrl + "assets/mobile_version.json"

    /** android.minVersionCode in the version file; an app below it is made to update. */
    var minVersionCode: String
        get() = synchronized(state) { state.minVersionCode }
        set(value) = synchronized(state) { state.minVersionCode = value }

    private val dtos = StubDtos(state, rootUrl)
    private val routes: List<Route> = Routes(state, dtos).all()

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.executor = executor
        server.start()
    }

    /** Lets server time pass, e.g. to expire tokens or charge for longer. */
    fun advanceClock(by: Duration) {
        clock.offset = clock.offset.plus(by)
    }

    override fun close() {
        server.stop(0)
        executor.shutdownNow()
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val reply = try {
            synchronized(state) { dispatch(exchange, path) }
        } catch (e: ApiError) {
            Reply(e.status, dtos.error(e.status, path, e.message ?: "", e.code))
        } catch (e: Exception) {
            Reply(500, dtos.error(500, path, e.toString(), null))
        }
        send(exchange, reply)
    }

    private fun dispatch(exchange: HttpExchange, path: String): Reply {
        val method = exchange.requestMethod.uppercase()
        val apiPath = path.removePrefix("/client-api/").takeIf { it != path }
        val segments = (apiPath ?: path.removePrefix("/")).split('/').filter { it.isNotEmpty() }
            .map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        val candidates = routes.filter { it.underApi == (apiPath != null) && it.matches(segments) }
        if (candidates.isEmpty()) throw ApiError(404, null, "no endpoint at $path")
        val route = candidates.firstOrNull { it.method == method }
            ?: throw ApiError(405, null, "$method not allowed on $path")

        if (route.needsApiKey && exchange.requestHeaders.getFirst("X-API-KEY") != apiKey) {
            throw ApiError(401, null, "missing or invalid API key")
        }
        var userId: String? = null
        if (route.access != Access.PUBLIC) {
            val header = exchange.requestHeaders.getFirst("Authorization")
            if (header != null) {
                val token = header.removePrefix("Bearer ").trim()
                val session = state.sessions.firstOrNull { it.accessToken == token }
                if (session == null || !clock.now().isBefore(session.accessExpires)) {
                    throw ApiError(401, null, "access token invalid or expired")
                }
                userId = session.userId
            } else if (route.access == Access.USER) {
                throw ApiError(401, null, "authentication required")
            }
        }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val call = Call(path, route.params(segments), query(exchange.requestURI.rawQuery), body, userId, state)
        return route.handler(call)
    }

    private fun query(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.map {
            val name = URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8)
            name to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }.groupBy({ it.first }, { it.second })
    }

    private fun send(exchange: HttpExchange, reply: Reply) {
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        val bytes = reply.bytes ?: reply.body?.let { StubJson.write(it).toByteArray(Charsets.UTF_8) }
        if (bytes == null) {
            exchange.sendResponseHeaders(reply.status, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

internal enum class Access { PUBLIC, OPTIONAL_USER, USER }

internal class Reply(
    val status: Int,
    val body: Any? = null,
    val contentType: String = "application/json; charset=utf-8",
    val bytes: ByteArray? = null,
    val headers: Map<String, String> = emptyMap(),
)

internal fun ok(body: Any?) = Reply(200, body)

internal fun noContent() = Reply(204)

/** One request as an endpoint sees it: path parameters, query, body and the signed-in user. */
internal class Call(
    val path: String,
    val params: List<String>,
    private val query: Map<String, List<String>>,
    private val bodyText: String,
    val userId: String?,
    private val state: StubState,
) {
    fun body(): Body = Body.of(bodyText)

    fun query(name: String): String? = query[name]?.firstOrNull()

    fun queryList(name: String): List<String> = query[name].orEmpty().flatMap { it.split(',') }.filter { it.isNotEmpty() }

    fun queryInt(name: String): Int? = query(name)?.let { it.toIntOrNull() ?: badRequest("$name must be a number") }

    fun user(): User = userId?.let { state.users[it] } ?: throw ApiError(401, null, "authentication required")

    /** page (from 0) and pageSize from the query, checked. */
    fun paging(defaultSize: Int = 20): Pair<Int, Int> {
        val page = queryInt("page") ?: 0
        val size = queryInt("pageSize") ?: defaultSize
        if (page < 0 || size !in 1..100) badRequest("page must be >= 0 and pageSize 1..100")
        return page to size
    }
}

internal class Route(
    val method: String,
    pattern: String,
    val access: Access,
    val underApi: Boolean = true,
    val needsApiKey: Boolean = true,
    val handler: (Call) -> Reply,
) {
    private val parts = pattern.split('/')

    fun matches(segments: List<String>) =
        segments.size == parts.size && parts.indices.all { parts[it].startsWith("{") || parts[it] == segments[it] }

    fun params(segments: List<String>) = parts.indices.filter { parts[it].startsWith("{") }.map { segments[it] }
}

/** Collects the endpoint groups; earlier routes win where a literal and a {param} both fit. */
internal class Routes(private val state: StubState, private val dtos: StubDtos) {
    private val list = mutableListOf<Route>()

    fun get(pattern: String, access: Access, handler: (Call) -> Reply) = add(Route("GET", pattern, access, handler = handler))

    fun post(pattern: String, access: Access, handler: (Call) -> Reply) = add(Route("POST", pattern, access, handler = handler))

    fun patch(pattern: String, access: Access, handler: (Call) -> Reply) = add(Route("PATCH", pattern, access, handler = handler))

    fun delete(pattern: String, access: Access, handler: (Call) -> Reply) = add(Route("DELETE", pattern, access, handler = handler))

    fun add(route: Route) {
        list += route
    }

    fun all(): List<Route> {
        // The version file lives on the version host, outside client-api.
        add(Route("GET", "assets/mobile_version.json", Access.PUBLIC, underApi = false, needsApiKey = false) {
            ok(obj("android" to obj("minVersionCode" to state.minVersionCode)))
        })
        AccountEndpoints(state, dtos).register(this)
        ContractEndpoints(state, dtos).register(this)
        StationEndpoints(state, dtos).register(this)
        ChargingEndpoints(state, dtos).register(this)
        BillingEndpoints(state, dtos).register(this)
        return list
    }
}
