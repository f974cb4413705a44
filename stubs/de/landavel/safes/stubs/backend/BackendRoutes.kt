package de.landavel.safes.stubs.backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.Deflater
import okhttp3.MultipartReader

/** The 105 backend endpoints (paths under /api/v1/) plus the version check, as in BACKEND.md. */
internal fun backendRoutes(): List<Route> = buildList {
    fun get(path: String, auth: Boolean = true, h: Call.() -> Any?) { add(Route("GET", path, auth, h)) }
    fun post(path: String, auth: Boolean = true, h: Call.() -> Any?) { add(Route("POST", path, auth, h)) }
    fun put(path: String, h: Call.() -> Any?) { add(Route("PUT", path, true, h)) }
    fun patch(path: String, h: Call.() -> Any?) { add(Route("PATCH", path, true, h)) }
    fun delete(path: String, h: Call.() -> Any?) { add(Route("DELETE", path, true, h)) }

    // 1. Authentication
    post("auth/parent/sign-up/email", false) {
        val email = s("email") ?: fail(400, "Email is required")
        if (store.accountByEmail(email)?.activation == true) fail(400, "User already exists")
        store.pendingSignUps[email.lowercase()] = body
        standIn.sendOtp(email)
    }
    post("auth/parent/sign-up/email/resend", false) { standIn.sendOtp(s("email") ?: fail(400, "Email is required")) }
    post("auth/parent/sign-up/mobile/resend", false) { standIn.sendOtp(mobileTarget() ?: fail(400, "Mobile number is required")) }
    post("auth/parent/email-validation", false) {
        val email = s("email") ?: fail(400, "Email is required")
        standIn.checkOtp(email, s("code"))
        val pending = store.pendingSignUps.remove(email.lowercase()) ?: JsonObject()
        val account = store.accountByEmail(email) ?: Account(newId(), email).also { store.accounts += it }
        account.activation = true
        account.country = s("country") ?: pending.str("country") ?: account.country
        (s("mobile_number", "optionalMobileNumber") ?: pending.str("mobile_number", "mobileNumber"))?.let {
            account.mobile = it
            account.dialCode = s("dial_code", "optionalCallingCode") ?: pending.str("dial_code", "callingCode")
        }
        account.timeZone = s("time_zone") ?: header("tzId")
        signedIn(account, "Email verified")
    }
    post("auth/parent/mobile-validation", false) {
        val target = mobileTarget() ?: fail(400, "Mobile number is required")
        standIn.checkOtp(target, s("code"))
        val account = store.accountByMobile(target) ?: account ?: Account(newId(), null).also { it.activation = true; store.accounts += it }
        account.mobile = s("mobile_number", "mobileNumber")
        account.dialCode = s("dial_code", "callingCode")
        signedIn(account, "Mobile verified")
    }
    post("parent/set-password") { me.password = s("password") ?: fail(400, "Password is required"); ack("Password set") }
    post("parent/set-pincode") { me.pinCode = s("pincode", "pinCode", "pin_code") ?: fail(400, "Pin code is required"); ack("Pin code set") }
    post("auth/parent/sign-in-parent", false) {
        val target = s("email") ?: mobileTarget() ?: fail(400, "Email or mobile number is required")
        val account = store.accountByEmail(s("email")) ?: store.accountByMobile(mobileTarget())
        val password = s("password")
        when {
            password != null -> if (account?.password != null && account.password == password) signedIn(account) else fail(400, "Wrong email or password")
            account == null || !account.activation -> fail(404, "User not found")
            account.password != null -> mapOf("message" to "Enter your password", "hasPassword" to true)
            else -> standIn.sendOtp(target) + ("hasPassword" to false)
        }
    }
    post("auth/parent/sign-in-parent/validation", false) {
        val target = s("email") ?: mobileTarget() ?: fail(400, "Email or mobile number is required")
        val account = store.accountByEmail(s("email")) ?: store.accountByMobile(mobileTarget()) ?: fail(404, "User not found")
        val password = s("password")
        if (password == null) standIn.checkOtp(target, s("verification_code", "code"))
        else if (account.password != password) fail(400, "Wrong password")
        signedIn(account)
    }
    post("auth/parent/sign-in-parent/one-time", false) {
        val target = s("email") ?: mobileTarget() ?: fail(400, "Email or mobile number is required")
        store.accountByEmail(s("email")) ?: store.accountByMobile(mobileTarget()) ?: fail(404, "User not found")
        standIn.sendOtp(target)
    }
    post("auth/parent/google/android", false) {
        val idToken = s("id_token", "authToken", "idToken") ?: fail(400, "Token is required")
        val email = store.googleIdTokens[idToken] ?: jwtEmail(idToken) ?: fail(401, "Invalid Google token")
        signedIn(store.accountByEmail(email) ?: Account(newId(), email).also { it.activation = true; store.accounts += it })
    }
    post("parent/pin-code") {
        if (me.pinCode == null || me.pinCode != s("pin_code", "pinCode", "pincode")) fail(400, "Wrong pin code")
        ack("Pin code is correct")
    }
    post("auth/parent/reset-password", false) {
        val target = s("email") ?: mobileTarget() ?: fail(400, "Email or mobile number is required")
        store.accountByEmail(s("email")) ?: store.accountByMobile(mobileTarget()) ?: fail(404, "User not found")
        standIn.sendOtp(target)
    }
    post("auth/parent/reset-password/validation", false) {
        val target = s("email") ?: mobileTarget() ?: fail(400, "Email or mobile number is required")
        val account = store.accountByEmail(s("email")) ?: store.accountByMobile(mobileTarget()) ?: fail(404, "User not found")
        standIn.checkOtp(target, s("code", "verification_code"))
        signedIn(account, "Code verified")
    }
    post("auth/parent/reset-password/update-password") {
        me.password = s("new_password", "newPassword", "password") ?: fail(400, "Password is required")
        ack("Password updated")
    }
    get("parent/reset-pincode") { standIn.sendOtp(pinResetTarget(q("type"))) }
    post("parent/reset-pincode/validation") {
        standIn.checkOtp(pinResetTarget(s("type")), s("code"))
        me.pinResetToken = newId()
        mapOf("message" to "Code verified", "token" to me.pinResetToken)
    }
    post("parent/reset-pincode/update-pincode") {
        if (me.pinResetToken == null || s("token").let { it != null && it != me.pinResetToken }) fail(400, "Invalid token")
        me.pinCode = s("new_pin_code", "newPinCode", "pinCode") ?: fail(400, "Pin code is required")
        me.pinResetToken = null
        ack("Pin code updated")
    }

    // 2. Integration (school join)
    post("auth/parent/integration/join", false) {
        val email = store.schoolInvites[s("token")] ?: fail(400, "Invalid integration token")
        val account = store.accountByEmail(email) ?: Account(newId(), email).also { it.activation = true; store.accounts += it }
        account.isExistInSchool = true
        signedIn(account, "Joined")
    }

    // 3. Parent profile
    get("parent/me") { me.toJson() }
    put("parent/update-me") {
        s("email")?.let { email ->
            if (store.accountByEmail(email).let { it != null && it !== me }) fail(400, "Email already exists")
            me.email = email
        }
        val fullName = s("full_name", "fullName")
        fullName?.let { me.fullName = it }
        s("mobile")?.let { me.mobile = it }
        s("avatar")?.let { me.avatar = it }
        s("address")?.let { me.address = it }
        if (fullName != null) {
            userContext(PubNub(PNConfiguration(UserId("backend"))), me.id, "parent")
            // The parents who share a chat with this one refetch their channels' members and names.
            store.channels.filter { ch -> ch.members.any { it.first == me.id } }.flatMap { it.members }
                .filter { (id, role) -> role == "parent" && id != me.id }.map { it.first }.distinct()
                .forEach { emits += Triple("pubnub_update_channels_members", emptyMap<String, Any>(), it) }
        }
        ack("Profile updated")
    }
    post("parent/upload-avatar") { me.avatar = standIn.fileUrl(upload()); ack("Avatar uploaded") }
    get("statics/parent-default-avatars", false) { avatars("parent") }

    // 4. Child & devices
    get("parent/children/list/{from}/{limit}") {
        store.childrenOf(me).drop(p("from").toInt()).take(p("limit").toInt()).map { it.toJson() }
    }
    get("parent/integration/get-students") { store.children.filter { it.student && it.ownerId == me.id }.map { it.toStudentJson() } }
    get("statics/default-avatars-list", false) { mapOf("boy" to avatars("boy"), "girl" to avatars("girl")) }
    post("parent/children/create") {
        val child = Child(newId(), me.id).apply {
            name = s("name") ?: fail(400, "Name is required")
            birthday = s("birthday").orEmpty()
            gender = gender() ?: gender
            avatar = s("avatar")
            store.children += this
        }
        mapOf(
            "_id" to child.id, "name" to child.name, "gender" to child.gender, "avatar" to child.avatar,
            "birthday" to child.birthday, "is_default" to (store.childrenOf(me).size == 1),
        )
    }
    put("parent/children/update-one/{childId}") {
        child().apply {
            s("name")?.let { name = it }
            s("birthday")?.let { birthday = it }
            gender()?.let { gender = it }
            s("avatar")?.let { avatar = it }
        }
        ack("Child updated")
    }
    delete("parent/children/delete-one/{childId}") { store.children.remove(child()); ack("Child deleted") }
    get("parent/children/{childId}/generate-paircode") {
        val code = "%06d".format(kotlin.random.Random.nextInt(1_000_000))
        child().pairCode = code
        mapOf("pair_code" to code)
    }
    post("parent/children/upload-avatar/{childId}") { child().avatar = standIn.fileUrl(upload()); ack("Avatar uploaded") }
    delete("parent/children/devices/{childId}/delete-one/{deviceId}") {
        if (!child().devices.removeIf { it.id == p("deviceId") }) fail(404, "Device not found")
        ack("Device deleted")
    }
    get("parent/children/devices/{childId}/get-apps/{deviceId}/{from}/{limit}") {
        state().feed("apps").drop(p("from").toInt()).take(p("limit").toInt())
    }
    get("parent/children/devices/{childId}/batteries/last-one/{deviceId}") {
        mapOf("battery_percentage" to (state().battery ?: fail(404, "No battery state yet")))
    }

    // 5. Location & geofences
    val l = "parent/children/devices/{childId}"
    get("$l/live-location/{deviceId}") { state().liveLocationRequests++; ack("Live location requested") }
    get("$l/locations/last-one/{deviceId}") { state().locations.maxByOrNull { it.time }?.toJson() ?: emptyMap<String, Any>() }
    get("$l/locations/list/{deviceId}/{start}/{end}") {
        val range = range(p("start"), p("end"))
        state().locations.filter { it.time in range }.sortedBy { it.time }.map { it.toJson() }
    }
    val g = "$l/rules/geofencing/{deviceId}"
    get(g) { page(state().geofences, q("page")?.toIntOrNull() ?: 1, q("limit")?.toIntOrNull() ?: 100) }
    post(g) { geofence(newId()).also { state().geofences += it }.let { mapOf("title" to it["title"]) } }
    put(g) {
        val fences = state().geofences
        val index = fences.indexOfFirst { it.str("_id") == s("fence_id", "fenceId") }
        if (index < 0) fail(404, "Geofence not found")
        fences[index] = geofence(fences[index].str("_id")!!)
        ack("Geofence updated")
    }
    delete(g) {
        if (!state().geofences.removeIf { it.str("_id") == s("fence_id", "fenceId") }) fail(404, "Geofence not found")
        ack("Geofence deleted")
    }

    // 6. Smart screen
    val ss = "parent/children/{childId}/devices/{deviceId}/smart-screen"
    get("$ss/average/{start}/{end}") {
        val usage = state().usage
        mapOf("days_usage" to days(p("start"), p("end")).map { day ->
            val ofDay = usage.filter { it.day == day }
            mapOf(
                "day" to day.toInt(), "usage" to ofDay.sumOf { it.seconds },
                "usage_per_app" to ofDay.groupBy { it.pk }.map { (pk, u) ->
                    mapOf("app_name" to u[0].appName, "pk" to pk, "usage" to u.sumOf { it.seconds }, "icon" to u[0].icon)
                },
            )
        })
    }
    get("$ss/app-details/{start}/{end}") {
        val days = days(p("start"), p("end")).toSet()
        mapOf("device_apps" to state().usage.filter { it.day in days }.groupBy { it.pk }.entries
            .sortedByDescending { (_, u) -> u.sumOf { it.seconds } }.map { (pk, u) -> mapOf("pk" to pk, "icon" to u[0].icon) })
    }
    get("$ss/list") { mapOf("smart_screens" to state().smartScreens) }
    get("$ss/instant-block") { mapOf("smart_screen" to instantBlock()) }
    patch("$ss/status/{id}") {
        smartScreen(p("id")).addProperty("enabled", b("enabled", "isActive") ?: fail(400, "enabled is required"))
        ack("Status updated")
    }
    get("$ss/{id}") { smartScreen(p("id")) }
    post(ss) { state().smartScreens += smartScreenOf(newId(), true); ack("Smart screen created") }
    put("$ss/{id}") {
        val screens = state().smartScreens
        val index = screens.indexOfFirst { it.str("_id") == p("id") }
        if (index < 0) fail(404, "Smart screen not found")
        screens[index] = smartScreenOf(p("id"), screens[index]["enabled"].asBoolean)
        ack("Smart screen updated")
    }
    delete("$ss/{id}") {
        if (!state().smartScreens.removeIf { it.str("_id") == p("id") }) fail(404, "Smart screen not found")
        ack("Smart screen deleted")
    }

    // 7. Smart app rules
    val c = "parent/children/{childId}/devices/{deviceId}"
    get("$c/smart-app-rule/list") { smartApps() }
    patch("$c/app-rules/{ruleType}") {
        val ids = (json as? JsonArray)?.map { it.asString } ?: fail(400, "A list of app ids is expected")
        ids.forEach { state().appRuleTypes[it] = p("ruleType") }
        takeOutOfRules(ids)
        ack("Rule updated")
    }
    delete("$c/app-rules/{appId}") { state().appRuleTypes.remove(p("appId")); ack("Rule removed") }
    delete("$c/smart-app-rule/{ruleId}") {
        if (!state().smartAppRules.removeIf { it.id == p("ruleId") }) fail(404, "Rule not found")
        ack("Rule removed")
    }
    post("$c/smart-app-rule") {
        val apps = body.getAsJsonArray("applications")?.map { it.asString } ?: fail(400, "applications is required")
        takeOutOfRules(apps)
        apps.forEach { state().appRuleTypes.remove(it) }
        state().smartAppRules += SmartAppRule(newId(), apps, body.get("days"), b("isCustomized") ?: false)
        ack("Rule created")
    }
    put("$c/smart-app-rule/{ruleId}") {
        val rule = state().smartAppRules.firstOrNull { it.id == p("ruleId") } ?: fail(404, "Rule not found")
        body.getAsJsonArray("applications")?.map { it.asString }?.let { apps ->
            takeOutOfRules(apps - rule.apps.toSet())
            rule.apps = apps
        }
        body.get("days")?.let { rule.days = it }
        b("isCustomized")?.let { rule.isCustomized = it }
        ack("Rule updated")
    }

    // 8. Web filter & reports
    val w = "parent/children/devices/{childId}/rules/web-rules/web-content/{deviceId}"
    get(w) { ruleSet("web", "domain") }
    post("$w/category_rules") { setCategory("web"); ack("Category updated") }
    post("$w/exceptions") {
        exceptions("web")[s("domain") ?: fail(400, "domain is required")] = b("is_blocked", "isBlocked") ?: true
        ruleSet("web", "domain")
    }
    delete("$w/exceptions") {
        exceptions("web").remove(s("domain")) ?: fail(404, "Exception not found")
        ack("Exception deleted")
    }
    get("$l/activity-reports/web-usage/{kind}/{deviceId}/{start}/{end}") {
        val range = range(p("start"), p("end"))
        val docs = if (p("kind") == "searches") state().searches.filter { it.time in range }.sortedByDescending { it.time }.map {
            mapOf("browser_type" to it.browser, "had_blocked_word" to (it.blockedWord != null), "report_date" to iso(it.time), "search_contents" to it.query)
        } else state().webVisits.filter { it.time in range }.sortedByDescending { it.time }.map {
            mapOf("browser_type" to it.browser, "was_blocked" to it.blocked, "report_date" to iso(it.time), "url" to it.url)
        }
        page(docs, q("page")?.toIntOrNull() ?: 1, q("limit")?.toIntOrNull() ?: 10)
    }
    get("$l/activity-reports/count/{deviceId}/{start}/{end}") {
        val range = range(p("start"), p("end"))
        (q("report_type") ?: "WEB,SEARCH,APP_STATE").split(",").map { type ->
            val count = when (type) {
                "WEB" -> state().webVisits.count { it.time in range }
                "SEARCH" -> state().searches.count { it.time in range }
                else -> state().feed(type).count { (docTime(it) ?: 0L) in range || docTime(it) == null }
            }
            mapOf("type" to type, "count" to count)
        }
    }
    get("$l/reports/list/{deviceId}/{type}/{start}/{end}") {
        days(p("start"), p("end")).map { day ->
            val logs = if (p("type") == "SEARCH") state().searches.filter { day(it.time) == day }.map { searchDoc(it) - "date" }
            else state().webVisits.filter { day(it.time) == day }.map { webDoc(it) - "date" }
            mapOf("date" to day, "logs" to logs.map { mapOf("info" to it) })
        }
    }
    get("$c/activity-reports/web-usage/web-filter/{page}/{limit}") {
        val range = range(q("start"), q("end"))
        page(state().webVisits.filter { it.time in range }.sortedByDescending { it.time }.map { webDoc(it) }, p("page").toInt(), p("limit").toInt())
    }
    get("$c/activity-reports/web-usage/safe-search/{page}/{limit}") {
        val range = range(q("start"), q("end"))
        page(state().searches.filter { it.time in range }.sortedByDescending { it.time }.map { searchDoc(it) }, p("page").toInt(), p("limit").toInt())
    }

    // 9. Safe search
    val sr = "parent/children/devices/{childId}/rules/web-rules/safe-search/{deviceId}"
    get(sr) { ruleSet("search", "word") }
    post("$sr/category_rules") { setCategory("search"); ack("Category updated") }
    post("$sr/exceptions") {
        exceptions("search")[s("word") ?: fail(400, "word is required")] = b("is_blocked", "isBlocked") ?: true
        ack("Exception saved")
    }
    delete("$sr/exceptions") {
        exceptions("search").remove(s("word")) ?: fail(404, "Exception not found")
        ack("Exception deleted")
    }

    // 10. AMT (app monitoring)
    val a = "parent/children/devices/{deviceId}/amt"
    get("$a/getMediaReport/{page}/{limit}") {
        val range = range(q("start"), q("end"))
        val docs = state().feed(q("app_name") ?: "youtube").filter { (docTime(it) ?: 0L) in range || docTime(it) == null }
        page(docs.reversed(), p("page").toInt(), p("limit").toInt())
    }
    get("$a/getContacts") { mapOf("contacts" to state().feed("contacts"), "blocked" to state().blockedContacts) }
    post("$a/blockContact") {
        val mobile = s("mobile", "number") ?: fail(400, "mobile is required")
        state().blockedContacts.removeIf { it["mobile"] == mobile }
        state().blockedContacts += mapOf("name" to s("name"), "mobile" to mobile)
        ack("Contact blocked")
    }
    post("$a/unblockContact") {
        val mobile = s("mobile", "number") ?: fail(400, "mobile is required")
        if (!state().blockedContacts.removeIf { it["mobile"] == mobile }) fail(404, "Contact not blocked")
        ack("Contact unblocked")
    }
    get("$a/getCallReports/{number}/{page}/{limit}") {
        val docs = state().feed("call").filter { it.str("mobile", "number") == p("number") }
        page(docs.reversed(), p("page").toInt(), p("limit").toInt())
    }
    post("$a/activeAmt") {
        state().amtActive = b("is_active", "isActive") ?: fail(400, "is_active is required")
        ack("App monitoring updated")
    }
    get("$a/getRules/android") {
        mapOf(
            "categories" to categories("amt").map { (name, blocked) -> mapOf("name" to name, "rule" to mapOf("is_blocked" to blocked)) },
            "exceptions" to exceptions("amt").map { (word, blocked) -> mapOf("word" to word, "rule" to mapOf("is_blocked" to blocked)) },
            "is_active" to state().amtActive,
            "controled_apps" to state().feed("controlled_apps"),
        )
    }
    put("$a/changeCategoryState") { setCategory("amt"); ack("Category updated") }
    put("$a/changeExceptionState") {
        val word = s("word") ?: fail(400, "word is required")
        val exceptions = exceptions("amt")
        exceptions[word] = b("is_blocked", "isBlocked") ?: !(exceptions[word] ?: fail(404, "Exception not found"))
        ack("Exception updated")
    }
    post("$a/addExceptions") {
        exceptions("amt")[s("word") ?: fail(400, "word is required")] = b("is_blocked", "isBlocked") ?: true
        ack("Exception added")
    }
    delete("$a/deleteException/{word}") {
        exceptions("amt").remove(p("word")) ?: fail(404, "Exception not found")
        ack("Exception deleted")
    }

    // 11. Notifications & FCM
    get("parent/notification/list") {
        val types = q("type")?.split(",")
        val children = q("children")?.split(",")
        val isRead = q("is_read")?.toBooleanStrictOrNull()
        val range = range(q("from"), q("to"))
        val docs = me.notifications.filter { n ->
            (types == null || n.str("type") in types) && (children == null || n.str("childId") in children) &&
                (isRead == null || n.get("isRead")?.asBoolean == isRead) && (parseTime(n.str("timestamp")) ?: 0L) in range
        }.reversed()
        page(docs, (q("page")?.toIntOrNull() ?: 0) + 1, q("limit")?.toIntOrNull() ?: 10) + ("types" to
            store.notificationTypes.map { (type, v) -> mapOf("type" to type, "level" to v.second, "icon" to "", "name" to v.first) })
    }
    get("parent/notification/get-configs") {
        mapOf(
            "childNotificationConfig" to store.childrenOf(me).map { mapOf("child_id" to it.id, "is_active" to (me.childNotificationStatus[it.id] ?: true)) },
            "childNotificationTypeConfig" to store.notificationTypes.map { (type, v) ->
                mapOf("_id" to type, "display_name" to v.first, "type" to type, "is_active" to (me.notificationTypeStatus[type] ?: true))
            },
            "emailReportConfig" to me.emailReports,
        )
    }
    get("parent/notification/get-unread-notifications-count") { mapOf("count" to me.notifications.count { it.get("isRead")?.asBoolean != true }) }
    patch("parent/notification/update-notification-status/{type}") {
        me.notificationTypeStatus[p("type")] = b("status") ?: fail(400, "status is required")
        ack("Notification setting updated")
    }
    put("parent/notification/update-child-status/{childId}") {
        me.childNotificationStatus[p("childId")] = b("status") ?: fail(400, "status is required")
        ack("Notification setting updated")
    }
    put("parent/notification/email-report/update/{period}") {
        if (p("period") !in me.emailReports) fail(404, "Unknown report")
        me.emailReports[p("period")] = b("status") ?: fail(400, "status is required")
        ack("Email report updated")
    }
    post("parent/devices/fcm") { me.fcmToken = s("token") ?: fail(400, "token is required"); ack("Token saved") }

    // 12. Parent sharing (family)
    post("parent/family/create") {
        val family = Family(newId(), s("family_name", "name") ?: fail(400, "family_name is required"), me.id)
        store.families += family
        family.log(me.email, "created the family ${family.name}", "family")
        familyJson(family)
    }
    get("parent/family/list") { myFamilies().map { familyJson(it) } }
    post("parent/family/invite-member") {
        val family = ownFamily()
        val (email, permission) = invitee()
        if (store.accountByEmail(email)?.let { acc -> acc.id == family.ownerId || family.members.any { it.accountId == acc.id } } == true ||
            family.pending.any { it.email.equals(email, true) }
        ) fail(400, "User already exists")
        val pending = Pending(email, permission, newId()).also { family.pending += it }
        family.log(me.email, "invited $email ($permission)", "invite")
        mapOf("token" to pending.token, "message" to "Invitation sent")
    }
    get("parent/family/get-pending-users") {
        myFamilies().map { f ->
            mapOf("family_name" to f.name, "family_id" to f.id, "pending_users" to f.pending.map { mapOf("email" to it.email, "permission" to it.permission) })
        }
    }
    delete("parent/family/remove-member") {
        val family = ownFamily()
        val id = s("member_id") ?: fail(400, "member_id is required")
        val member = family.members.firstOrNull { it.id == id || it.accountId == id } ?: fail(404, "Member not found")
        family.members -= member
        family.log(me.email, "removed ${store.account(member.accountId)?.email}", "member")
        ack("Member removed")
    }
    delete("parent/family/remove-pending-users") {
        val family = ownFamily()
        if (!family.pending.removeIf { it.email.equals(s("email"), true) }) fail(404, "Invitation not found")
        family.log(me.email, "cancelled the invitation of ${s("email")}", "invite")
        ack("Invitation removed")
    }
    put("parent/family/update-member") {
        val family = ownFamily()
        val id = s("member_id") ?: fail(400, "member_id is required")
        val member = family.members.firstOrNull { it.id == id || it.accountId == id } ?: fail(404, "Member not found")
        member.permission = s("permission") ?: fail(400, "permission is required")
        family.log(me.email, "changed ${store.account(member.accountId)?.email} to ${member.permission}", "member")
        ack("Member updated")
    }
    post("parent/family/resend-invitation") {
        val family = ownFamily()
        val (email, permission) = invitee()
        val pending = family.pending.firstOrNull { it.email.equals(email, true) } ?: fail(404, "Invitation not found")
        pending.permission = permission
        family.log(me.email, "resent the invitation to $email", "invite")
        mapOf("token" to pending.token, "message" to "Invitation sent")
    }
    get("parent/family/audit-log/list") {
        page(myFamilies().flatMap { it.logs }.sortedByDescending { it["createdAt"] as String }, q("page")?.toIntOrNull() ?: 1, q("limit")?.toIntOrNull() ?: 100)
    }

    // 13. Chat / messaging (PubNub helper endpoints)
    get("parent/messaging/generate-token") {
        mapOf("token" to pubnubToken(me.id, store.channels.filter { ch -> ch.members.any { it.first == me.id } }.associate { it.id to (it.creatorId == me.id) }))
    }
    get("parent/messaging/channel/time_token") { mapOf("time_tokens" to me.lastSeen.map { (channel, time) -> mapOf("time" to time, "channel_id" to channel) }) }
    post("parent/messaging/channel/time_token") {
        me.lastSeen[s("channel_id") ?: fail(400, "channel_id is required")] = s("time_token")?.toLongOrNull() ?: fail(400, "time_token is required")
        ack("Last seen saved")
    }
    post("parent/messaging/start-new-chat") {
        val type = s("chat_type") ?: "group"
        val members = body.getAsJsonArray("members")?.map { it.asJsonObject.let { m -> m.str("_id")!! to (m.str("role") ?: "parent") } }
            ?: fail(400, "members is required")
        if (type == "pv") store.channels.firstOrNull { ch ->
            ch.type == "pv" && ch.members.map { it.first }.toSet() == (members.map { it.first } + me.id).toSet()
        }?.let { return@post mapOf("channel_name" to it.id) }
        val limit = me.allowedExtraGroups
        if (type == "group" && limit != null && store.channels.count { it.type == "group" && it.creatorId == me.id } >= limit) {
            fail(400, "max number of channels")
        }
        val channel = Channel("family_${me.id}_${if (type == "group") "gp" else "pv"}_${newId().take(8)}", s("chat_name"), type, me.id)
        channel.members += (me.id to "parent")
        channel.members += members.filter { it.first != me.id }
        store.channels += channel
        appContext(channel)
        channelChanged(channel, "pubnub_channel_created", mapOf("id" to channel.id, "name" to channel.name, "avatar" to channel.avatar))
        mapOf("channel_name" to channel.id)
    }
    get("parent/messaging/list-family-members") {
        val parents = myFamilies().flatMap { f -> listOf(f.ownerId) + f.members.map { it.accountId } }.distinct() - me.id
        store.childrenOf(me).map { mapOf("_id" to it.id, "name" to it.name, "avatar" to it.avatar, "role" to "child") } +
            parents.mapNotNull { store.account(it) }.map { mapOf("_id" to it.id, "name" to (it.fullName ?: it.email), "avatar" to it.avatar, "role" to "parent") }
    }
    get("parent/messaging/check-channel-exist/private/{userId}") {
        val channel = store.channels.firstOrNull { ch -> ch.type == "pv" && ch.members.map { it.first }.toSet() == setOf(me.id, p("userId")) }
        mapOf("is_channel_exist" to (channel != null), "channel_name" to channel?.id)
    }
    delete("parent/messaging/delete/{channelId}") {
        val channel = store.channels.firstOrNull { it.id == p("channelId") } ?: fail(404, "Channel not found")
        if (channel.creatorId != me.id) fail(403, "Only the creator can delete this chat")
        store.channels -= channel
        channelChanged(channel, "pubnub_channel_removed", mapOf("id" to channel.id))
        ack("Chat deleted")
    }

    // 14. Version check (its own host; same path prefix)
    get("versionman/chk", false) {
        val minimum = store.minimumVersion
        mapOf("force_update" to (minimum != null && compareVersions(q("version").orEmpty(), minimum) < 0))
    }
}

