/*
 * Wraps a PubNub client for chat: it builds and tears down the client, subscribes to channels,
 * publishes outgoing messages, and fetches memberships, channel members, history and unread
 * counts. Callback-based PubNub requests are turned into suspend calls with suspendCoroutine, and
 * their results are written to the channel and message DAOs or returned to the caller. Incoming
 * messages, token rejections and network changes go out through shared flows that callers collect.
 * initialize must run first, because every request goes through the nullable client, and while it
 * is null most calls do nothing or yield an empty, null or failed result. The connectivity flag
 * set by the Android network callback decides whether a send is attempted or left pending.
 */
package de.landavel.safes.chat.data.local

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNLogVerbosity
import com.pubnub.api.enums.PNPushEnvironment
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.enums.PNReconnectionPolicy
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.objects.member.PNUUIDDetailsLevel
import com.pubnub.api.models.consumer.objects.membership.PNChannelDetailsLevel
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.push.payload.PushPayloadHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import de.landavel.safes.base.data.socket.AndroidNetworkManager
import de.landavel.safes.base.data.socket.NetworkListener
import de.landavel.safes.chat.data.local.dao.ChannelDao
import de.landavel.safes.chat.data.local.dao.MessageDao
import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.data.local.model.ChannelPermissionEntity
import de.landavel.safes.chat.data.local.model.MessageEntity
import de.landavel.safes.chat.data.remote.model.PubnubChannelInfo
import de.landavel.safes.chat.data.repository.mapper.toChannelEntity
import de.landavel.safes.chat.data.repository.mapper.toChannelRule
import de.landavel.safes.chat.data.repository.mapper.toMessageEntity
import de.landavel.safes.chat.data.util.PubnubTimeUtil
import de.landavel.safes.chat.domain.model.MessageStatus
import de.landavel.safes.chat.domain.model.MessageType
import de.landavel.safes.security.hash.HashUtil.toMD5
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Implements NetworkListener so the AndroidNetworkManager created below can report connectivity
 * changes through onConnect and onDisconnect.
 */
