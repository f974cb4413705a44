/*
 * Runs a MockWebServer on a free loopback port, and its dispatcher sends each request on by path.
 * Socket.IO paths are upgraded to a WebSocket and bridged to an Engine.IO server. /api/v1/ paths
 * go to a route table, and the root, search, chart and file paths answer from the in-memory store.
 * An API call matches the bearer token to an account and runs its route handler while holding the
 * store's lock; the socket events the handler queued are pushed to that account's room only after
 * the lock is released. The run puts in data and fires events through the public helpers, most of
 * which take the same lock, and start must run before any URL property is read.
 */
package de.landavel.safes.stubs.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.socket.engineio.server.EngineIoServer
import io.socket.engineio.server.EngineIoServerOptions
import io.socket.engineio.server.EngineIoWebSocket
import io.socket.socketio.server.SocketIoNamespace
import io.socket.socketio.server.SocketIoServer
import io.socket.socketio.server.SocketIoSocket
import java.net.InetAddress
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONTokener

/**
 * Plain local stand-in for the app's backend (REST under /api/v1/, Socket.IO at /socket.io/) and
 * for the third-party hosts it calls (ipify "/?format=json", iplocation "/?ip=", nominatim
 * "/search", assets "/CompareChart.{lang}.json", version check "/api/v1/versionman/chk").
 * Everything runs on one loopback port. Answers come from what the app sent and what the run put
 * in through the calls below.
 */
class BackendStandIn {
    val store = BackendStore()
    internal val gson = Gson()
    private var server: MockWebServer? = null
    private var engine: EngineIoServer? = null
    private var namespace: SocketIoNamespace? = null
    private val routes = backendRoutes().sortedBy { r -> r.parts.count { it.startsWith("{") } }