// ---- helpers for the routes ------------------------------------------------------------------

internal fun ack(message: String) = mapOf("message" to message)

internal fun JsonObject.str(vararg keys: String): String? = keys.firstNotNullOfOrNull { k ->
    get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
}

private fun Call.mobileTarget(): String? = s("mobile_number", "mobileNumber")?.let { mobileKey(s("dial_code", "callingCode"), it) }

private fun Call.signedIn(account: Account, message: String = "Signed in"): Map<String, Any?> {
    val (token, deviceId) = standIn.login(account, s("agent_id") ?: header("deviceUUID"))
    val hasPin = account.pinCode != null
    return mapOf(
        "message" to message, "token" to token, "user_id" to account.id, "device_id" to deviceId, "email" to account.email,
        "role" to "parent", "platform" to "android", "hasPinCode" to hasPin, "hasPincode" to hasPin,
    )
}

private fun Call.pinResetTarget(type: String?): String =
    (if (type == "mobile") me.mobileKey else me.email ?: me.mobileKey) ?: fail(400, "No $type to send the code to")

private fun jwtEmail(token: String): String? = runCatching {
    val payload = String(java.util.Base64.getUrlDecoder().decode(token.split(".")[1]))
    com.google.gson.JsonParser.parseString(payload).asJsonObject.str("email")
}.getOrNull()

