package de.landavel.safes.stubs.backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * What the stand-in backend keeps in memory: what the app sent, plus what a run put in through
 * [BackendStandIn]'s own calls (child-device data, premium state). Guarded by the stand-in's lock.
 */
class BackendStore {
    val accounts = mutableListOf<Account>()
    val sessions = mutableMapOf<String, String>() // access token -> account id
    val children = mutableListOf<Child>()
    val families = mutableListOf<Family>()
    val channels = mutableListOf<Channel>()
    val files = mutableMapOf<String, ByteArray>()

    /** Codes "sent" by e-mail/SMS: target (lower-case e-mail or "+<dial><number>") -> code. */
    val otps = mutableMapOf<String, String>()
    val sentOtps = mutableListOf<Pair<String, String>>()
    val pendingSignUps = mutableMapOf<String, JsonObject>()

    /** Run-held catalogues and third-party data. */
    val schoolInvites = mutableMapOf<String, String>() // integration link token -> e-mail
    val googleIdTokens = mutableMapOf<String, String>() // Google ID token -> e-mail
    val ipLocations = mutableMapOf<String, Map<String, String>>() // ip -> {country_name, country_code2, isp}
    val places = mutableListOf<Map<String, Any>>() // nominatim rows {lat, lon, name, display_name}
    val categories = mutableMapOf(
        "web" to mutableListOf("adult", "gambling", "violence", "drugs", "social_networks", "games"),
        "search" to mutableListOf("adult", "violence", "drugs", "profanity"),
        "amt" to mutableListOf("bullying", "violence", "adult", "drugs", "self_harm"),
    )
    val notificationTypes = linkedMapOf(
        "fences_notification" to ("Fences" to "warning"),
        "screen_time" to ("Screen time" to "warning"),
        "block_keyword" to ("Blocked keyword" to "critical"),
        "block_website" to ("Blocked website" to "critical"),
        "application_status" to ("Application status" to "information"),
        "battery_status" to ("Battery status" to "information"),
    )
    var compareChart: Map<String, Any> = mapOf(
        "features" to listOf("location", "web_filter", "safe_search", "smart_screen", "smart_app_rule", "app_monitoring_tool")
            .map { mapOf("name" to it, "ios_safes_connect" to "AVAILABLE", "ios_appstore" to "LIMITED", "android" to "AVAILABLE", "windows" to "LIMITED") },
        "ios_download_link" to "https://download.example/ios",
        "windows_download_link" to "https://download.example/windows",
        "android_download_link" to "https://download.example/android",
        "macos_download_link" to "https://download.example/macos",
        "safesconnect_windows_download_link" to "https://download.example/safesconnect-windows",
        "safesconnect_macos_download_link" to "https://download.example/safesconnect-macos",
    )
    /** Versions below this get force_update = true; null: no forced update. */
    var minimumVersion: String? = null

    fun account(id: String?) = accounts.firstOrNull { it.id == id }
    fun accountByEmail(email: String?) = email?.let { e -> accounts.firstOrNull { it.email.equals(e, ignoreCase = true) } }
    fun accountByMobile(key: String?) = key?.let { k -> accounts.firstOrNull { it.mobileKey == k } }
    fun child(id: String?) = children.firstOrNull { it.id == id }
    fun device(id: String?) = children.asSequence().flatMap { it.devices }.firstOrNull { it.id == id }

    /** The device's state; data for a device id the store has not seen yet starts empty. */
    private val orphanStates = mutableMapOf<String, DeviceState>()
    fun state(deviceId: String): DeviceState = device(deviceId)?.state ?: orphanStates.getOrPut(deviceId) { DeviceState() }

    /** Children the account sees: its own, and those of the families it is a member of. */
    fun childrenOf(account: Account): List<Child> {
        val owners = listOf(account.id) + families.filter { f -> f.members.any { it.accountId == account.id } }.map { it.ownerId }
        return children.filter { it.ownerId in owners && !it.student }
    }
}

class Account(val id: String, var email: String?) {
    var mobile: String? = null
    var dialCode: String? = null
    var password: String? = null
    var pinCode: String? = null
    var pinResetToken: String? = null
    var country: String? = null
    var fullName: String? = null
    var avatar: String? = null
    var address: String? = null
    var lang = "en"
    var currency: String? = null
    var timeZone: String? = null
    var activation = false
    var isExistInSchool = false
    var fcmToken: String? = null

    // Payment plan: starts unpaid; only a run's BackendStandIn.setSubscription changes it.
    var subscriptionState = "init"
    var subscriptionType = "free"
    var planTitle = "Free"
    var planActive = false
    var allowedDevice = "1"
    var allowedExtraGroups: Int? = null
    /** payment_plan.features: [{name, is_active, actions: [{name, is_active}]}]. */
    var features: List<Map<String, Any?>> = emptyList()

    val notificationTypeStatus = mutableMapOf<String, Boolean>()
    val childNotificationStatus = mutableMapOf<String, Boolean>()
    val emailReports = linkedMapOf("daily" to false, "weekly" to false, "monthly" to false)
    val notifications = mutableListOf<JsonObject>()
    val lastSeen = linkedMapOf<String, Long>()
    val agents = mutableMapOf<String, String>() // agent id (device uuid) -> parent device id