    /** Root of the stand-in, e.g. http://127.0.0.1:40123 (third-party hosts map here). */
    val rootUrl: String get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.port}"
    /** The backend base URL the app's network setting takes. */
    val url: String get() = "$rootUrl/api/v1/"
    /** The Socket.IO URL (the app's "wss://api.example" literal). */
    val socketUrl: String get() = rootUrl.replace("http://", "ws://")

    /** The one-time code every "sent" code takes; null: a random six-digit code. */
    @Volatile var otpCode: String? = null

    /** Backend paths (e.g. "statics/default-avatars-list") that answer 500 until the run takes them out. */
    val failing: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun start(): BackendStandIn = apply {
        engine = EngineIoServer(EngineIoServerOptions.newFromDefault().setPingInterval(25_000).setPingTimeout(20_000))
        namespace = SocketIoServer(engine).namespace("/").apply {
            on("connection") { args ->
                val socket = args[0] as SocketIoSocket
                val accountId = synchronized(store) { store.sessions[socket.initialQuery["token"]] }
                if (accountId == null) socket.disconnect(true) else socket.joinRoom(accountId)
            }
        }
        server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = handle(request)
            }
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
    }

    fun stop() {
        server?.shutdown()
        engine?.shutdown()
        server = null
        engine = null
        namespace = null
    }

    // ---- the run's own calls ---------------------------------------------------------------

    /** The last code "sent" (to [target], an e-mail or "+<dial><number>", or to anyone). */
    fun lastOtp(target: String? = null): String? = synchronized(store) {
        store.sentOtps.lastOrNull { target == null || it.first.equals(target, ignoreCase = true) }?.second
    }

    /** An existing, activated parent account (what sign-up would leave behind). */
    fun addAccount(email: String, password: String? = null, pinCode: String? = null): Account = synchronized(store) {
        Account(newId(), email).apply {
            activation = true
            this.password = password
            this.pinCode = pinCode
            store.accounts += this
        }
    }

    /** Sets the subscription `parent/me` reports (e.g. state "premium"/"active"/"expired"/"init"). */
    fun setSubscription(
        email: String, state: String, type: String = "monthly", planTitle: String = "Premium",
        allowedDevice: String = "unlimited", allowedExtraGroups: Int? = null,
        features: List<Map<String, Any?>> = emptyList(),
    ) = synchronized(store) {
        val account = checkNotNull(store.accountByEmail(email)) { "no account $email" }
        account.subscriptionState = state
        account.subscriptionType = type
        account.planTitle = planTitle
        account.planActive = state != "init" && state != "expired"
        account.allowedDevice = allowedDevice
        account.allowedExtraGroups = allowedExtraGroups
        account.features = features
    }

    /** The child's app pairs with [pairCode]; the parent gets `child_setup`. Returns the device. */
    fun pairDevice(pairCode: String, platform: String = "android", deviceName: String = "Android phone", agentId: String = newId()): Device {
        val device = synchronized(store) {
            val child = checkNotNull(store.children.firstOrNull { it.pairCode == pairCode }) { "no pair code $pairCode" }
            child.pairCode = null
            Device(newId(), child.id, platform, deviceName, agentId).apply { connectionStatus = "online"; child.devices += this }
        }
        emit("child_setup", mapOf("device_id" to device.id, "child_id" to device.childId), ownerOf(device))
        return device
    }

    fun setConnectionStatus(deviceId: String, status: String) {
        val device = synchronized(store) { checkNotNull(store.device(deviceId)).apply { connectionStatus = status } }
        emit("child_connection_status", mapOf("device_id" to deviceId, "child_id" to device.childId, "status" to status), ownerOf(device))
    }

    fun setBattery(deviceId: String, percentage: Int, time: Long = System.currentTimeMillis()) = synchronized(store) {
        store.state(deviceId).apply { battery = percentage; batteryTime = time }
    }

    /** A location fix from the child's device; also streamed as `last_location`. */
    fun addLocation(
        deviceId: String, lat: Double, lng: Double, accuracy: Float = 10f, batteryPercentage: Int? = null,
        isCharging: Boolean? = null, address: String? = null, time: Long = System.currentTimeMillis(),
    ) {
        val device = synchronized(store) {
            store.state(deviceId).locations += Location(time, lat, lng, accuracy, batteryPercentage, isCharging, address)
            store.device(deviceId)
        }
        if (device != null) emit(
            "last_location",
            mapOf(
                "location" to mapOf("type" to "Point", "coordinates" to listOf(lng, lat)),
                "device_id" to deviceId, "child_id" to device.childId, "time" to time.toString(),
                "meta_data" to mapOf("accuracy" to accuracy, "battery_is_charging" to isCharging, "battery_percentage" to batteryPercentage),
            ),
            ownerOf(device),
        )
    }

    fun addWebVisit(deviceId: String, url: String, browser: String = "chrome", blocked: Boolean = false, time: Long = System.currentTimeMillis()) =
        synchronized(store) { store.state(deviceId).webVisits += WebVisit(time, url, browser, blocked) }

    fun addSearch(
        deviceId: String, query: String, engine: String = "google", browser: String = "chrome", blockedWord: String? = null,
        url: String = "https://www.$engine.com/search?q=$query", time: Long = System.currentTimeMillis(),
    ) = synchronized(store) { store.state(deviceId).searches += Search(time, query, engine, browser, url, blockedWord) }

    /** Screen time of one app on one day (yyyyMMdd). */
    fun addAppUsage(deviceId: String, day: String, pk: String, appName: String, seconds: Int, icon: String = "") =
        synchronized(store) { store.state(deviceId).usage += AppUsage(day, pk, appName, seconds, icon) }

    /**
     * Documents of a device feed, stored and answered as given: "apps" (installed applications),
     * "youtube" / "call" / "sms" (AMT reports, newest last), "contacts", "controlled_apps", "APP_STATE".
     */
    fun putDeviceDocs(deviceId: String, feed: String, vararg docs: Map<String, Any?>) = synchronized(store) {
        store.state(deviceId).feed(feed) += docs.map { gson.toJsonTree(it).asJsonObject }
    }

    /** A notification for the parent; notificationId/timestamp/isRead are filled in when absent. */
    fun addNotification(email: String, doc: Map<String, Any?>) = synchronized(store) {
        val n = gson.toJsonTree(doc).asJsonObject
        if (!n.has("notificationId")) n.addProperty("notificationId", newId())
        if (!n.has("timestamp")) n.addProperty("timestamp", iso(System.currentTimeMillis()))
        if (!n.has("isRead")) n.addProperty("isRead", false)
        checkNotNull(store.accountByEmail(email)).notifications += n
    }

    /** A school "student" of the parent, with its devices (name to platform). */
    fun addStudent(email: String, firstName: String, lastName: String, devices: Map<String, String> = emptyMap()): Child = synchronized(store) {
        val account = checkNotNull(store.accountByEmail(email))
        account.isExistInSchool = true
        Child(newId(), account.id).apply {
            name = firstName
            this.lastName = lastName
            student = true
            devices.forEach { (deviceName, platform) -> this.devices += Device(newId(), id, platform, deviceName, newId()) }
            store.children += this
        }
    }

    /** A school integration link token (safes://safes-integration/.../token/<token>) for [email]. */
    fun addSchoolInvite(token: String, email: String) = synchronized(store) { store.schoolInvites[token] = email }

    fun addSchoolChannel(email: String, channelId: String, name: String) = synchronized(store) {
        val account = checkNotNull(store.accountByEmail(email))
        store.channels += Channel(channelId, name, "school", null).apply { members += account.id to "parent" }
    }

    /** The invited parent accepts a family invitation (an account is made for a new e-mail). */
    fun acceptInvitation(email: String) = synchronized(store) {
        val family = checkNotNull(store.families.firstOrNull { f -> f.pending.any { it.email.equals(email, true) } })
        val pending = family.pending.first { it.email.equals(email, true) }
        val account = store.accountByEmail(email) ?: Account(newId(), email).apply { activation = true; store.accounts += this }
        family.pending -= pending
        family.members += Member(newId(), account.id, pending.permission)
        family.log(email, "accepted the invitation", "member")
    }

    fun addGoogleIdToken(idToken: String, email: String) = synchronized(store) { store.googleIdTokens[idToken] = email }

    /** Pushes a Socket.IO event with a JSON payload to one account's sockets (all when null). */
    fun emit(event: String, payload: Any, accountId: String? = null) {
        val arg = JSONTokener(gson.toJson(payload)).nextValue()
        namespace?.broadcast(accountId, event, arg)
    }

    private fun ownerOf(device: Device) = synchronized(store) { store.child(device.childId)?.ownerId }

    // ---- plumbing ----------------------------------------------------------------------------

    internal fun sendOtp(target: String): Map<String, Any?> {
        val code = otpCode ?: "%06d".format(Random.nextInt(1_000_000))
        store.otps[target.lowercase()] = code
        store.sentOtps += target.lowercase() to code
        return mapOf("message" to "Verification code sent", "ttl" to "120")
    }

    internal fun checkOtp(target: String, code: String?) {
        if (code == null || store.otps[target.lowercase()] != code) throw HttpError(400, "Invalid verification code")
        store.otps.remove(target.lowercase())
    }

    internal fun login(account: Account, agentId: String?): Pair<String, String> {
        val token = newId() + newId()
        store.sessions[token] = account.id
        return token to account.agents.getOrPut(agentId ?: "") { newId() }
    }

    internal fun fileUrl(bytes: ByteArray): String {
        val name = newId() + ".jpg"
        store.files[name] = bytes
        return "$rootUrl/files/$name"
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return reply(400, mapOf("message" to "Bad request"))
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        return try {
            when {
                segments.firstOrNull() == "socket.io" -> upgrade(url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }, request)
                segments.take(2) == listOf("api", "v1") -> api(request, segments.drop(2))
                segments.isEmpty() && url.queryParameter("ip") != null -> synchronized(store) {
                    val ip = url.queryParameter("ip")!!
                    reply(200, mapOf("ip" to ip) + (store.ipLocations[ip] ?: mapOf("country_name" to "-", "country_code2" to "-", "isp" to "-")))
                }
                segments.isEmpty() -> reply(200, mapOf("ip" to "127.0.0.1"))
                // Stands in for Nominatim's /search: instead of geocoding against OpenStreetMap
                // data, it keeps the run-put places whose name or display_name contains q,
                // ignoring case, and returns at most limit of them (10 when limit is absent or not
                // a number); other query parameters such as format are ignored.
                segments == listOf("search") -> synchronized(store) {
                    val q = url.queryParameter("q").orEmpty()
                    val limit = url.queryParameter("limit")?.toIntOrNull() ?: 10
                    reply(200, store.places.filter { p -> listOf("name", "display_name").any { (p[it] as? String)?.contains(q, true) == true } }.take(limit))
                }
                segments.size == 1 && segments[0].startsWith("CompareChart.") -> synchronized(store) { reply(200, store.compareChart) }
                segments.size == 2 && segments[0] == "files" -> synchronized(store) {
                    val name = segments[1]
                    val bytes = store.files[name] ?: png(name.hashCode()).takeIf { name.startsWith("avatar-") } ?: throw HttpError(404, "Not found")
                    MockResponse().setHeader("Content-Type", if (name.endsWith(".png")) "image/png" else "image/jpeg").setBody(okio.Buffer().write(bytes))
                }
                else -> throw HttpError(404, "Not found")
            }
        } catch (e: HttpError) {
            reply(e.code, mapOf("message" to e.message))
        } catch (e: RuntimeException) {
            reply(400, mapOf("message" to "Bad request: ${e.message}"))
        }
    }

    private fun api(request: RecordedRequest, path: List<String>): MockResponse {
        if (path.joinToString("/") in failing) throw HttpError(500, "Server error")
        val matches = routes.filter { r -> r.parts.size == path.size && r.parts.indices.all { r.parts[it].startsWith("{") || r.parts[it] == path[it] } }
        val route = matches.firstOrNull { it.method == request.method } ?: throw HttpError(if (matches.isEmpty()) 404 else 405, "No route")
        val params = route.parts.indices.filter { route.parts[it].startsWith("{") }.associate { route.parts[it].trim('{', '}') to path[it] }
        val contentType = request.getHeader("Content-Type").orEmpty()
        val raw = if (contentType.startsWith("multipart/")) null else request.body.readUtf8()
        val json: JsonElement? = raw?.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
        val call = synchronized(store) {
            val token = request.getHeader("Authorization")?.removePrefix("Bearer")?.trim()
            val account = store.account(store.sessions[token])
            if (route.auth && account == null) throw HttpError(401, "Unauthorized")
            Call(this, request, params, json, account).apply { result = route.handler(this) }
        }
        call.emits.forEach { (event, payload, to) -> emit(event, payload, to) }
        return reply(200, call.result ?: mapOf("message" to "Done"))
    }

    private fun reply(code: Int, body: Any) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    /** Bridges a MockWebServer WebSocket to the Socket.IO server (Engine.IO v4 over WebSocket only). */
    private fun upgrade(query: Map<String, String>, request: RecordedRequest): MockResponse {
        val headers = request.headers.toMultimap()
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            var eio: EngineIoWebSocket? = null

            override fun onOpen(webSocket: WebSocket, response: Response) {
                eio = object : EngineIoWebSocket() {
                    override fun getQuery() = query
                    override fun getConnectionHeaders() = headers
                    override fun write(message: String) { webSocket.send(message) }
                    override fun write(message: ByteArray) { webSocket.send(message.toByteString()) }
                    override fun close() { webSocket.close(1000, null) }
                }.also { engine?.handleWebSocket(it) }
            }

            override fun onMessage(webSocket: WebSocket, text: String) { eio?.emit("message", text) }
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) { eio?.emit("message", bytes.toByteArray()) }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { eio?.emit("close") }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                eio?.emit("error", "websocket error", t.message)
                eio?.emit("close")
            }
        })
    }
}