private fun Call.upload(): ByteArray {
    val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
        ?: fail(400, "multipart/form-data expected")
    MultipartReader(request.body, boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            if (part.headers["Content-Disposition"]?.contains("name=\"file\"") == true) return part.body.readByteArray()
        }
    }
    fail(400, "file part missing")
}

private fun Call.avatars(kind: String) = (1..4).map { "${standIn.rootUrl}/files/avatar-$kind-$it.png" }

private fun Call.child() = store.child(p("childId")) ?: fail(404, "Child not found")

private fun Call.state() = store.state(p("deviceId"))

private fun Call.gender(): String? = body.get("gender")?.let { if (it.isJsonObject) it.asJsonObject.str("name") else s("gender") }

private fun Location.toJson() = mapOf(
    "location" to mapOf("type" to "Point", "coordinates" to listOf(lng, lat)), "time" to iso(time),
    "meta_data" to mapOf("accuracy" to accuracy, "battery_is_charging" to isCharging, "battery_percentage" to batteryPercentage, "address" to address),
)

private fun Call.geofence(id: String) = standIn.gson.toJsonTree(
    mapOf(
        "_id" to id, "title" to (s("title") ?: fail(400, "title is required")),
        "polygon" to mapOf(
            "type" to "Point", "coordinates" to body.get("coordinates"),
            "radius" to (s("radius")?.toDoubleOrNull()?.toInt() ?: fail(400, "radius is required")), "address" to s("address"),
        ),
        "allowed_to_enter" to b("allowed_to_enter", "allowToEnter"), "allowed_to_exit" to b("allowed_to_exit", "allowToExit"),
        "applications" to body.get("applications"),
    )
).asJsonObject

