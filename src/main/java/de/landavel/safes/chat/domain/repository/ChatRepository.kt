/*
 * Declares the chat data contract. Suspend fetch methods refresh school and family channels,
 * members, recent messages and unread counts, and return nothing, while Flow-returning methods
 * expose data for observation. Sending, resending and pending messages, push-token registration,
 * channel creation and deletion, and first-visit flags are also declared here.
 */
package de.landavel.safes.chat.domain.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.paging.PagingData
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.domain.model.ChannelMember
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.model.ChatContact
import de.landavel.safes.chat.domain.model.CreateChannel
import de.landavel.safes.chat.domain.model.CreateGroupChannelParam
import de.landavel.safes.chat.domain.model.CreatePvChannelParam
import de.landavel.safes.chat.domain.model.FamilyExtraGroupLimit
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.domain.model.MessageParam
import de.landavel.safes.chat.domain.model.PrivateChannelExist
import kotlinx.coroutines.flow.Flow

interface ChatRepository {

    suspend fun fetchSchoolChannels()
    suspend fun fetchFamilyChannels()
    fun invalidatePubnubData() : Flow<Unit>
    suspend fun clearUnreadMessageCount(param: String)
    fun schoolChannels() : Flow<List<ChatChannel>>
    fun channelInfoId(channelId: String) : Flow<ChatChannel>
    fun channelMembers(channelId: String) : Flow<List<ChannelMember>>
    suspend fun fetchChannelsUnreadMessagesCount()
    fun familyChannels() : Flow<List<ChatChannel>>
    fun familyLastMessage() : Flow<List<LastMessage>>
    fun schoolLastMessage() : Flow<List<LastMessage>>
    suspend fun fetchChannelMembersInfo(channelId: String)
    suspend fun fetchSchoolChannelRecentMessage()
    suspend fun fetchFamilyChannelsRecentMessage()
    /**
     * History arrives as PagingData, loaded page by page as the collector consumes it; a user id
     * is required alongside the channel id.
     */
    fun chatHistory(channelId: String, userId: String): Flow<PagingData<Message>>
    suspend fun sendMessage(message: MessageParam)
    suspend fun setChannelsLastSeen(channelId: String)
    suspend fun registerPubnubFcm(fcmToken: String)
    suspend fun unregisterPubnubFcm()
    /**
     * Takes a group name rather than a channel id and reports its result as a plain String.
     */
    suspend fun deleteChatGroup(groupName: String) : String
    suspend fun createGroupChannel(param: CreateGroupChannelParam) : String
    suspend fun getFamilyExtraGroupLimit() : FamilyExtraGroupLimit
    /**
     * Unlike createGroupChannel, which returns a String, this returns a CreateChannel model.
     */
    suspend fun createPvChannel(param: CreatePvChannelParam) : CreateChannel
    suspend fun removeFromLocalChannels(channelId: String)
    fun canSendMessage(channelId: String) : Flow<Boolean>
    fun canDeleteChannel(channelId: String) : Flow<Boolean>
    /**
     * Looked up by the other user's id; the returned channelId is nullable.
     */
    suspend fun checkPvChannelExist(userId: String) : PrivateChannelExist
    suspend fun getChatContacts(): List<ChatContact>
    suspend fun resendMessage(item: Message)
    suspend fun removeAllData()
    suspend fun tryToSendPendingMessages()
    fun hasNewMessage(): Flow<Boolean>

    //pubNub
    fun terminatePubnub()
    fun maybeInitiatePubnub()
    suspend fun sendPendingMessages()




    //parent name icon visit
    suspend fun storeParentNameFirstVisit()
    /**
     * Read counterpart of storeParentNameFirstVisit.
     */
    suspend fun parentNameSheetFirstVisit(): Boolean

    suspend fun removeAllTempTokens()


    /**
     * Preference keys live in the companion, so implementations and callers read and write the
     * same DataStore names.
     */
    companion object {
        // Shared
        val parentNameVisitPreferenceKey = booleanPreferencesKey(name = "parent_name_first_visit")
        // The old and current FCM tokens are kept under separate keys, so the previous token is
        // still available after the token changes.
        val tempPubnubOldFcmToken = stringPreferencesKey(name = "pubnub_old_fcm_token")
        val tempPubnubCurrentFcmToken = stringPreferencesKey(name = "pubnub_current_fcm_token")
        val chatAnnouncementPreferenceKey = booleanPreferencesKey("chat_announcement_state")
    }
}