/**
 * The PubNub access token `parent/messaging/generate-token` answers: URL-safe Base64 (no padding)
 * of a JSON object in the PubNub stand-in's token format (LocalPubNubBus): {"uuid":<user id>,"timestamp":<s>,
 * "ttl":<min>,"channels":{<channel id>:{"read","write","manage","delete","get","update","join"}},"patterns":{same}}:
 * the channels are the user's memberships, the patterns the grants the app reads. [channels] maps each channel
 * to whether the user manages it (creator: all rights; others: read/write/get/join).
 */
fun pubnubToken(userId: String, channels: Map<String, Boolean>): String {
    val perms = channels.mapValues { (_, manage) ->
        mapOf("read" to true, "write" to true, "manage" to manage, "delete" to manage, "get" to true, "update" to manage, "join" to true)
    }
    val token = mapOf(
        "uuid" to userId, "timestamp" to System.currentTimeMillis() / 1000, "ttl" to 1440,
        "channels" to perms, "patterns" to perms,
    )
    // The result is plain JSON in URL-safe Base64 with no signature, so it decodes to exactly the
    // map above, whereas PubNub's own access tokens are CBOR-encoded and signed by the server.
    return Base64.getUrlEncoder().withoutPadding().encodeToString(Gson().toJson(token).toByteArray())
}

