/*
 * Gathers the chat use cases into one injectable object, so a caller can take a single dependency
 * and reach each use case through a property named after it. The class holds no state and runs no
 * logic of its own. It neither orders nor combines calls, so any order the use cases need is left
 * to the caller. It also adds no checks between use cases, for example between the access and
 * permission queries and the sending or deleting ones.
 */
package de.landavel.safes.chat.domain.usecase.interactor

import de.landavel.safes.chat.domain.usecase.CanDeleteChannel
import de.landavel.safes.chat.domain.usecase.CanSendMessage
import de.landavel.safes.chat.domain.usecase.ChannelInfoById
import de.landavel.safes.chat.domain.usecase.ChannelMembers
import de.landavel.safes.chat.domain.usecase.ChannelsAccessType
import de.landavel.safes.chat.domain.usecase.ChatHistory
import de.landavel.safes.chat.domain.usecase.ClearUnreadMessageCount
import de.landavel.safes.chat.domain.usecase.CreateGroupChatChannel
import de.landavel.safes.chat.domain.usecase.CreatePvChatChannel
import de.landavel.safes.chat.domain.usecase.DeleteChatGroup
import de.landavel.safes.chat.domain.usecase.FamilyChannels
import de.landavel.safes.chat.domain.usecase.FamilyLastMessages
import de.landavel.safes.chat.domain.usecase.FetchChannelMembersInfo
import de.landavel.safes.chat.domain.usecase.FetchChannelsUnreadMessagesCount
import de.landavel.safes.chat.domain.usecase.FetchFamilyChannelsRecentMessage
import de.landavel.safes.chat.domain.usecase.FetchSchoolChannelRecentMessage
import de.landavel.safes.chat.domain.usecase.GetChatContacts
import de.landavel.safes.chat.domain.usecase.GetIsWithinFamilyExtraGroupLimit
import de.landavel.safes.chat.domain.usecase.HasNewMessage
import de.landavel.safes.chat.domain.usecase.MaybeInitializePubnub
import de.landavel.safes.chat.domain.usecase.MessagingAccess
import de.landavel.safes.chat.domain.usecase.ResendMessage
import de.landavel.safes.chat.domain.usecase.SchoolChannels
import de.landavel.safes.chat.domain.usecase.SchoolLastMessages
import de.landavel.safes.chat.domain.usecase.SendMessage
import de.landavel.safes.chat.domain.usecase.SetChannelsLastSeen
import de.landavel.safes.chat.domain.usecase.ShouldBeShownGetParentNameSheet
import de.landavel.safes.chat.domain.usecase.StoreParentNameVisited

import javax.inject.Inject

class ChatInteractor @Inject constructor(
    val getChatContacts: GetChatContacts,
    val createGroupChatChannel: CreateGroupChatChannel,
    val createPvChatChannel: CreatePvChatChannel,
    val familyChannels: FamilyChannels,
    val schoolChannels: SchoolChannels,
    val chatHistory: ChatHistory,
    val sendMessage: SendMessage,
    val resendMessage: ResendMessage,
    val shouldBeShownGetParentNameSheet: ShouldBeShownGetParentNameSheet,
    val storeParentNameVisited: StoreParentNameVisited,
    val setChannelsLastSeen: SetChannelsLastSeen,
    val fetchChannelsUnreadMessagesCount: FetchChannelsUnreadMessagesCount,
    val familyLastMessages: FamilyLastMessages,
    val schoolLastMessages: SchoolLastMessages,
    val clearUnreadMessageCount: ClearUnreadMessageCount,
    val hasNewMessage: HasNewMessage,
    val fetchFamilyChannelsRecentMessage: FetchFamilyChannelsRecentMessage,
    val fetchSchoolChannelsRecentMessage: FetchSchoolChannelRecentMessage,
    val channelInfoById: ChannelInfoById,
    val maybeInitializePubnub: MaybeInitializePubnub,
    val deleteChatGroup: DeleteChatGroup,
    val channelMembers: ChannelMembers,
    val canSendMessage: CanSendMessage,
    val canDeleteChannel: CanDeleteChannel,
    val channelsAccessType: ChannelsAccessType,
    val messagingAccess: MessagingAccess,
    val fetchChannelMembersInfo: FetchChannelMembersInfo,
    val getIsWithinFamilyExtraGroupLimit: GetIsWithinFamilyExtraGroupLimit
)