private fun Call.instantBlock() = state().instantBlock ?: standIn.gson.toJsonTree(
    mapOf("_id" to newId(), "enabled" to false, "name" to "Instant block", "isCustomized" to false, "days" to emptyList<Any>())
).asJsonObject.also { state().instantBlock = it }

private fun Call.smartScreen(id: String) =
    state().smartScreens.firstOrNull { it.str("_id") == id } ?: instantBlock().takeIf { it.str("_id") == id } ?: fail(404, "Smart screen not found")

/** A smart screen from the body (helper shape, or the Impl's {smartScreenId, smartScreen:{…}}). */
private fun Call.smartScreenOf(id: String, enabled: Boolean): JsonObject {
    val rule = body.getAsJsonObject("smartScreen") ?: body
    val days = rule.getAsJsonArray("days")?.mapIndexed { index, element ->
        val d = element.asJsonObject
        mapOf(
            "day" to (d.get("day")?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull() ?: index),
            "start_time" to d.str("start_time", "startTime").orEmpty(), "end_time" to d.str("end_time", "endTime").orEmpty(),
            "duration" to d.str("duration").orEmpty(), "enabled" to (d.get("enabled")?.asBoolean ?: true),
        )
    }.orEmpty()
    return standIn.gson.toJsonTree(
        mapOf("_id" to id, "enabled" to enabled, "name" to (rule.str("name") ?: fail(400, "name is required")), "isCustomized" to (rule.get("isCustomized")?.asBoolean ?: false), "days" to days)
    ).asJsonObject
}

