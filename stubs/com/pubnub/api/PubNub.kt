// Stand-in for the PubNub Kotlin SDK 7.x client (com.pubnub:pubnub-kotlin), the members the app calls.
// Backed by LocalPubNubBus: every client of the process talks through one in-process message bus.
package com.pubnub.api

import com.google.gson.Gson
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNPushEnvironment
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNPublishResult
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.access_manager.v3.PNToken
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNMessageCountResult
import com.pubnub.api.models.consumer.objects.channel.PNChannelMetadata
import com.pubnub.api.models.consumer.objects.member.PNMember
import com.pubnub.api.models.consumer.objects.member.PNMemberArrayResult
import com.pubnub.api.models.consumer.objects.member.PNUUIDDetailsLevel
import com.pubnub.api.models.consumer.objects.membership.PNChannelDetailsLevel
import com.pubnub.api.models.consumer.objects.membership.PNChannelMembership
import com.pubnub.api.models.consumer.objects.membership.PNChannelMembershipArrayResult
import com.pubnub.api.models.consumer.objects.uuid.PNUUIDMetadata
import com.pubnub.api.models.consumer.objects.uuid.PNUUIDMetadataResult
import com.pubnub.api.subscribe.eventengine.effect.SubscribeEffect
import com.pubnub.api.subscribe.eventengine.event.SubscribeEvent
import com.pubnub.api.subscribe.eventengine.state.State
import com.pubnub.api.subscribe.eventengine.state.SubscribeState
import com.pubnub.api.subscribe.eventengine.transition.transition

data class UserId(val value: String)

class PNConfiguration(var userId: UserId) {
    var publishKey: String = ""
    var subscribeKey: String = ""
    var reconnectionPolicy: PNReconnectionPolicy = PNReconnectionPolicy.NONE
    var logVerbosity: PNLogVerbosity = PNLogVerbosity.NONE
    var secure: Boolean = true
}

class PubNubException(val statusCode: Int, message: String) : Exception(message)

/** A request: `async` answers on the bus thread (as the SDK answers on its network thread), `sync` on the caller's. */
class Endpoint<T> internal constructor(private val call: () -> T) {
    fun sync(): T = call()

    fun async(callback: (result: T?, status: PNStatus) -> Unit) {
        LocalPubNubBus.execute {
            val answer = try {
                call() to PNStatus(error = false, statusCode = 200)
            } catch (e: PubNubException) {
                null to PNStatus(error = true, statusCode = e.statusCode, errorMessage = e.message)
            }
            callback(answer.first, answer.second)
        }
    }
}

class PubNub(val configuration: PNConfiguration) {
    internal val listeners = java.util.concurrent.CopyOnWriteArrayList<SubscribeCallback>()
    private var token: String? = null
    private var grant: PNToken? = null
    private var subscribeState: State = SubscribeState.Unsubscribed

    private val userId get() = configuration.userId.value

    fun addListener(listener: SubscribeCallback) {
        listeners.add(listener)
    }

    fun removeListener(listener: SubscribeCallback) {
        listeners.remove(listener)
    }

    /** Uses the token for every later request; its channels become this user's memberships. */
    fun setToken(token: String) {
        this.token = token
        // A token that fails to parse is still stored, but grant stays null, so allowed() refuses
        // every checked request afterwards. The SDK never parses the token it is given and leaves
        // that decision to the server.
        grant = runCatching { parseToken(token) }.getOrNull()
        grant?.let { LocalPubNubBus.grant(it.authorizedUUID ?: userId, it.resources.channels.keys) }
    }

    /**
     * This reads the JSON (or Base64 JSON) format described on LocalPubNubBus. The SDK's
     * parseToken decodes the CBOR-encoded tokens that the access manager issues.
     */
    fun parseToken(token: String): PNToken = LocalPubNubBus.parseToken(token)

