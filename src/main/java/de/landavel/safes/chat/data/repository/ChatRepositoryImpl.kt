/*
 * Serves the chat feature by pulling data from backend endpoints over the HTTP client and from
 * PubNub through pubnubController, writing the results into the channel, member, permission and
 * message DAOs, and exposing DAO-backed Flows that small wrapper classes map into domain models.
 * The PubNub session is shared state: maybeInitiatePubnub creates pubnubScope and starts ten
 * long-running jobs, which include the socket event observers defined here. terminatePubnub tears
 * that scope down again. Fetches that need PubNub return early while the controller reports it is
 * not instantiated. Outgoing messages go through PubNub with the FCM token read from the
 * DataStore, while pending resends and last-seen updates are handed to WorkManager workers.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.work.WorkManager
import com.pubnub.api.models.consumer.PNBoundedPage
import de.landavel.safes.base.data.network.delete
import de.landavel.safes.base.data.network.get
import de.landavel.safes.base.data.network.post
import de.landavel.safes.base.util.JsonUtil
import de.landavel.safes.chat.data.local.PubnubController
import de.landavel.safes.chat.data.local.dao.ChannelDao
import de.landavel.safes.chat.data.local.dao.ChannelMemberDao
import de.landavel.safes.chat.data.local.dao.ChannelPermissionDao
import de.landavel.safes.chat.data.local.dao.MessageDao
import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.data.local.model.ChannelExtraEntity
import de.landavel.safes.chat.data.local.model.ChannelPermissionEntity
import de.landavel.safes.chat.data.local.model.MessageEntity
import de.landavel.safes.chat.data.remote.ChatApi
import de.landavel.safes.chat.data.remote.model.ChannelsTimeTokenResponse
import de.landavel.safes.chat.data.remote.model.ChatContactResponse
import de.landavel.safes.chat.data.remote.model.CreateChannelResponse
import de.landavel.safes.chat.data.remote.model.DeleteGroupResponse
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.data.remote.model.PrivateChannelExistResponse
import de.landavel.safes.chat.data.remote.model.PubnubGenerateTokenResponse
import de.landavel.safes.chat.data.remote.model.PubnubTokenStreamResponse
import de.landavel.safes.chat.data.remote.paging.ConversationRemoteMediator
import de.landavel.safes.chat.data.remote.worker.SendPendingMessagesWorker
import de.landavel.safes.chat.data.remote.worker.SetChannelLastSeenWorker
import de.landavel.safes.chat.data.repository.mapper.toChannel
import de.landavel.safes.chat.data.repository.mapper.toChannelMemberEntity
import de.landavel.safes.chat.data.repository.mapper.toChannelsTimeToken
import de.landavel.safes.chat.data.repository.mapper.toChatContact
import de.landavel.safes.chat.data.repository.mapper.toCreateGroupChannelRequest
import de.landavel.safes.chat.data.repository.mapper.toCreatePvChannelRequest
import de.landavel.safes.chat.data.repository.mapper.toMessageEntity
import de.landavel.safes.chat.data.repository.mapper.toPrivateChannelExist
import de.landavel.safes.chat.domain.model.ChannelCategory
import de.landavel.safes.chat.domain.model.ChannelMember
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.model.ChatContact
import de.landavel.safes.chat.domain.model.CreateChannel
import de.landavel.safes.chat.domain.model.CreateGroupChannelParam
import de.landavel.safes.chat.domain.model.CreatePvChannelParam
import de.landavel.safes.chat.domain.model.FamilyExtraGroupLimit
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.domain.model.MessageParam
import de.landavel.safes.chat.domain.model.MessageType
import de.landavel.safes.chat.domain.model.PrivateChannelExist
import de.landavel.safes.chat.domain.repository.ChatRepository
import de.landavel.safes.credential.domain.repository.CredentialRepository
import de.landavel.safes.network.data.socket.SocketEventManager
import de.landavel.safes.parent.domain.repository.ParentRepository
import io.ktor.client.HttpClient
import io.ktor.client.request.setBody
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Chat data: backend calls through client, PubNub through pubnubController, and the local chat
 * database. The PubNub session runs in pubnubScope from maybeInitiatePubnub until terminatePubnub.
 */