/** Apps join at most one rule: a new rule takes them out of the earlier ones. */
private fun Call.takeOutOfRules(apps: List<String>) {
    state().smartAppRules.forEach { it.apps = it.apps - apps.toSet() }
    state().smartAppRules.removeIf { it.apps.isEmpty() }
}

private fun Call.smartApps(): Map<String, Any> {
    val state = state()
    val apps = state.feed("apps").associate { it.str("_id").orEmpty() to mapOf("_id" to it.str("_id"), "name" to it.str("name"), "icon" to it.str("icon")) }
    fun app(id: String) = apps[id] ?: mapOf("_id" to id, "name" to id)
    val collections = state.smartAppRules.filter { it.apps.size > 1 }
    val grouped = collections.flatMap { it.apps }.toSet()
    return mapOf(
        "collections" to collections.map {
            mapOf("_id" to it.id, "rule_type" to "RULED", "days" to it.days, "isCustomized" to it.isCustomized, "applications" to it.apps.map(::app))
        },
        "nonCollections" to (apps.keys + state.smartAppRules.flatMap { it.apps } + state.appRuleTypes.keys).distinct().filter { it !in grouped }.map { id ->
            val rule = state.smartAppRules.firstOrNull { it.apps == listOf(id) }
            if (rule != null) mapOf("_id" to rule.id, "rule_type" to "RULED", "days" to rule.days, "isCustomized" to rule.isCustomized, "application" to app(id))
            else mapOf("_id" to id, "rule_type" to (state.appRuleTypes[id] ?: "NO_RULE"), "application" to app(id))
        },
    )
}