    fun subscribe(channels: List<String>, timetoken: Long = 0L) {
        val denied = channels.filter { !allowed(it) { p -> p.read } }
        val added = channels - denied.toSet() - LocalPubNubBus.subscriptionsOf(this)
        onSubscribeEvent(SubscribeEvent.SubscriptionChanged(LocalPubNubBus.subscriptionsOf(this) + added))
        if (timetoken > 0) LocalPubNubBus.catchUp(this, added, timetoken)
        val status = if (denied.isEmpty()) PNStatus(false, 200, affectedChannels = channels)
        else PNStatus(true, 403, affectedChannels = denied, errorMessage = "Forbidden")
        LocalPubNubBus.execute { listeners.forEach { it.status(this, status) } }
    }

    fun unsubscribeAll() = onSubscribeEvent(SubscribeEvent.UnsubscribeAll)

    /**
     * Here disconnect leaves every channel. The SDK's disconnect only stops the subscribe loop and
     * keeps the channel list for a later reconnect.
     */
    fun disconnect() = unsubscribeAll()

    /** Leaves every channel and drops the listeners; the client is not used again. */
    fun destroy() {
        unsubscribeAll()
        listeners.clear()
    }

    /** Runs the subscribe event engine: the transition decides the state, its effects join or leave bus channels. */
    private fun onSubscribeEvent(event: SubscribeEvent) = synchronized(this) {
        val (next, effects) = transition(subscribeState, event)
        subscribeState = next
        effects.forEach {
            when (it) {
                is SubscribeEffect.Join -> LocalPubNubBus.join(this, it.channels)
                is SubscribeEffect.Leave -> LocalPubNubBus.leave(this, it.channels)
            }
        }
    }

    fun publish(channel: String, message: Any, shouldStore: Boolean = true) = Endpoint {
        checkAccess(channel) { it.write }
        PNPublishResult(LocalPubNubBus.publish(channel, userId, Gson().toJsonTree(message), shouldStore))
    }

    /**
     * Each channel yields up to 100 messages even when several channels are fetched together. The
     * SDK caps a fetch of several channels at 25 messages per channel.
     */
    fun fetchMessages(channels: List<String>, page: PNBoundedPage = PNBoundedPage()) = Endpoint {
        channels.forEach { ch -> checkAccess(ch) { it.read } }
        PNFetchMessagesResult(channels.associateWith { LocalPubNubBus.history(it, page) })
    }

    /** One timetoken counts for every channel; otherwise one timetoken per channel. */
    fun messageCounts(channels: List<String>, channelsTimetoken: List<Long>) = Endpoint {
        channels.forEach { ch -> checkAccess(ch) { it.read } }
        if (channelsTimetoken.size != 1 && channelsTimetoken.size != channels.size)
            throw PubNubException(400, "channels and channelsTimetoken differ in size")
        PNMessageCountResult(channels.mapIndexed { i, ch ->
            ch to LocalPubNubBus.countSince(ch, channelsTimetoken.getOrElse(i) { channelsTimetoken[0] })
        }.toMap())
    }

    /** filter: `channel.id like '<pattern with *>'` or `channel.id == '<id>'`, as App Context filters it. */
    fun getMemberships(
        uuid: String? = null,
        filter: String? = null,
        includeChannelDetails: PNChannelDetailsLevel? = null
    ) = Endpoint {
        checkAccess(null) { true }
        val match = filter?.let { channelIdFilter(it) }
        val data = LocalPubNubBus.channelsOf(uuid ?: userId).filter { match?.invoke(it) ?: true }.map { id ->
            PNChannelMembership(channel = includeChannelDetails?.let { level ->
                val meta = LocalPubNubBus.channelMetadata(id)
                PNChannelMetadata(id, meta?.name, meta?.custom.takeIf { level == PNChannelDetailsLevel.CHANNEL_WITH_CUSTOM })
            } ?: PNChannelMetadata(id))
        }
        PNChannelMembershipArrayResult(200, data, data.size)
    }

    /** includeCustom asks for each membership's own custom data, which the bus does not keep. */
    fun getChannelMembers(
        channel: String,
        includeCount: Boolean = true,
        includeCustom: Boolean = false,
        includeUUIDDetails: PNUUIDDetailsLevel? = null
    ) = Endpoint {
        checkAccess(channel) { it.get }
        val data = LocalPubNubBus.membersOf(channel).map { id ->
            PNMember(uuid = includeUUIDDetails?.let { level ->
                val meta = LocalPubNubBus.uuidMetadata(id)
                PNUUIDMetadata(id, meta?.name, meta?.custom.takeIf { level == PNUUIDDetailsLevel.UUID_WITH_CUSTOM })
            } ?: PNUUIDMetadata(id))
        }
        PNMemberArrayResult(200, data, if (includeCount) data.size else null)
    }