class HttpError(val code: Int, message: String) : RuntimeException(message)

internal class Route(val method: String, path: String, val auth: Boolean, val handler: Call.() -> Any?) {
    val parts = path.split("/").filter { it.isNotEmpty() }
}

/** One request as a handler sees it: path parameters, the JSON body, the signed-in account. */
internal class Call(
    val standIn: BackendStandIn,
    val request: RecordedRequest,
    val params: Map<String, String>,
    val json: JsonElement?,
    val account: Account?,
) {
    val store get() = standIn.store
    var result: Any? = null
    /** Socket events to push once the store is released: event, payload, account id. */
    val emits = mutableListOf<Triple<String, Any, String?>>()
    val me: Account get() = account ?: throw HttpError(401, "Unauthorized")
    val body: JsonObject get() = json?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()

    fun p(name: String) = params.getValue(name)
    fun q(name: String) = request.requestUrl?.queryParameter(name)
    fun header(name: String) = request.getHeader(name)

    /** The first of [keys] present in the body, as text (the app sends snake_case or camelCase). */
    fun s(vararg keys: String): String? = keys.firstNotNullOfOrNull { k ->
        body.get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
    }

    fun b(vararg keys: String): Boolean? = keys.firstNotNullOfOrNull { k ->
        body.get(k)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let { if (it.isBoolean) it.asBoolean else it.asString.toBooleanStrictOrNull() }
    }

    fun fail(code: Int, message: String): Nothing = throw HttpError(code, message)
}
