/*
 * Runs the app's parent messaging end to end under Robolectric and Compose UI tests, with
 * AppDriver signing in, showing screens, waiting and reading view-model state against a stub
 * backend and a shared PubNub bus. Each test builds its state through helpers that must run in
 * order: premiumParent (plan, then network), child, privateChat or schoolChannel, then
 * awaitFamilyChannel, which waits until the session holds the channel's grants and the channel
 * itself. Member is another participant's PubNub client on the same bus, publishing and collecting
 * messages. The bus and WorkManager's statics live for the whole process, so both are cleared
 * around every test.
 */
package de.landavel.safes.chat

import de.landavel.safes.web.show
import de.landavel.safes.web.shows
import de.landavel.safes.web.waitFor
import de.landavel.safes.web.waitForText
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.pubnub.api.LocalPubNubBus
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import de.landavel.safes.AppDriver
import de.landavel.safes.TestHost
import de.landavel.safes.chat.domain.model.ChannelAccessType
import de.landavel.safes.chat.domain.model.ChannelType
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.model.ChatContact
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.domain.model.MessageParam
import de.landavel.safes.chat.domain.model.MessageStatus
import de.landavel.safes.chat.domain.model.MessageType
import de.landavel.safes.chat.presentation.ui.chat.ChatScreen
import de.landavel.safes.chat.presentation.ui.chat.ChatViewModel
import de.landavel.safes.chat.presentation.ui.chat.channel_members.ChannelMembersSheet
import de.landavel.safes.chat.presentation.ui.create_group_chat.CreateGroupChatScreen
import de.landavel.safes.chat.presentation.ui.create_group_chat.CreateGroupViewModel
import de.landavel.safes.chat.presentation.ui.messages.family.FamilyMessagesScreen
import de.landavel.safes.chat.presentation.ui.messages.family.FamilyMessagesViewModel
import de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet.GetParentNameViewModel
import de.landavel.safes.chat.presentation.ui.messages.school.SchoolMessagesScreen
import de.landavel.safes.chat.presentation.ui.messages.school.SchoolMessagesViewModel
import de.landavel.safes.chat.presentation.ui.messages.school_family.FamilySchoolMessagesViewModel
import de.landavel.safes.chat.presentation.ui.new_message.NewMessageScreen
import de.landavel.safes.chat.presentation.ui.new_message.NewMessageViewModel
import de.landavel.safes.child.domain.model.CreateChildParam
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.notification.domain.model.FCMChatNotificationParam
import de.landavel.safes.presentation.ui.main.MainActivity
import de.landavel.safes.stubs.backend.Family
import de.landavel.safes.stubs.backend.Member as FamilyMember
import de.landavel.safes.stubs.backend.newId
import de.landavel.safes.stubs.backend.pubnubToken
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Parent messaging over PubNub: channel lists, chatting, new chats and groups, the display name, the session. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ChatTest {
    companion object {
        /**
         * Runs once before the first test of the class: installs the test host, then drops
         * WorkManager's static instances so the first test's app initialises its own.
         */
        @JvmStatic @BeforeClass fun host() {
            TestHost.install()
            forgetWorkManager()
        }

        /** WorkManager keeps its instance in statics; each test's app starts its own, as a fresh process would. */
        private fun forgetWorkManager() = listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Each named static field on WorkManagerImpl is made accessible and set to null; a
            // field name the class lacks throws NoSuchFieldException and fails the setup.
            Class.forName("androidx.work.impl.WorkManagerImpl").getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * The rule launches MainActivity for every test; the driver and everything reached through it
     * work on that activity's app.
     */
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()
    private val driver = AppDriver(compose)
    /**
     * Getters, so each access reads the driver's current app and backend rather than values
     * captured when the test object was built.
     */
    private val backend get() = driver.backend
    private val chat get() = driver.app.chatInteractor

    /** Robolectric leaves the app's process name unset, so WorkManager takes the app for a secondary process and runs no work. */
    @Before fun mainProcess() {
        driver.app.applicationInfo.processName = driver.app.packageName
    }

    @After fun reset() {
        // The bus is shared by every PubNub client in the process, including Member instances, so
        // it is reset after each test; WorkManager's statics are dropped again so the next test's
        // app starts its own.
        LocalPubNubBus.reset()
        forgetWorkManager()
    }

    /** The plan's messaging feature; a missing action counts as granted. */
    private fun messaging(vararg actions: Pair<String, Boolean>) = mapOf("name" to "messaging", "is_active" to true,
        "actions" to actions.map { mapOf("name" to it.first, "is_active" to it.second) })

    /** A signed-in parent with a premium plan, the device online. */
    private fun premiumParent(extraGroups: Int? = null, messaging: Map<String, Any?> = messaging()): String {
        // The order matters: the plan is set on the backend only after sign-in, the app's stored
        // parent data is refreshed so it sees that plan, and only then is the network reported up.
        // Returns the email for later lookups in backend.store.
        val email = driver.signIn()
        backend.setSubscription(email, "premium", allowedExtraGroups = extraGroups, features = listOf(messaging))
        // Blocks until the refresh is stored; without it the app would still hold the plan it got
        // at sign-in.
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        network(true)
        return email
    }

    /** The device's (validated) network comes or goes; the system tells every registered callback. */
    private fun network(available: Boolean) {
        // Both !! throw if there is no connectivity service or no active network, so the helper
        // needs a network already present.
        val cm = driver.app.getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork!!
        // Wi-Fi with INTERNET and VALIDATED; setting these on the shadow keeps later capability
        // queries in agreement with what the callbacks are told.
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(cm).setNetworkCapabilities(network, capabilities)
        shadowOf(cm).networkCallbacks.forEach {
            // Coming up calls onAvailable and then onCapabilitiesChanged, in that order; going
            // down calls only onLost. Only callbacks registered at this moment are notified.
            if (available) it.onAvailable(network).also { _ -> it.onCapabilitiesChanged(network, capabilities) } else it.onLost(network)
        }
    }

    /** The chat screen's history once the view model has set it up for the channel. */
    private fun history(chatVm: ChatViewModel, until: (List<Message>) -> Boolean = { it.isNotEmpty() }): List<Message> {
        // Keeps a reference to the current history object; updateChannelHistory replaces it, and
        // the identity check (!==) waits for that replacement before polling its items until the
        // predicate holds. Example: with until = { it.size == 2 }, it waits for both the child's
        // message and the parent's reply.
        val before = chatVm.chatHistory
        chatVm.updateChannelHistory()
        driver.idleUntil { chatVm.chatHistory !== before }
        return driver.items(chatVm.chatHistory, until)
    }

    private fun child(name: String): String =
        runBlocking { driver.app.childInteractor.createChild.execute(CreateChildParam(null, "2015", Gender.Girl, name)).id }

    /**
     * single throws if no contact or more than one contact has that name, so names must be unique
     * within a test.
     */
    private fun contact(name: String): ChatContact = driver.await(driver.vm<NewMessageViewModel>().chatContactList).single { it.name == name }

    /** The parent starts a private chat with the contact through the new-message view model; returns the channel id. */
    private fun privateChat(name: String): String {
        val newMessage = driver.vm<NewMessageViewModel>()
        // Cleared first so the wait below detects this call's event and not one left by an earlier
        // createChannel on the same view model.
        newMessage.onCreateChatChannel = null
        newMessage.createChannel(contact(name))
        driver.idleUntil { newMessage.onCreateChatChannel != null }
        // The !! chain throws if the event has no content or the channel has no id.
        return newMessage.onCreateChatChannel!!.getContentIfNotHandled()!!.channelId!!
    }

    /** Waits until the session has taken in the channel: its grants from the new token, then the channel itself. */
    private fun awaitFamilyChannel(id: String): ChatChannel {
        // Polls the first value of canSendMessage until it is true, meaning the new token's grants
        // for the channel have arrived; only then is the channel list awaited until it holds the
        // id.
        driver.idleUntil { runBlocking { chat.canSendMessage.execute(id).first() } }
        return driver.await(chat.familyChannels(Unit)) { list -> list.any { it.id == id } }.single { it.id == id }
    }

    /** Another member's app (a child's or the school's): its own PubNub client on the same bus. */
    private class Member(userId: String) {
        /**
         * Written from the client's message callback while the test reads it in idleUntil; a
         * copy-on-write list lets both happen without locking.
         */
        val received = CopyOnWriteArrayList<String>()
        /**
         * The listener only hears channels the client has subscribed to, so tests that check
         * received call pubnub.subscribe first; status events are ignored.
         */
        val pubnub = PubNub(PNConfiguration(UserId(userId))).apply {
            addListener(object : SubscribeCallback() {
                override fun status(pubnub: PubNub, pnStatus: PNStatus) {}
                override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
                    // Reads the actual_message field of the JSON payload; a payload that is not an
                    // object or lacks the field throws inside the callback. The app's own messages
                    // use the same key, as "Until six" arriving here shows.
                    received += pnMessageResult.message.asJsonObject["actual_message"].asString
                }
            })
        }

        /**
         * Publishes under the same key the listener reads; sync blocks until the publish
         * completes. Publishing needs no subscription.
         */
        fun say(channel: String, text: String) = pubnub.publish(channel, mapOf("actual_message" to text)).sync()
    }

    /** The school adds the parent to a class channel and tells the app (new PubNub token over the socket). */
    private fun schoolChannel(email: String, channelId: String, name: String) {
        // Order: the parent gains a student, the backend gains the class channel, the app
        // refreshes its parent data, the channel's name is written to PubNub as the school, and
        // last the socket delivers a token granting the channel, which makes the session take it
        // in.
        backend.addStudent(email, "Leo", "Stone")
        backend.addSchoolChannel(email, channelId, name)
        runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        PubNub(PNConfiguration(UserId("school"))).setChannelMetadata(channelId, custom = mapOf("name" to name)).sync()
        // !! throws if the backend has no account for the email.
        val account = backend.store.accountByEmail(email)!!
        backend.emit("pubnub_new_token", mapOf("token" to pubnubToken(account.id, mapOf(channelId to false))), account.id)
    }

    // ---- one test per job ----

    @Test fun familyConversationsShowTheLastMessageAndUnreadCount() {
        // Mia's message is published only after the session holds the channel, so the list can
        // count it as unread.
        premiumParent()
        val mia = child("Mia")
        val channel = privateChat("Mia")
        awaitFamilyChannel(channel)
        Member(mia).say(channel, "Hi mum")
        // Set by the screen's second callback when a conversation is tapped.
        var opened: String? = null
        driver.show { FamilyMessagesScreen({}, { opened = it }, {}, {}) }
        driver.waitForText("Hi mum")
        driver.waitForText("Mia")
        val family = driver.vm<FamilyMessagesViewModel>()
        // Waits until the single listed channel shows one unread message, Mia's; single throws if
        // more than one channel is listed.
        val listed = driver.await(family.channels) { it.single().unreadMessages == 1L }.single()
        assertEquals(ChannelType.OneToOne, listed.type)
        compose.onNodeWithText("Hi mum").performClick()
        driver.waitFor { opened == channel }
    }

    @Test fun schoolConversationsAreListed() {
        // A plain sign-in with no premium plan: the parent sees only the school channel.
        val email = driver.signIn()
        schoolChannel(email, "school_5a_gp_1", "Class 5a")
        val school = driver.vm<SchoolMessagesViewModel>()
        val channel = driver.await(school.channels) { it.isNotEmpty() }.single()
        assertEquals("Class 5a", channel.name)
        Member("teacher").say("school_5a_gp_1", "Trip on Monday")
        // The teacher publishes first, then the recent messages are fetched, so the fetched last
        // message is the teacher's.
        school.fetchChannelsRecentMessage()
        assertEquals("Trip on Monday", driver.await(school.lastMessages) { it.isNotEmpty() }.single().lastMessage)
    }

    @Test fun theFamilyTabOfSchoolConversationsLeadsToPayment() {
        val email = driver.signIn()
        schoolChannel(email, "school_5a_gp_1", "Class 5a")
        var payment = 0
        // The fourth callback counts payment requests; without a premium plan, tapping the Family
        // tab must call it exactly once.
        driver.show { SchoolMessagesScreen({}, {}, {}, { payment++ }) }
        driver.waitForText("Class 5a")
        compose.onNodeWithText("Family").performClick()
        driver.waitFor { payment == 1 }
    }

    @Test fun familyAndSchoolConversationsAreShownTogether() {
        // Premium plan plus a student, so both lists are filled and each holds exactly one
        // channel.
        val email = premiumParent()
        child("Mia")
        val family = privateChat("Mia")
        schoolChannel(email, "school_5a_gp_1", "Class 5a")
        val both = driver.vm<FamilySchoolMessagesViewModel>()
        assertEquals(family, driver.await(both.familyChannels) { it.isNotEmpty() }.single().id)
        assertEquals("school_5a_gp_1", driver.await(both.schoolChannels) { it.isNotEmpty() }.single().id)
    }

    @Test fun parentAndChildChatInAConversation() {
        premiumParent()
        val mia = Member(child("Mia"))
        val channel = privateChat("Mia")
        awaitFamilyChannel(channel)
        // Mia subscribes before anything is sent so the parent's reply reaches received.
        mia.pubnub.subscribe(listOf(channel))
        mia.say(channel, "Can I stay longer?")

        driver.show { ChatScreen(channel, {}, { _, _, _ -> }) }
        driver.waitForText("Can I stay longer?")
        // The message field is found as the only node with a set-text action; the IME action sends
        // what was typed.
        compose.onNode(hasSetTextAction()).performTextInput("Until six")
        compose.onNode(hasSetTextAction()).performImeAction()
        driver.idleUntil { mia.received.contains("Until six") }
        driver.waitForText("Until six")
        val chatVm = driver.vm<ChatViewModel>()
        // The input is cleared once the message is sent.
        assertEquals("", chatVm.messageToSend)
        // first() is the parent's later reply, so the history lists the newest message first.
        val sent = history(chatVm) { it.size == 2 }.first()
        assertEquals("Until six" to MessageStatus.Sent, sent.message to sent.status)
        assertEquals(MessageType.Send, sent.type)
    }

    /** A premium parent's private chat with their child Mia, who has just asked something in it; its channel. */
    private fun miaAsksInAPrivateChat(): String {
        // Unlike the chat test, Mia does not subscribe; she only publishes.
        premiumParent()
        val mia = Member(child("Mia"))
        val channel = privateChat("Mia")
        awaitFamilyChannel(channel)
        mia.say(channel, "Can I stay longer?")
        return channel
    }

    @Test fun aChatPushOpensItsConversationOnceUnlocked() {
        val channel = miaAsksInAPrivateChat()
        val app = driver.app
        // Posts a chat notification, then takes the last one posted on the chat notification
        // channel to tap it later.
        app.fcmInteractor.showChatNotification(FCMChatNotificationParam("Mia", "Can I stay longer?", channel))
        val push = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last { it.channelId == "de.landavel.safes.Chat.notification" }
        // The parent has left the app, which locks it; the push's tap starts it again.
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        // Waits until the app records itself as closed, which the lock depends on.
        driver.idleUntil { runBlocking { app.fcmInteractor.getIsAppClosed.execute(Unit) } }
        // The push's saved content intent starts a fresh activity; use closes that scenario when
        // the block ends.
        ActivityScenario.launch<MainActivity>(shadowOf(push.contentIntent).savedIntent).use {
            driver.waitForText("Enter your PIN code to continue.")
            // The conversation stays hidden until the PIN is entered.
            assertFalse(driver.shows("Can I stay longer?"))
            compose.onNode(hasSetTextAction()).performTextInput("123456")
            driver.waitForText("Can I stay longer?")
        }
    }

    @Test fun aChatPushTappedWhileTheAppIsInTheBackgroundOpensItsConversationOnceUnlocked() {
        val channel = miaAsksInAPrivateChat()
        // The PIN set up in this run locks the app from its next start on (IsAppLocked), as a returning parent finds it.
        compose.activityRule.scenario.recreate()
        // The parent has left the app, which locks it; the push's tap brings the running app back.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        driver.idleUntil { runBlocking { driver.app.fcmInteractor.getIsAppClosed.execute(Unit) } }
        // The link is delivered while the activity is only CREATED, then it is resumed, as a tap
        // on a push would bring the running app back.
        driver.openLink("safes://conversation/$channel")
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        driver.waitForText("Enter your PIN code to continue.")
        compose.onNode(hasSetTextAction()).performTextInput("123456")
        driver.waitForText("Can I stay longer?")
    }

    @Test fun aPrivateChatIsStartedOnceAndThenReused() {
        val email = premiumParent()
        child("Mia")
        val opened = mutableListOf<String>()
        driver.show { NewMessageScreen({}, { opened += it }, {}) }
        driver.waitForText("Mia")
        compose.onNodeWithText("Mia").performClick()
        // Waits for the first open and for creation to finish, so the second tap is not made while
        // a channel is still being created.
        driver.waitFor { opened.size == 1 && !driver.vm<NewMessageViewModel>().createChannelLoading }
        compose.onNodeWithText("Mia").performClick()
        driver.waitFor { opened.size == 2 }
        // Both taps open the same channel, and the backend holds only one channel created by this
        // parent.
        assertEquals(opened[0], opened[1])
        assertEquals(1, backend.store.channels.count { it.creatorId == backend.store.accountByEmail(email)!!.id })
        assertEquals(ChannelType.OneToOne, awaitFamilyChannel(opened[0]).type)
    }

    @Test fun aGroupChatIsCreated() {
        // An allowance of two extra groups lets this group be created.
        premiumParent(extraGroups = 2)
        val mia = child("Mia")
        val leo = child("Leo")
        var creating = false
        driver.show { NewMessageScreen({}, {}, { creating = true }) }
        driver.waitForText("Create a group")
        compose.onNodeWithText("Create a group").performClick()
        driver.waitFor { creating }

        var opened: String? = null
        driver.show { CreateGroupChatScreen({ opened = it }, {}) }
        driver.waitForText("Leo")
        compose.onNode(hasSetTextAction()).performTextInput("Kids")
        compose.onNodeWithText("Mia").performClick()
        compose.onNodeWithText("Leo").performClick()
        compose.onNodeWithText("Create group").performClick()
        driver.waitFor { opened != null }
        // single throws unless exactly one stored channel has the opened id.
        val stored = backend.store.channels.single { it.id == opened }
        assertEquals("Kids", stored.name)
        // Stored members are (id, role) pairs; only those with the child role are compared.
        assertEquals(setOf(mia, leo), stored.members.filter { it.second == "child" }.map { it.first }.toSet())
        assertEquals(ChannelType.Group, awaitFamilyChannel(opened!!).type)
        driver.show { FamilyMessagesScreen({}, {}, {}, {}) }
        driver.waitForText("Kids")
    }

    @Test fun groupMembersAreShownAndTheGroupIsDeleted() {
        premiumParent(extraGroups = 3)
        child("Mia")
        // The view model exists before Leo is created; getContactList then loads both children,
        // which the size check waits for.
        val create = driver.vm<CreateGroupViewModel>()
        child("Leo")
        create.getContactList()
        driver.idleUntil { create.memberList.size == 2 }
        create.groupNameChange("Kids")
        create.memberList.toList().forEach { create.chatItemSelectedChange(it, true) }
        create.createGroup()
        // The group's id comes from the create event; !! throws if it has no content.
        val group = driver.await(create.createGroupResult).getContentIfNotHandled()!!
        awaitFamilyChannel(group)
        // The backend wrote the group's name and its members to PubNub's App Context.
        driver.show { ChannelMembersSheet(group, {}) }
        // The sheet first shows zero members, before its delayed load.
        driver.waitForText("(0 members)")
        compose.mainClock.advanceTimeBy(100) // the sheet loads its channel 100 ms after it opens
        listOf("Kids", "Mia", "Leo").forEach { driver.waitForText(it) }

        val chatVm = driver.vm<ChatViewModel>()
        // Points the chat view model at the group so the delete permission and channel kind refer
        // to it.
        chatVm.SetChatChannelId(group)
        assertTrue(driver.await(chatVm.canDeleteChannel))
        assertFalse(chatVm.isPvChannel)
        // Sends the confirm event through the activity's event handler, as the delete dialog
        // would.
        compose.activity.universalEventHandler.sendEvent("chat_group_delete_confirm")
        driver.idleUntil { chatVm.onDeleteGroupResult != null }
        assertTrue(backend.store.channels.none { it.id == group })
        // The group must be gone both on the backend and from the app's channel list.
        driver.await(chat.familyChannels(Unit)) { list -> list.none { it.id == group } }
    }

    @Test fun theDisplayNameIsAskedForOnceAndSaved() {
        val email = premiumParent()
        val family = driver.vm<FamilyMessagesViewModel>()
        // Asks whether the name sheet is due; the result lands asynchronously, hence the wait.
        family.shouldBeShownParentNameSheet()
        driver.idleUntil { family.shouldBeShownGetParentNameSheet != null }

        val sheet = driver.vm<GetParentNameViewModel>()
        // Marks the sheet as visited, then types and saves the name.
        sheet.setParentNameSheetVisit()
        sheet.parentNameChange("Anna")
        sheet.saveParentName()
        driver.idleUntil { sheet.saveResult != null }
        assertEquals("Anna", backend.store.accountByEmail(email)!!.fullName)
        // Once a name is saved, the sheet is no longer asked for.
        assertFalse(runBlocking { chat.shouldBeShownGetParentNameSheet.execute(Unit) })
    }

    @Test fun aDisplayNameChangedLaterReachesTheOtherParent() {
        val markus = backend.store.accountByEmail(premiumParent())!!
        val katrin = backend.addAccount(AppDriver.newEmail()).apply { fullName = "Katrin" }
        // The family edit and Katrin's login happen under the store's lock, as one step for any
        // other code that locks the store.
        val session = synchronized(backend.store) {
            // Markus owns the family and Katrin joins it with write access, which makes her one of
            // his chat contacts.
            backend.store.families += Family(newId(), "Home", markus.id).apply { members += FamilyMember(newId(), katrin.id, "write") }
            // login returns a pair; its first element is Katrin's session token, sent as a bearer
            // token below.
            backend.login(katrin, null).first
        }
        val channel = privateChat("Katrin")
        awaitFamilyChannel(channel)
        // Katrin's own app saves her new name.
        val rename = Request.Builder().url(backend.url + "parent/update-me").header("Authorization", "Bearer $session")
            .put("""{"full_name":"Katrin B."}""".toRequestBody("application/json".toMediaType())).build()
        // The PUT goes out with Katrin's session, as her app would send it; use closes the
        // response.
        OkHttpClient().newCall(rename).execute().use { assertTrue(it.isSuccessful) }
        driver.show { FamilyMessagesScreen({}, {}, {}, {}) }
        // The new name must reach both the conversation list and, after the member sheet loads,
        // the member list.
        driver.waitForText("Katrin B.")
        driver.show { ChannelMembersSheet(channel, {}) }
        driver.waitForText("(0 members)")
        compose.mainClock.advanceTimeBy(100)
        driver.waitForText("Katrin B.")
    }

    @Test fun theSessionKeepsPermissionsPushAndLastSeenInStep() {
        val email = premiumParent()
        child("Mia")
        val channel = privateChat("Mia")
        awaitFamilyChannel(channel)
        // The token's grants decide what the parent may do in a channel: the creator may also delete it.
        assertTrue(driver.await(chat.canDeleteChannel(channel)))

        // A new FCM token registers the parent's channels for chat push.
        runBlocking { driver.app.fcmInteractor.invalidateToken.execute("fcm-1") }
        // Polls until the bus lists the channel among those registered for push under the new
        // token.
        driver.idleUntil { channel in LocalPubNubBus.pushChannels("fcm-1") }

        // Leaving the chat stores its last-seen time on the backend (worker).
        driver.vm<ChatViewModel>().setLastSeen(channel)
        // The worker's write shows up as a last-seen entry for the channel on the backend account.
        driver.idleUntil { backend.store.accountByEmail(email)!!.lastSeen[channel] != null }
    }

    // ---- the rules these jobs rest on ----

    @Test fun aMessageWrittenOfflineIsSentOnReconnect() {
        premiumParent()
        val mia = Member(child("Mia"))
        val channel = privateChat("Mia")
        awaitFamilyChannel(channel)
        mia.pubnub.subscribe(listOf(channel))
        // With the network down, sending stores the message as pending instead of publishing it.
        network(false)
        runBlocking { chat.sendMessage.execute(MessageParam(channel, "See you")) }
        val chatVm = driver.vm<ChatViewModel>()
        chatVm.SetChatChannelId(channel)
        // The history holds exactly the one pending message, and Mia has received nothing.
        assertEquals(MessageStatus.Pending, history(chatVm).single().status)
        assertTrue(mia.received.isEmpty())

        network(true)
        // Once back online, Mia receives the message exactly once.
        driver.idleUntil { mia.received == listOf("See you") }
    }

    @Test fun aMessageIsStillSentWhenWifiGoesButCellularStays() {
        premiumParent()
        val mia = Member(child("Mia"))
        val channel = privateChat("Mia")
        awaitFamilyChannel(channel)
        mia.pubnub.subscribe(listOf(channel))
        val cm = driver.app.getSystemService(ConnectivityManager::class.java)!!
        val wifi = cm.activeNetwork!!
        // A second, cellular network is announced before Wi-Fi is lost, so a network is up at
        // every moment.
        val cellular = ShadowNetwork.newInstance(7)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(cellular) }
        shadowOf(cm).networkCallbacks.forEach { it.onLost(wifi) }
        // Sending right after Wi-Fi is lost must still publish over the remaining network.
        runBlocking { chat.sendMessage.execute(MessageParam(channel, "On my way")) }
        driver.idleUntil { mia.received == listOf("On my way") }
    }

    @Test fun aGroupOverThePlansAllowanceIsRefused() {
        // An allowance of zero extra groups: the limit check reports false and creation is
        // refused.
        val email = premiumParent(extraGroups = 0)
        child("Mia")
        child("Leo")
        val newMessage = driver.vm<NewMessageViewModel>()
        newMessage.checkIsWithinFamilyExtraGroupLimit()
        driver.idleUntil { newMessage.familyExtraGroupLimit != null }
        assertFalse(newMessage.familyExtraGroupLimit!!.getContentIfNotHandled()!!)

        val create = driver.vm<CreateGroupViewModel>()
        // Gives the create result an observer for the rest of the test.
        create.createGroupResult.observeForever {}
        create.getContactList()
        driver.idleUntil { create.memberList.size == 2 }
        // A blank name with members selected keeps creation disabled; a real name enables it.
        create.groupNameChange("  ")
        create.memberList.toList().forEach { create.chatItemSelectedChange(it, true) }
        assertFalse(create.createGroupEnable)
        create.groupNameChange("Kids")
        assertTrue(create.createGroupEnable)
        create.createGroup()
        // Creation is refused with the channel-limit message, and no channel named Kids by this
        // parent is stored.
        assertEquals(R.string.max_number_of_channel_message, driver.await(create.messageStringId).getContentIfNotHandled())
        assertTrue(backend.store.channels.none { it.name == "Kids" && it.creatorId == backend.store.accountByEmail(email)!!.id })
    }

    @Test fun onlyOthersMessagesCountAsUnread() {
        premiumParent()
        val mia = Member(child("Mia"))
        val channel = privateChat("Mia")
        awaitFamilyChannel(channel)
        // The parent's own message comes first, Mia's second; only Mia's must count, so the unread
        // count is one.
        runBlocking { chat.sendMessage.execute(MessageParam(channel, "Dinner")) }
        mia.say(channel, "Coming")
        driver.await(chat.familyLastMessages(Unit)) { it.singleOrNull()?.lastMessage == "Coming" }
        assertEquals(1L, driver.await(chat.familyChannels(Unit)).single().unreadMessages)
        assertTrue(driver.await(chat.hasNewMessage(Unit)))
        // Clearing the count turns the new-message flag off.
        runBlocking { chat.clearUnreadMessageCount.execute(channel) }
        driver.await(chat.hasNewMessage(Unit)) { !it }
    }

    @Test fun aChannelRemovedByTheBackendLeavesTheList() {
        val email = premiumParent()
        child("Mia")
        val channel = privateChat("Mia")
        awaitFamilyChannel(channel)
        // The backend sends the removal over the socket to this parent's account only.
        backend.emit("pubnub_channel_removed", listOf(mapOf("id" to channel)), backend.store.accountByEmail(email)!!.id)
        driver.await(chat.familyChannels(Unit)) { it.isEmpty() }
    }

    @Test fun contactsAreOfferedOnlyWhenThePlanAllowsPrivateChats() {
        // The plan turns the private-chat action off.
        premiumParent(messaging = messaging("start_private_chat" to false))
        child("Mia")
        driver.show { NewMessageScreen({}, {}, {}) }
        driver.await(driver.vm<NewMessageViewModel>().messagingActionsAccess) { !it.startPrivateChat }
        // Waits for the access flags and the contact list to load and the UI to go idle, so Mia's
        // absence is not just a list not yet drawn.
        driver.await(driver.vm<NewMessageViewModel>().chatContactList)
        compose.waitForIdle()
        assertTrue(compose.onAllNodesWithText("Mia").fetchSemanticsNodes().isEmpty())
    }

    @Test fun theConversationTabsFollowThePlanAndTheSchool() {
        val email = driver.signIn()
        // One flow is read after each plan change. Expected outcomes: active gives Forbidden;
        // premium gives Family; premium with a student gives SchoolFamily; premium with a student
        // but no family chats gives Forbidden; expired with a student gives School.
        val access = chat.channelsAccessType(Unit)
        fun plan(state: String, familyChats: Boolean = true) {
            backend.setSubscription(email, state, features = listOf(messaging("get_family_chats" to familyChats)))
            runBlocking { driver.app.parentInteractor.getMeAndStoreData.execute(Unit) }
        }
        plan("active")
        // Awaited without a predicate: the first value after the active plan is expected to be
        // Forbidden.
        assertEquals(ChannelAccessType.Forbidden, driver.await(access))
        plan("premium")
        driver.await(access) { it == ChannelAccessType.Family }
        backend.addStudent(email, "Leo", "Stone")
        plan("premium")
        driver.await(access) { it == ChannelAccessType.SchoolFamily }
        // Premium and school, but the plan leaves out family chats: neither tab alone is offered.
        plan("premium", familyChats = false)
        driver.await(access) { it == ChannelAccessType.Forbidden }
        plan("expired")
        driver.await(access) { it == ChannelAccessType.School }
    }
}