    fun getUUIDMetadata(uuid: String? = null, includeCustom: Boolean = false) = Endpoint {
        checkAccess(null) { true }
        val id = uuid ?: userId
        val meta = LocalPubNubBus.uuidMetadata(id) ?: throw PubNubException(404, "Requested resource not found")
        PNUUIDMetadataResult(200, PNUUIDMetadata(id, meta.name, meta.custom.takeIf { includeCustom }))
    }

    /** App Context writes (what a member's app or the backend sets): name and custom data of a user. */
    fun setUUIDMetadata(uuid: String? = null, name: String? = null, custom: Any? = null) = Endpoint {
        val id = uuid ?: userId
        LocalPubNubBus.setUUIDMetadata(id, name, custom)
        PNUUIDMetadataResult(200, LocalPubNubBus.uuidMetadata(id)!!.let { PNUUIDMetadata(id, it.name, it.custom) })
    }

    /**
     * This returns Unit and checks no token. The SDK answers with the updated channel metadata,
     * and the server enforces update permission on the channel.
     */
    fun setChannelMetadata(channel: String, name: String? = null, custom: Any? = null) = Endpoint {
        LocalPubNubBus.setChannelMetadata(channel, name, custom)
    }

    /** Adds the users to the channel's members (a membership besides the ones tokens grant). */
    fun setChannelMembers(channel: String, uuids: List<String>) = Endpoint {
        uuids.forEach { LocalPubNubBus.addMember(channel, it) }
    }

    fun addPushNotificationsOnChannels(
        pushType: PNPushType,
        channels: List<String>,
        deviceToken: String,
        environment: PNPushEnvironment = PNPushEnvironment.DEVELOPMENT
    ) = Endpoint { LocalPubNubBus.addPush(pushType, environment, deviceToken, channels) }

    fun removeAllPushNotificationsFromDeviceWithPushToken(
        pushType: PNPushType,
        deviceToken: String,
        environment: PNPushEnvironment = PNPushEnvironment.DEVELOPMENT
    ) = Endpoint { LocalPubNubBus.removePush(pushType, environment, deviceToken) }

    /** Without a token the key set has no access manager and everything is allowed. */
    private fun allowed(channel: String?, need: (PNToken.PNResourcePermissions) -> Boolean): Boolean {
        if (token == null) return true
        val grant = grant ?: return false
        if (grant.ttl > 0 && (grant.timestamp + grant.ttl * 60) * 1000 < System.currentTimeMillis()) return false
        if (channel == null) return true
        val permissions = grant.resources.channels[channel] ?: grant.patterns.channels.entries
            .firstOrNull { runCatching { Regex(it.key).matches(channel) }.getOrDefault(false) }?.value
        return permissions != null && need(permissions)
    }

    private fun checkAccess(channel: String?, need: (PNToken.PNResourcePermissions) -> Boolean) {
        if (!allowed(channel, need)) throw PubNubException(403, "Forbidden")
    }

    private fun channelIdFilter(filter: String): (String) -> Boolean {
        // Only these two filter forms are understood. Any other App Context filter expression,
        // which the service would accept, fails here with a 400.
        val parts = Regex("""\s*channel\.id\s+(like|==)\s+'(.*)'\s*""").matchEntire(filter)?.groupValues
            ?: throw PubNubException(400, "Unsupported filter: $filter")
        if (parts[1] == "==") return { it == parts[2] }
        val glob = Regex(parts[2].split("*").joinToString(".*") { Regex.escape(it) }, RegexOption.IGNORE_CASE)
        return { glob.matches(it) }
    }

    internal fun deliver(message: com.pubnub.api.models.consumer.pubsub.PNMessageResult) =
        listeners.forEach { it.message(this, message) }
}