private fun Call.categories(kind: String) =
    state().categoryRules.getOrPut(kind) { LinkedHashMap(store.categories[kind].orEmpty().associateWith { false }) }

private fun Call.exceptions(kind: String) = state().exceptionRules.getOrPut(kind) { LinkedHashMap() }

private fun Call.setCategory(kind: String) {
    categories(kind)[s("category", "name") ?: fail(400, "category is required")] =
        b("is_blocked", "isBlocked", "blocked") ?: fail(400, "is_blocked is required")
}

private fun Call.ruleSet(kind: String, key: String) = mapOf(
    "exceptions" to exceptions(kind).map { (k, blocked) -> mapOf("rule" to mapOf("is_blocked" to blocked), key to k) },
    "category_rules" to categories(kind).map { (name, blocked) -> mapOf("rule" to mapOf("is_blocked" to blocked), "name" to name) },
)

private fun webDoc(v: WebVisit) =
    mapOf("time" to clock(v.time), "date" to day(v.time).toLong(), "browser_type" to v.browser, "was_blocked" to v.blocked, "url" to v.url)

private fun searchDoc(s: Search) = mapOf(
    "time" to clock(s.time), "date" to day(s.time).toLong(), "browser_type" to s.browser, "had_blocked_word" to (s.blockedWord != null),
    "url" to s.url, "search_engine_type" to s.engine, "search_contents" to s.query, "blocked_word" to s.blockedWord.orEmpty(),
)