class PubnubController @Inject constructor(
    @ApplicationContext context: Context,
    private val channelDao: ChannelDao,
    private val messageDao: MessageDao,
    private val dataStore: DataStore<Preferences>
) : NetworkListener {

    companion object {
        /**
         * An HTTP 403 status in the subscribe listener and in several request callbacks is treated
         * as a rejected token and triggers invalidateToken.
         */
        private const val PubnubForbiddenErrorCode = 403
    }

    /**
     * Volatile so that a client set or cleared by initialize or terminate is seen by other threads
     * that read it.
     */
    @Volatile
    private var pubnub: PubNub? = null

    /**
     * Replay of 1 hands a late collector the latest connectivity state, and the extra buffer lets
     * tryEmit in the network callbacks succeed without suspending.
     */
    private val _networkConnectEvent = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 100
    )
    val networkConnectEvent = _networkConnectEvent.asSharedFlow()

    private var connectivityManager =
        ContextCompat.getSystemService(
            context,
            ConnectivityManager::class.java
        )
    /**
     * Starts false, so any send made before the first onConnect is stored as Pending and not
     * published.
     */
    @Volatile
    private var hasConnection = false
    /**
     * Property initializers run in order, so connectivityManager must be declared above this line
     * or it would still be null here; if the system service is missing, no callback is registered
     * and hasConnection stays false.
     */
    private val androidNetworkManager = AndroidNetworkManager(this).apply {
        connectivityManager?.registerNetworkCallback(
            AndroidNetworkManager.getNetworkRequest(), this
        )
    }

    /**
     * Replay of 1 lets a collector that starts after a rejection still receive it.
     */
    private val _tokenExpireEvent = MutableSharedFlow<Unit>(replay = 1)
    val tokenExpireEvent = _tokenExpireEvent.asSharedFlow()

    /**
     * Replay of 1 means a new collector first gets the most recent message again before any new
     * ones.
     */
    private val _newMessage = MutableSharedFlow<MessageEntity>(
        replay = 1,
        extraBufferCapacity = 100
    )
    val newMessage = _newMessage.asSharedFlow()

    private val _pnSubscribeListener = object : SubscribeCallback() {
        // Only error statuses are acted on, and among them only 403; every other status is
        // ignored.
        override fun status(pubnub: PubNub, pnStatus: PNStatus) {
            when {
                pnStatus.error -> {
                    when (pnStatus.statusCode) {
                        PubnubForbiddenErrorCode -> invalidateToken()
                    }
                }
            }
        }

        override fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {
            super.presence(pubnub, pnPresenceEventResult)
            if (pnPresenceEventResult.event != null)
                println("Presence event: ${pnPresenceEventResult.event}")
        }

        override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
            super.message(pubnub, pnMessageResult)
            // Messages that arrive while _userId is null are dropped, as are those that
            // toMessageEntity maps to null.
            _userId?.let { currentUserId ->
                pnMessageResult.toMessageEntity(
                    userId = currentUserId,
                    channelId = pnMessageResult.channel
                )?.let { _newMessage.tryEmit(it) }
            }
        }
    }

    /**
     * Set by initialize and not cleared by terminate; it feeds the listener and the ids of locally
     * created messages.
     */
    private var _userId: String? = null

    /**
     * The user id is stored before terminate so that it is in place for the new client's listener.
     */
    suspend fun initialize(token: String, userId: String) {
        _userId = userId

        // Tears down any previous client first so that its listener and connection do not stay
        // active next to the new one.
        terminate()
        val config = PNConfiguration(UserId(userId)).apply {
            publishKey = "YOUR_PUBNUB_PUBLISH_KEY"
            subscribeKey = "YOUR_PUBNUB_SUBSCRIBE_KEY"
            // Linear reconnection, TLS, no SDK logging; the token passed to setToken then
            // authorizes this client's requests.
            reconnectionPolicy = PNReconnectionPolicy.LINEAR
            logVerbosity = PNLogVerbosity.NONE
            secure = true
        }

        pubnub = PubNub(config).apply {
            setToken(token)
        }

        // The listener is attached last, after the token is set.
        pubnub?.addListener(_pnSubscribeListener)
    }

    /**
     * Needs a client to parse with, so before initialize it returns an empty list; a null parse
     * result or any thrown error also yields an empty list. Only the token's channel patterns are
     * mapped to permission rules.
     */
    fun getChannelsPermissionFromToken(token: String): List<ChannelPermissionEntity> {
        val result = mutableListOf<ChannelPermissionEntity>()
        try {
            pubnub?.parseToken(token)?.let { output ->
                result.addAll(
                    output.patterns.channels.toList().map { it.toChannelRule() }
                )
            } ?: println("Token parsing resulted in a null value")
        } catch (ex: Throwable) {
            println("Exception occurred: $ex")
        }
        return result
    }

    /**
     * Removes the listener before disconnecting so this controller's flows get no callbacks from
     * the instance being shut down; clearing the field makes isPubnubInstantiated return false.
     */
    fun terminate() {
        pubnub?.removeListener(_pnSubscribeListener)
        pubnub?.disconnect()
        pubnub?.destroy()
        pubnub = null
    }

    /**
     * Subscribing from the current timetoken means only messages published from now on reach the
     * listener; older ones come through getAllMessages. runCatching swallows any exception here,
     * whereas subscribeToChannel lets it propagate.
     */
    fun subscribeToChannels(channels: List<String>) {
        runCatching {
            pubnub?.subscribe(
                channels = channels,
                timetoken = PubnubTimeUtil.currentTimeToken()
            )
        }
    }

    fun subscribeToChannel(channel: String) {
        println("PubnubDebug: Subscribed to a channel")
        pubnub?.subscribe(listOf(channel), timetoken = PubnubTimeUtil.currentTimeToken())
    }

    fun unsubscribeFromAllChannels() {
        pubnub?.unsubscribeAll()
    }

    suspend fun sendMessage(
        channelId: String,
        message: String,
        senderFcmToken: String
    ) {
        // Creating local message for view in user side
        val currentEpochTime = System.currentTimeMillis()
        // The id depends only on the send time in milliseconds and the sender, hashed with MD5;
        // the same value keys the local row in every later DAO call.
        val uniqueId = "$currentEpochTime-$_userId".toMD5()
        val localMessage = MessageEntity(
            id = uniqueId,
            message = message,
            time = currentEpochTime,
            timeToken = PubnubTimeUtil.millisToTimeToken(currentEpochTime),
            type = MessageType.Send,
            status = MessageStatus.Pending,
            channelId = channelId,
            senderId = _userId.orEmpty()
        )
        // Stored before publishing so the message appears as Pending at once, even if the publish
        // never happens, and before the Sent result below removes it.
        messageDao.insert(localMessage)

        // Four outcomes: offline gives Pending without publishing, no client gives Failed, an
        // error callback gives Failed, and a successful callback gives Sent. shouldStore keeps the
        // message in channel history.
        val actionResult = suspendCoroutine<Pair<MessageStatus, String>> { continuation ->
            if (hasConnection) {
                pubnub?.publish(
                    channel = channelId,
                    message = getMessageWithFcmPayload(channelId, message, senderFcmToken),
                    shouldStore = true
                )?.async { _, status ->
                    when {
                        status.error -> {
                            when (status.statusCode) {
                                PubnubForbiddenErrorCode -> invalidateToken()
                            }
                            continuation.resume(
                                MessageStatus.Failed to uniqueId
                            )
                        }

                        else -> {
                            continuation.resume(MessageStatus.Sent to uniqueId)
                        }
                    }
                } ?: continuation.resume(MessageStatus.Failed to uniqueId)
            } else {
                continuation.resume(MessageStatus.Pending to uniqueId)
            }
        }
        // The outcome is turned into a DAO action on the local row created above.
        chooseActionOnTryToSendMessageResult(actionResult)
    }

    /**
     * Reuses the existing row id, so the retry updates that row instead of adding one; it is set
     * back to Pending first, and stays Pending if the device is offline.
     */
    suspend fun resendMessage(item: MessageEntity, senderFcmToken: String) {
        messageDao.updateMessageState(item.id, MessageStatus.Pending)
        val actionResult = suspendCoroutine<Pair<MessageStatus, String>> { continuation ->
            val localId = item.id
            if (hasConnection) {
                pubnub?.publish(
                    channel = item.channelId,
                    message = getMessageWithFcmPayload(item.channelId, item.message, senderFcmToken),
                    shouldStore = true
                )?.async { _, status ->
                    when {
                        status.error -> {
                            when (status.statusCode) {
                                PubnubForbiddenErrorCode -> invalidateToken()
                            }
                            continuation.resume(MessageStatus.Failed to localId)
                        }

                        else -> continuation.resume(MessageStatus.Sent to localId)
                    }
                } ?: continuation.resume(
                    MessageStatus.Failed to localId
                )
            } else {
                continuation.resume(MessageStatus.Pending to localId)
            }
        }
        chooseActionOnTryToSendMessageResult(actionResult)
    }

    /**
     * Example: (Sent, "abc") removes row "abc", (Failed, "abc") marks it Failed, and (Pending,
     * "abc") leaves it unchanged.
     */
    private suspend fun chooseActionOnTryToSendMessageResult(
        activeResult: Pair<MessageStatus, String>
    ) {
        when (activeResult.first) {
            MessageStatus.Sent -> messageDao.remove(activeResult.second)
            MessageStatus.Failed -> messageDao.updateMessageState(
                id = activeResult.second,
                status = MessageStatus.Failed
            )
            else -> {
                // Pending messages stay as they are
            }
        }
    }

    /**
     * Builds one publish map from the PushPayloadHelper: FCM data with title, body and channel id
     * for the notification, and the common payload carrying the text for subscribers.
     */
    private fun getMessageWithFcmPayload(
        channelId: String,
        message: String,
        senderFcmToken: String
    ): Map<String, Any> {
        val pnPayloadConfig = PushPayloadHelper().apply {
            fcmPayload = PushPayloadHelper.FCMPayload().apply {
                data = mapOf(
                    "source" to "pubnub",
                    "safes_pn_title" to "New message",
                    "safes_pn_body" to message,
                    "safes_pn_channel_id" to channelId
                )
                // pn_exceptions lists the sender's own FCM token so the push is not delivered to
                // the device that sent the message.
                custom = mapOf(
                    "pn_exceptions" to arrayOf(senderFcmToken)
                )
            }
            commonPayload = mapOf(
                "actual_message" to message
            )
        }
        return pnPayloadConfig.build()
    }

    /**
     * Reads the name and avatar fields from the user's custom metadata; on an error status,
     * missing or non-map custom data, or no client, the matching value or both are null. Each path
     * resumes the continuation exactly once.
     */
    private suspend fun getPvChannelsAvatarAndName(userId: String): Pair<String?, String?> {
        return suspendCoroutine { continuation ->
            var name: String? = null
            var avatar: String? = null
            pubnub?.getUUIDMetadata(uuid = userId, includeCustom = true)
                ?.async { result, status ->
                    when {
                        status.error -> {
                            when (status.statusCode) {
                                PubnubForbiddenErrorCode -> invalidateToken()
                            }
                        }

                        else -> {
                            result?.data?.custom?.let {
                                val customData = it as? Map<*, *>
                                name = customData?.get("name")?.toString()
                                avatar = customData?.get("avatar")?.toString()
                            }
                        }
                    }
                    continuation.resume(
                        name to avatar
                    )
                } ?: continuation.resume(null to null)
        }
    }

    suspend fun fetchPvChannelsNameAndAvatar(channelId: String, userId: String) {
        val (name, avatar) = getPvChannelsAvatarAndName(userId)
        // A missing name is stored as "-", while a missing avatar is stored as null.
        channelDao.updateChannelNameAndAvatar(channelId, name ?: "-", avatar)
    }

    /**
     * Memberships are filtered on the server to channel ids containing "family"; entries without a
     * channel id or whose mapping returns null are skipped. On an error or with no client it
     * returns before touching the database, so the cached channels remain.
     */
    suspend fun fetchFamilyChannelList(uuid: String) {
        val items = suspendCoroutine<List<ChannelEntity>?> { continuation ->
            pubnub?.getMemberships(
                uuid = uuid,
                filter = "channel.id like '*family*'",
                includeChannelDetails = PNChannelDetailsLevel.CHANNEL_WITH_CUSTOM
            )?.async { result, status ->
                when {
                    status.error -> {
                        println("ScopeDebug: Get channel error ${status.statusCode}")
                        when (status.statusCode) {
                            PubnubForbiddenErrorCode -> invalidateToken()
                        }
                        continuation.resume(null)
                    }
                    else -> {
                        val channelEntities = mutableListOf<ChannelEntity>()
                        println("ScopeDebug: Get channel successful")
                        result?.data?.filter {
                            it.channel?.id != null
                        }?.forEach { pnChannelMembership ->
                            channelEntities.add(
                                element = pnChannelMembership.toChannelEntity(uuid) ?: return@forEach
                            )
                        }
                        continuation.resume(channelEntities)
                    }
                }
            } ?: continuation.resume(null)
        } ?: return
        // A successful but empty result still replaces the stored family channels with none; then
        // the stored family ids are subscribed and push registration is refreshed for all stored
        // channels.
        channelDao.removeAndInsertAllFamily(items)
        subscribeToChannels(channelDao.getFamilyChannelIds())
        registerFcm()
    }

    /**
     * Same flow as fetchFamilyChannelList, but filtered to channel ids containing "school" and
     * stored through the school DAO calls.
     */
    suspend fun fetchSchoolChannelList(uuid: String) {
        val items = suspendCoroutine<List<ChannelEntity>?> { continuation ->
            pubnub?.getMemberships(
                uuid = uuid,
                filter = "channel.id like '*school*'",
                includeChannelDetails = PNChannelDetailsLevel.CHANNEL_WITH_CUSTOM
            )?.async { result, status ->
                when {
                    status.error -> {
                        when (status.statusCode) {
                            PubnubForbiddenErrorCode -> invalidateToken()
                        }
                        continuation.resume(null)
                    }
                    else -> {
                        val channelEntities = mutableListOf<ChannelEntity>()
                        result?.data?.filter {
                            it.channel?.id != null
                        }?.forEach { pnChannelMembership ->
                            channelEntities.add(
                                element = pnChannelMembership.toChannelEntity(uuid) ?: return@forEach
                            )
                        }
                        continuation.resume(channelEntities)
                    }
                }
            } ?: continuation.resume(null)
        } ?: return
        channelDao.removeAndInsertAllSchool(items)
        subscribeToChannels(channelDao.getSchoolChannelIds())
        registerFcm()
    }

    private fun pubnubError(message: String) = Exception("Pubnub Error: $message")

    /**
     * Called from PubNub callbacks whenever a request comes back with 403.
     */
    internal fun invalidateToken() {
        _tokenExpireEvent.tryEmit(Unit)
    }

    /**
     * After a two-second delay, removes all push registrations for the token read by
     * tokenFlowForRegisterStep, then adds the token from tokenFlowForRegisterFinal to every stored
     * channel id. Both requests are sent without waiting for their results, so the add does not
     * wait for the removal to finish; if there is no final token, only the removal is sent.
     */
    suspend fun registerFcm() {
        delay(2_000)
        dataStore.data.tokenFlowForRegisterStep().firstOrNull()?.let {
            pubnub?.removeAllPushNotificationsFromDeviceWithPushToken(
                pushType = PNPushType.FCM,
                deviceToken = it,
                environment = PNPushEnvironment.PRODUCTION
            )?.async { _, _ -> }
        }
        val newToken = dataStore.data.tokenFlowForRegisterFinal().firstOrNull() ?: return
        pubnub?.addPushNotificationsOnChannels(
            pushType = PNPushType.FCM,
            channels = channelDao.getChannelIds(),
            deviceToken = newToken,
            environment = PNPushEnvironment.PRODUCTION
        )?.async { _, _ -> }
    }

    /**
     * Drops every channel push registration for the token from tokenFlowForUnregister; does
     * nothing if that token or the client is missing.
     */
    suspend fun unregisterFcm() {
        dataStore.data.tokenFlowForUnregister().firstOrNull()?.let {
            pubnub?.removeAllPushNotificationsFromDeviceWithPushToken(
                pushType = PNPushType.FCM,
                deviceToken = it,
                environment = PNPushEnvironment.PRODUCTION
            )?.async { _, _ -> }
        }
    }

    /**
     * The channel and timetoken lists are built from the same map in the same iteration order, so
     * they stay paired; a null timetoken becomes 0, counting from the start of stored history. The
     * status is ignored, so an error gives an empty map.
     */
    suspend fun fetchChannelsUnreadMessagesCount(
        channels: Map<String, Long?>
    ): Map<String, Long> {
        return suspendCoroutine { continuation ->
            pubnub?.messageCounts(
                channels = channels.map { it.key },
                channelsTimetoken = channels.map { it.value ?: 0L }
            )?.async { result, _ ->
                continuation.resume(result?.channels ?: emptyMap())
            } ?: continuation.resume(emptyMap())
        }
    }

    /**
     * Uses timetoken 0, so the count covers all stored messages in the channel.
     */
    suspend fun fetchChannelUnreadMessagesCount(
        channelId: String
    ): Map<String, Long> {
        return suspendCoroutine { continuation ->
            pubnub?.messageCounts(
                channels = listOf(channelId),
                channelsTimetoken = listOf(0L)
            )?.async { result, _ ->
                continuation.resume(result?.channels ?: emptyMap())
            } ?: continuation.resume(emptyMap())
        }
    }

    /**
     * Fetches one page of history for a single channel; an error, a missing channel entry or no
     * client gives an empty list.
     */
    suspend fun getAllMessages(
        channel: String,
        page: PNBoundedPage = PNBoundedPage(),
    ): List<PNFetchMessageItem> {
        return suspendCoroutine { continuation ->
            pubnub?.fetchMessages(
                channels = listOf(channel),
                page = page
            )?.async { result, _ ->
                continuation.resume(result?.channels?.get(channel) ?: emptyList())
            } ?: continuation.resume(emptyList())
        }
    }

    /**
     * Requests members with a total count and custom user data; an error status or no client
     * yields null, and a 403 also signals token expiry.
     */
    suspend fun getChannelInfo(channelId: String): PubnubChannelInfo? = suspendCoroutine { continuation ->
        pubnub?.getChannelMembers(
            channel = channelId,
            includeCount = true,
            includeCustom = true,
            includeUUIDDetails = PNUUIDDetailsLevel.UUID_WITH_CUSTOM
        )?.async { result, status ->
            if (status.error) {
                when (status.statusCode) {
                    PubnubForbiddenErrorCode -> invalidateToken()
                }
                continuation.resume(null)
                return@async
            }
            continuation.resume(
                PubnubChannelInfo(
                    channelId,
                    result?.totalCount,
                    result?.data?.toMutableList() ?: mutableListOf()
                )
            )
        } ?: continuation.resume(null)
    }

    /**
     * Runs the requests one after another; failed lookups stay as null in place, so each result's
     * index matches its channel id.
     */
    suspend fun fetchChannelsInfo(channelIds: List<String>): List<PubnubChannelInfo?> {
        val result = mutableListOf<PubnubChannelInfo?>()
        channelIds.forEach { id ->
            result.add(getChannelInfo(id))
        }
        return result
    }

    /**
     * Updates the flag read by sendMessage and resendMessage before announcing the change.
     */
    override fun onConnect() {
        hasConnection = true
        _networkConnectEvent.tryEmit(true)
    }

    override fun onDisconnect() {
        hasConnection = false
        _networkConnectEvent.tryEmit(false)
    }

    /**
     * True from initialize until terminate.
     */
    fun isPubnubInstantiated() = pubnub != null
}