    val mobileKey get() = mobile?.let { mobileKey(dialCode, it) }

    fun toJson() = mapOf(
        "_id" to id, "email" to email, "mobile" to mobile, "activation" to activation, "country" to country,
        "currency" to currency, "full_name" to fullName, "lang" to lang, "has_pin_code" to (pinCode != null),
        "avatar" to avatar, "is_exist_in_school" to isExistInSchool, "address" to address,
        "subscribed_to" to mapOf("state" to subscriptionState, "subscription_type" to subscriptionType),
        "account" to mapOf(
            "payment_plan" to mapOf(
                "display_name" to planTitle, "is_active" to planActive, "allowed_device" to allowedDevice,
                "allowed_extra_groups" to allowedExtraGroups, "features" to features,
            )
        ),
    )
}

class Child(val id: String, val ownerId: String) {
    var name = ""
    var birthday = ""
    var gender = "not_defined"
    var avatar: String? = null
    var isBlock = false
    var student = false
    var lastName = ""
    var pairCode: String? = null
    val devices = mutableListOf<Device>()

    fun toJson() = mapOf(
        "_id" to id, "name" to name, "birthday" to birthday, "gender" to gender, "avatar" to avatar,
        "is_block" to isBlock, "student" to student, "devices" to devices.map { it.toJson() },
    )

    fun toStudentJson() = mapOf(
        "_id" to id, "first_name" to name, "last_name" to lastName, "avatar" to avatar,
        "devices" to devices.map { mapOf("_id" to it.id, "platform" to it.platform, "device_name" to it.name) },
    )
}

class Device(val id: String, val childId: String, var platform: String, var name: String, val agentId: String) {
    var isActive = true
    val token = newId()
    var connectionStatus = "offline"
    val state = DeviceState()

    fun toJson() = mapOf(
        "_id" to id, "agent_id" to agentId, "platform" to platform, "device_name" to name, "is_active" to isActive,
        "token" to token, "connection_status" to connectionStatus,
        "battery" to state.battery?.let { mapOf("battery_percentage" to it.toString(), "time" to iso(state.batteryTime)) },
    )
}

/** Rules the app set for one device, and what the run put in as the device's own data. */
class DeviceState {
    var battery: Int? = null
    var batteryTime = 0L
    var liveLocationRequests = 0
    val locations = mutableListOf<Location>()
    val webVisits = mutableListOf<WebVisit>()
    val searches = mutableListOf<Search>()
    val usage = mutableListOf<AppUsage>()
    /** Run-put documents by feed: apps, youtube, call, sms, contacts, controlled_apps, APP_STATE. */
    val feeds = mutableMapOf<String, MutableList<JsonObject>>()
    val geofences = mutableListOf<JsonObject>()
    val smartScreens = mutableListOf<JsonObject>()
    var instantBlock: JsonObject? = null
    val appRuleTypes = mutableMapOf<String, String>() // app id -> WHITE_LIST | BLACK_LIST
    val smartAppRules = mutableListOf<SmartAppRule>()
    /** Block states by rule set ("web", "search", "amt"): categories and exceptions (domain/word). */
    val categoryRules = mutableMapOf<String, LinkedHashMap<String, Boolean>>()
    val exceptionRules = mutableMapOf<String, LinkedHashMap<String, Boolean>>()
    var amtActive = false
    val blockedContacts = mutableListOf<Map<String, String?>>()

    fun feed(name: String) = feeds.getOrPut(name) { mutableListOf() }
}

class Location(
    val time: Long, val lat: Double, val lng: Double, val accuracy: Float,
    val batteryPercentage: Int?, val isCharging: Boolean?, val address: String?,
)

class WebVisit(val time: Long, val url: String, val browser: String, val blocked: Boolean)

class Search(
    val time: Long, val query: String, val engine: String, val browser: String, val url: String, val blockedWord: String?,
)

class AppUsage(val day: String, val pk: String, val appName: String, val seconds: Int, val icon: String)

class SmartAppRule(val id: String, var apps: List<String>, var days: Any?, var isCustomized: Boolean)

class Family(val id: String, var name: String, val ownerId: String) {
    val members = mutableListOf<Member>()
    val pending = mutableListOf<Pending>()
    val logs = mutableListOf<Map<String, Any?>>()

    fun log(owner: String?, action: String, type: String) {
        logs += mapOf("_id" to newId(), "action" to action, "owner" to owner, "type" to type, "createdAt" to iso(System.currentTimeMillis()))
    }
}

class Member(val id: String, val accountId: String, var permission: String)

class Pending(val email: String, var permission: String, val token: String)

/** A PubNub channel the backend created: family chats (group/pv) or a school channel a run added. */
class Channel(val id: String, var name: String?, val type: String, val creatorId: String?) {
    val members = mutableListOf<Pair<String, String>>() // member id -> role (child | parent)
    var avatar: String? = null
}

fun newId(): String = UUID.randomUUID().toString().replace("-", "").take(24)

fun mobileKey(dialCode: String?, number: String): String =
    "+" + (dialCode ?: "").trimStart('+') + number.trimStart('0')

fun iso(ms: Long): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date(ms))

fun day(ms: Long): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(ms))

fun clock(ms: Long): String = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(ms))