private fun Call.myFamilies() = store.families.filter { f -> f.ownerId == me.id || f.members.any { it.accountId == me.id } }

private fun Call.ownFamily(): Family {
    val family = store.families.firstOrNull { it.id == s("family_id") } ?: fail(404, "Family not found")
    if (family.ownerId != me.id && family.members.none { it.accountId == me.id && it.permission == "write" }) fail(403, "No permission")
    return family
}

private fun Call.invitee(): Pair<String, String> {
    val member = body.getAsJsonObject("member") ?: body
    return (member.str("email") ?: fail(400, "email is required")) to (member.str("permission") ?: "read")
}

private fun Call.familyJson(f: Family) = mapOf(
    "_id" to f.id, "name" to f.name, "owner" to f.ownerId,
    "permission" to (if (f.ownerId == me.id) "write" else f.members.firstOrNull { it.accountId == me.id }?.permission ?: "read"),
    "children" to store.children.filter { it.ownerId == f.ownerId && !it.student }.map { mapOf("_id" to it.id, "name" to it.name) },
    "members" to f.members.map { m ->
        mapOf("_id" to m.id, "user_id" to mapOf("_id" to m.accountId, "email" to store.account(m.accountId)?.email.orEmpty()), "permission" to m.permission)
    },
)

/**
 * Writes the new channel to PubNub's App Context, where the apps read it: a group's name and avatar, a private
 * chat's members (the app names it after the other one), and each member with its name, avatar and role.
 */