class ChatRepositoryImpl @Inject constructor(
    private val client: HttpClient,
    internal val credentialRepository: CredentialRepository,
    internal val pubnubController: PubnubController,
    internal val parentRepository: ParentRepository,
    internal val dataStore: DataStore<Preferences>,
    private val socketEventManager: SocketEventManager,
    private val channelDao: ChannelDao,
    private val messageDao: MessageDao,
    internal val channelMemberDao: ChannelMemberDao,
    internal val workManager: WorkManager,
    internal val channelPermissionDao: ChannelPermissionDao,
) : ChatRepository {

    /**
     * True from maybeInitiatePubnub until the first PubNub token has been handled.
     */
    @Volatile
    internal var isPubnubInitializing = false

    /**
     * Holds the running session's jobs; null means no session. terminatePubnub resets it to null
     * so that a later maybeInitiatePubnub can start a fresh session.
     */
    @Volatile
    private var pubnubScope: CoroutineScope? = null

    //pubNub
    override fun maybeInitiatePubnub() {
        // One session at a time; a running session is kept.
        if (pubnubScope != null) return
        // Set before any job is launched, so the flag is already true when the first job starts
        // running.
        isPubnubInitializing = true
        // Uncaught failures of the session jobs are only printed here and are not rethrown to any
        // caller.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            println("PubnubDebug: $throwable")
        }
        // The parent is a SupervisorJob, so one failing job leaves the other nine running, while
        // cancelling the scope stops all of them together; every job runs on the IO dispatcher.
        pubnubScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler).apply {
            // The jobs are launched in this order but run concurrently, and none of them waits for
            // another to start or finish.
            launch { InitiatePubnubTokenCheck(this@ChatRepositoryImpl)() }
            launch { InitiatePubnubTokenFlow(this@ChatRepositoryImpl)() }
            launch { initiatePubnubTokenExpiry() }
            launch { InitiatePubnubInvalidationWatch(this@ChatRepositoryImpl)() }
            launch { initiatePubnubMessages() }
            launch { InitiatePubnubConnectionWatch(this@ChatRepositoryImpl)() }
            launch { initiatePubnubFcmToken() }
            launch { initiatePubnubChannelCreation() }
            launch { initiatePubnubChannelElimination() }
            launch { initiatePubnubMemberChange() }
        }
    }

    /**
     * Cancels the session jobs first, then clears the scope and the flag so a new session can
     * start. With no session running, the scope steps do nothing, but the controller is still
     * terminated.
     */
    override fun terminatePubnub() {
        pubnubScope?.cancel()
        pubnubScope = null
        isPubnubInitializing = false
        pubnubController.terminate()
    }

    /**
     * Asks the backend for a new PubNub token and only stores it; nothing is sent to PubNub here.
     */
    internal suspend fun getNewPubnubTokenAndStore() {
        val response = client.get<PubnubGenerateTokenResponse>(ChatApi.GeneratePubnubToken)
        credentialRepository.storePubnubToken(response.token)
    }

    /**
     * collect suspends until the socket stream completes or the session scope is cancelled. A
     * payload that fails to deserialize, or carries no token, is skipped without an error.
     */
    internal suspend fun observePubnubTokenInvalidation() {
        socketEventManager.pubnubTokenInvalidation.collect { value ->
            JsonUtil.deserialize<PubnubTokenStreamResponse>(value)?.token?.let {
                credentialRepository.storePubnubToken(it)
            }
        }
    }

    /**
     * Every channel-creation event goes to one ChannelCreationCollector that holds this
     * repository; the member-change and elimination observers below follow the same pattern.
     */
    internal suspend fun observePubnubChannelCreation() {
        socketEventManager.pubnubChannelCreation.collect(ChannelCreationCollector(this))
    }

    internal suspend fun observePubnubChannelElimination() {
        socketEventManager.pubnubChannelElimination.collect(ChannelEliminationCollector(this))
    }

    internal suspend fun observePubnubChannelMemberChange() {
        socketEventManager.pubnubUpdateChannelsMembers.collect(
            ObservePubnubChannelMemberChangeCollector(this)
        )
    }

    /**
     * Stores a live or just-sent message; a message from someone else also counts as unread.
     */
    internal suspend fun handleNewMessage(entity: MessageEntity) {
        // The row is inserted before the count changes, so the stored message exists by the time
        // the unread count includes it.
        messageDao.insert(entity)
        // Only Received messages raise the count; a message of any other type is stored and leaves
        // the count as it is.
        if (entity.type == MessageType.Received) {
            channelDao.increaseUnreadMessagesCount(entity.channelId)
        }
    }

    /**
     * The channel row is written first, then the channel is subscribed to and its members and size
     * are fetched. FCM registration is redone last. If getChannelInfo returns null, the member
     * step changes nothing.
     */
    internal suspend fun cacheChannelInfo(channelId: String, name: String?, avatar: String?) {
        channelDao.insert(channelId.toChannel(name, avatar))
        pubnubController.subscribeToChannel(channelId)
        fetchChannelMembersInfo(channelId)
        pubnubController.registerFcm()
    }

    override suspend fun removeFromLocalChannels(channelId: String) {
        channelDao.remove(channelId)
    }

    /**
     * Removal is split per table; together with removeFromLocalChannels, these helpers cover a
     * single channel's row, members, permissions, extra row and messages.
     */
    internal suspend fun removeFromLocalChannelMembers(channelId: String) {
        channelMemberDao.removeAllMemberOfChannel(channelId)
    }

    internal suspend fun removeFromLocalChannelAccess(channelId: String) {
        channelPermissionDao.remove(channelId)
    }

    internal suspend fun removeFromLocalChannelExtra(channelId: String) {
        channelDao.removeChannelExtra(channelId)
    }

    internal suspend fun removeMessages(channelId: String) {
        messageDao.removeAllMessages(channelId)
    }

    /**
     * Last-seen time tokens of every channel, kept for the unread counts.
     */
    internal suspend fun fetchChannelsLastSeen() {
        // Every returned time token becomes one extra row whose lastSeen holds that time. For
        // example, a response with two channels upserts two rows, and those lastSeen values are
        // later passed to PubNub in fetchChannelsUnreadMessagesCount.
        val response = client.get<ChannelsTimeTokenResponse>(ChatApi.GetTimeTokens)
        channelDao.upsertChannelExtras(
            response.toChannelsTimeToken().channelTimeTokens.map {
                ChannelExtraEntity(channelId = it.channelId, lastSeen = it.time)
            }
        )
    }

    /**
     * The family list is refreshed first; the family channels then read back from the local
     * database are the ones whose info is fetched. The school variant below works the same way.
     */
    internal suspend fun fetchFamilyChannelsNeededInfo() {
        fetchFamilyChannels()
        fetchChannelsInfo(channelDao.getChannels(ChannelCategory.Family))
    }

    internal suspend fun fetchSchoolChannelsNeededInfo() {
        fetchSchoolChannels()
        fetchChannelsInfo(channelDao.getChannels(ChannelCategory.School))
    }

    /**
     * Members and size of each channel, the other person's name and avatar for one-to-one
     * channels, then the unread counts.
     */
    private suspend fun fetchChannelsInfo(channels: List<ChannelEntity>) {
        // Channels for which PubNub returned no info are dropped by filterNotNull. When info.size
        // is null, the stored size falls back to the member count, for example 3 for three
        // members.
        pubnubController.fetchChannelsInfo(channels.map { it.id }).filterNotNull().forEach { info ->
            channelMemberDao.removeAndInsertAllMemberOfChannel(info.toChannelMemberEntity(), info.channelId)
            channelDao.updateChannelSize(info.channelId, info.size ?: info.members.size)
        }
        // Only channels with a pvChannelUserId get a name and avatar fetch; channels without one
        // are skipped.
        channels.forEach { channel ->
            channel.pvChannelUserId?.let {
                pubnubController.fetchPvChannelsNameAndAvatar(channel.id, it)
            }
        }
        // Unread counts are refreshed after members and names, once per call, for every locally
        // stored channel and not only the ones passed in.
        fetchChannelsUnreadMessagesCount()
    }

    override suspend fun fetchSchoolChannels() {
        // Without a current parent there is no id to ask for, so the list is not fetched and
        // nothing changes.
        val parentId = parentRepository.getCurrentParent()?.parentId ?: return
        pubnubController.fetchSchoolChannelList(parentId)
    }

    override suspend fun fetchFamilyChannels() {
        val parentId = parentRepository.getCurrentParent()?.parentId ?: return
        pubnubController.fetchFamilyChannelList(parentId)
    }

    /**
     * Maps the same socket stream that observePubnubTokenInvalidation collects; each collector of
     * the returned flow starts its own collection of that stream.
     */
    override fun invalidatePubnubData(): Flow<Unit> =
        InvalidatePubnubDataMapFlow(socketEventManager.pubnubTokenInvalidation)

    override suspend fun clearUnreadMessageCount(param: String) {
        // Sets the count for the given channel id to 0.
        channelDao.updateUnreadMessagesCount(param, 0)
    }

    override fun schoolChannels(): Flow<List<ChatChannel>> =
        SchoolChannelsFlow(channelDao.channels(ChannelCategory.School))

    /**
     * filterNotNull holds back emissions while the channel row is missing, so collectors only
     * receive a channel whose row currently exists.
     */
    override fun channelInfoId(channelId: String): Flow<ChatChannel> =
        ChannelInfoIdFlow(channelDao.channel(channelId).filterNotNull())

    override fun channelMembers(channelId: String): Flow<List<ChannelMember>> =
        ChannelMembersFlow(channelMemberDao.channelMembers(channelId))

    /**
     * Unread counts since the last-seen time token of each channel; 0 where none is known.
     */
    override suspend fun fetchChannelsUnreadMessagesCount() {
        // Returns without work when PubNub is not set up or no channel is stored. Each channel id
        // is paired with its lastSeen, which is null for a channel without an extra row, as in {a
        // to 123, b to null}. Only channels in the returned map get a new count; the others keep
        // their old value.
        if (!pubnubController.isPubnubInstantiated()) return
        val channels = channelDao.getChannelsWithExtra()
        if (channels.isEmpty()) return
        pubnubController.fetchChannelsUnreadMessagesCount(
            channels.associate { it.channelEntity.id to it.extra?.lastSeen }
        ).forEach { (channelId, count) ->
            channelDao.updateUnreadMessagesCount(channelId, count)
        }
    }

    override fun familyChannels(): Flow<List<ChatChannel>> =
        FamilyChannelsFlow(channelDao.channels(ChannelCategory.Family))

    override fun familyLastMessage(): Flow<List<LastMessage>> =
        FamilyLastMessagesFlow(channelDao.lastMessages(ChannelCategory.Family))

    override fun schoolLastMessage(): Flow<List<LastMessage>> =
        SchoolLastMessageFlow(channelDao.lastMessages(ChannelCategory.School))

    override suspend fun fetchChannelMembersInfo(channelId: String) {
        // A null info leaves both the members and the size unchanged; otherwise the channel's
        // member list is replaced as a whole.
        val info = pubnubController.getChannelInfo(channelId) ?: return
        channelMemberDao.removeAndInsertAllChannelMembers(info.toChannelMemberEntity(), channelId)
        channelDao.updateChannelSize(channelId, info.size ?: info.members.size)
    }

    override suspend fun fetchSchoolChannelRecentMessage() {
        fetchRecentMessages(channelDao.getSchoolChannelIds())
    }

    override suspend fun fetchFamilyChannelsRecentMessage() {
        fetchRecentMessages(channelDao.getFamilyChannelIds())
    }

    /**
     * The newest message of each channel from the PubNub history, for the channel lists.
     */
    private suspend fun fetchRecentMessages(channelIds: List<String>) {
        // Needs both a PubNub instance and a current parent, whose id is passed to
        // toMessageEntity. PNBoundedPage(null, null, 1) sets no start or end and a limit of 1, so
        // one request per channel asks only for the newest message. Messages that map to null are
        // dropped.
        if (!pubnubController.isPubnubInstantiated()) return
        val userId = parentRepository.getCurrentParent()?.parentId ?: return
        channelIds.forEach { channelId ->
            val messages = pubnubController.getAllMessages(channelId, PNBoundedPage(null, null, 1))
            messageDao.insertAll(messages.mapNotNull { it.toMessageEntity(userId, channelId) })
        }
    }

    /**
     * The remote mediator loads history from PubNub into messageDao, and the paging source only
     * reads messageDao, so the database is what the UI pages over. The factory is a lambda because
     * Paging needs a new PagingSource after every invalidation.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun chatHistory(channelId: String, userId: String): Flow<PagingData<Message>> =
        ChatHistoryFlow(
            Pager(
                config = PagingConfig(pageSize = ChatHistoryPageSize),
                remoteMediator = ConversationRemoteMediator(pubnubController, channelId, messageDao, userId),
                pagingSourceFactory = { messageDao.messages(channelId) }
            ).flow,
            this,
            channelId
        )

    override suspend fun sendMessage(message: MessageParam) {
        // When no FCM token is stored, an empty string is passed on instead of null.
        val fcmToken = SendMessageFlow(dataStore.data).firstOrNull()
        pubnubController.sendMessage(message.channelId, message.message, fcmToken.orEmpty())
    }

    override suspend fun resendMessage(item: Message) {
        val fcmToken = ResendMessageFlow(dataStore.data).firstOrNull()
        // The domain Message is converted back to an entity, so that the controller republishes
        // the stored message.
        pubnubController.resendMessage(item.toMessageEntity(), fcmToken.orEmpty())
    }

    override suspend fun sendPendingMessages() {
        // The token is read once and reused for every pending message; messages are resent one
        // after another in the order the DAO returns them.
        val fcmToken = SendPendingMessagesFlow(dataStore.data).firstOrNull()
        messageDao.getPendingMessages().forEach {
            pubnubController.resendMessage(it, fcmToken.orEmpty())
        }
    }

    override suspend fun tryToSendPendingMessages() {
        // Only enqueues the worker; the actual sending happens later in SendPendingMessagesWorker.
        SendPendingMessagesWorker.startWorker(workManager)
    }

    override suspend fun setChannelsLastSeen(channelId: String) {
        // The last-seen update for this channel is left to the worker instead of being made in
        // this call.
        SetChannelLastSeenWorker.startWorker(workManager, channelId)
    }

    /**
     * Keeps the earlier token as the old one, so its push registrations get removed.
     */
    override suspend fun registerPubnubFcm(fcmToken: String) {
        // Read before the edit, so oldToken is whatever the flow held before this call;
        // firstOrNull gives null when the flow emits nothing.
        val oldToken = RegisterPubnubFcmFlow(dataStore.data).firstOrNull()
        dataStore.edit(RegisterPubnubFcmEdit(fcmToken, oldToken))
    }

    override suspend fun unregisterPubnubFcm() {
        pubnubController.unregisterFcm()
    }

    override suspend fun deleteChatGroup(groupName: String): String =
        client.delete<DeleteGroupResponse>(ChatApi.DeleteChatGroup(groupName)).message

    /**
     * A response without a channel id gives an empty string here, whereas createPvChannel below
     * passes the id on unchanged.
     */
    override suspend fun createGroupChannel(param: CreateGroupChannelParam): String =
        client.post<CreateChannelResponse>(ChatApi.CreateChannel) {
            setBody(param.toCreateGroupChannelRequest())
        }.channelId.orEmpty()

    /**
     * The limit counts as kept only while the current number of extra groups is strictly below the
     * allowed count. For example, with 3 allowed, 2 groups gives true and 3 groups gives false.
     */
    override suspend fun getFamilyExtraGroupLimit(): FamilyExtraGroupLimit {
        val allowedGroupCount = ChatRepositoryImplGetFamilyExtraGroupLimitInlinedMap1(dataStore.data).first()
        return FamilyExtraGroupLimit(
            isWithinFamilyExtraGroupLimit = channelDao.getFamilyExtraGroupCount() < allowedGroupCount,
            allowedGroupCount = allowedGroupCount
        )
    }

    override suspend fun createPvChannel(param: CreatePvChannelParam): CreateChannel {
        val response = client.post<CreateChannelResponse>(ChatApi.CreateChannel) {
            setBody(param.toCreatePvChannelRequest())
        }
        return CreateChannel(response.channelId)
    }

    override fun canSendMessage(channelId: String): Flow<Boolean> = flow {
        // Cold flow with a single emission, computed at collection time; with no matching rule the
        // answer is false.
        emit(channelPermission(channelId)?.write ?: false)
    }

    override fun canDeleteChannel(channelId: String): Flow<Boolean> = flow {
        emit(channelPermission(channelId)?.delete ?: false)
    }

    /**
     * The token grants permissions per channel pattern; the first pattern the id matches applies.
     */
    private suspend fun channelPermission(channelId: String): ChannelPermissionEntity? =
        channelPermissionDao.getChannelRules().firstOrNull {
            // Rules are tried in DAO order. An exact string match is checked first, and only then
            // is the pattern used as a regex, so pattern "family-.*" covers id "family-42". An
            // invalid regex counts as no match instead of throwing.
            it.pattern == channelId || runCatching { Regex(it.pattern).matches(channelId) }.getOrDefault(false)
        }

    override suspend fun checkPvChannelExist(userId: String): PrivateChannelExist =
        client.get<PrivateChannelExistResponse>(ChatApi.CheckPrivateChannelIsExist(userId))
            .toPrivateChannelExist()

    override suspend fun getChatContacts(): List<ChatContact> =
        client.get<List<ChatContactResponse>>(ChatApi.ChatContacts).map { it.toChatContact() }

    /**
     * Clears all five local chat stores this repository writes: channels, channel extras, members,
     * permissions and messages.
     */
    override suspend fun removeAllData() {
        channelDao.removeAll()
        channelDao.removeAllChannelExtra()
        channelMemberDao.removeAll()
        channelPermissionDao.removeAll()
        messageDao.removeAllMessages()
    }

    override fun hasNewMessage(): Flow<Boolean> =
        HasNewMessageFlow(channelDao.unreadMessagesCounts())

    //parent name icon visit
    override suspend fun storeParentNameFirstVisit() {
        // A new transform instance is invoked on the mutable preferences inside the edit.
        dataStore.edit { StoreParentNameFirstVisitTransform()(it) }
    }

    override suspend fun parentNameSheetFirstVisit(): Boolean =
        ParentNameSheetFirstVisitFlow(dataStore.data).first()

    override suspend fun removeAllTempTokens() {
        dataStore.edit(RemoveAllTempTokensEdit())
    }

    companion object {
        /**
         * Used as the PagingConfig page size; with Paging's default initialLoadSize of three
         * pages, the first load asks for 60 messages.
         */
        private const val ChatHistoryPageSize = 20
    }
}