private fun Call.appContext(channel: Channel) {
    val pubnub = PubNub(PNConfiguration(UserId("backend")))
    channel.members.forEach { (id, role) -> userContext(pubnub, id, role) }
    val custom = if (channel.type == "group") mapOf("name" to channel.name, "avatar" to channel.avatar) else mapOf("members" to channel.members.map { it.first })
    pubnub.setChannelMetadata(channel.id, custom = custom).sync()
    pubnub.setChannelMembers(channel.id, channel.members.map { it.first }).sync()
}

/** Writes a member's name, avatar and role to App Context, where the apps read them. */
private fun Call.userContext(pubnub: PubNub, id: String, role: String) {
    val name = store.account(id)?.let { it.fullName ?: it.email } ?: store.child(id)?.name
    val avatar = store.account(id)?.avatar ?: store.child(id)?.avatar
    pubnub.setUUIDMetadata(id, custom = mapOf("name" to name, "avatar" to avatar, "role" to role)).sync()
}

/** Tells the channel's parents (who have sockets) about it, with a PubNub token that reflects it. */
private fun Call.channelChanged(channel: Channel, event: String, payload: Map<String, Any?>) {
    channel.members.filter { it.second == "parent" }.mapNotNull { store.account(it.first) }.forEach { parent ->
        emits += Triple(event, listOf(payload), parent.id)
        val token = pubnubToken(parent.id, store.channels.filter { ch -> ch.members.any { it.first == parent.id } }.associate { it.id to (it.creatorId == parent.id) })
        emits += Triple("pubnub_new_token", mapOf("token" to token), parent.id)
    }
}

internal fun page(docs: List<Any?>, page: Int, limit: Int): Map<String, Any> {
    val p = page.coerceAtLeast(1)
    val l = limit.coerceAtLeast(1)
    return mapOf(
        "docs" to docs.drop((p - 1) * l).take(l), "totalDocs" to docs.size, "page" to p, "limit" to l,
        "offset" to (p - 1) * l, "totalPages" to (docs.size + l - 1) / l,
    )
}

/** yyyyMMdd, yyyy-MM-dd, an ISO timestamp or epoch millis; null when none fits. */
internal fun parseTime(text: String?, endOfDay: Boolean = false): Long? {
    text ?: return null
    if (text.length != 8) text.toLongOrNull()?.let { return it }
    for (pattern in listOf("yyyyMMdd", "yyyy-MM-dd")) {
        if (text.length == pattern.length) runCatching {
            return SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text)!!.time + if (endOfDay) 86_399_999 else 0
        }
    }
    return runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(text)!!.time }.getOrNull()
}

internal fun range(start: String?, end: String?) = (parseTime(start) ?: Long.MIN_VALUE)..(parseTime(end, true) ?: Long.MAX_VALUE)

/** Every day (yyyyMMdd) from start to end, both included. */
internal fun days(start: String, end: String): List<String> {
    val from = parseTime(start) ?: return emptyList()
    val to = parseTime(end) ?: return emptyList()
    val calendar = Calendar.getInstance().apply { timeInMillis = from }
    return buildList {
        while (calendar.timeInMillis <= to && size < 400) {
            add(day(calendar.timeInMillis))
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
    }
}

private fun docTime(doc: JsonObject): Long? = parseTime(doc.str("time", "timestamp", "createdAt"))

private fun compareVersions(a: String, b: String): Int {
    val x = a.split(".").map { it.toIntOrNull() ?: 0 }
    val y = b.split(".").map { it.toIntOrNull() ?: 0 }
    return (0 until maxOf(x.size, y.size)).map { (x.getOrNull(it) ?: 0).compareTo(y.getOrNull(it) ?: 0) }.firstOrNull { it != 0 } ?: 0
}

/** A small solid-colour PNG for the default avatar catalogue. */
internal fun png(rgb: Int): ByteArray {
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    fun chunk(type: String, bytes: ByteArray) {
        val typed = type.toByteArray() + bytes
        data.writeInt(bytes.size)
        data.write(typed)
        data.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
    data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    chunk("IHDR", ByteBuffer.allocate(13).putInt(64).putInt(64).put(8).put(2).put(0).put(0).put(0).array())
    val row = byteArrayOf(0) + ByteArray(64 * 3) { (rgb shr (16 - 8 * (it % 3)) and 0xff).toByte() }
    val raw = ByteArrayOutputStream().apply { repeat(64) { write(row) } }.toByteArray()
    val deflater = Deflater().apply { setInput(raw); finish() }
    val compressed = ByteArrayOutputStream().apply { val buf = ByteArray(4096); while (!deflater.finished()) write(buf, 0, deflater.deflate(buf)) }
    chunk("IDAT", compressed.toByteArray())
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}
