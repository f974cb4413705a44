/*
 * Converts between PubNub SDK objects, backend request and response models, local storage entities
 * and domain models for the chat feature. A channel's kind is read from its id through private
 * helpers, which look for "_gp_" and "family" anywhere in the id and "_df" or "_an" at its end.
 * Fetched history items and live messages both go through the same steps: parse the JSON payload,
 * take its "actual_message" text, and hash the millisecond time with the sender into an id. Stored
 * entities then become domain objects with formatted times and day headers. Outgoing creation
 * params become requests with roles written as "child" or "parent".
 */
package de.landavel.safes.chat.data.repository.mapper

import com.pubnub.api.models.consumer.access_manager.v3.PNToken
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.objects.membership.PNChannelMembership
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import de.landavel.safes.base.date.util.DateFormat
import de.landavel.safes.base.date.util.DateUtil
import de.landavel.safes.base.date.util.TimeFormat
import de.landavel.safes.base.util.JsonUtil
import de.landavel.safes.chat.data.local.model.ChannelEntity
import de.landavel.safes.chat.data.local.model.ChannelMemberEntity
import de.landavel.safes.chat.data.local.model.ChannelPermissionEntity
import de.landavel.safes.chat.data.local.model.LastMessageEntity
import de.landavel.safes.chat.data.local.model.MessageEntity
import de.landavel.safes.chat.data.remote.model.ChannelMetaDataResponse
import de.landavel.safes.chat.data.remote.model.ChannelTimeTokenResponse
import de.landavel.safes.chat.data.remote.model.ChannelsTimeTokenResponse
import de.landavel.safes.chat.data.remote.model.ChatContactResponse
import de.landavel.safes.chat.data.remote.model.CreateChatMemberRequest
import de.landavel.safes.chat.data.remote.model.CreateGroupChannelRequest
import de.landavel.safes.chat.data.remote.model.CreatePvChannelRequest
import de.landavel.safes.chat.data.remote.model.LastMessage
import de.landavel.safes.chat.data.remote.model.PrivateChannelExistResponse
import de.landavel.safes.chat.data.remote.model.PubnubChannelInfo
import de.landavel.safes.chat.data.remote.model.SetChannelLastSeenRequest
import de.landavel.safes.chat.data.util.PubnubTimeUtil
import de.landavel.safes.chat.domain.model.ChannelCategory
import de.landavel.safes.chat.domain.model.ChannelMember
import de.landavel.safes.chat.domain.model.ChannelTimeToken
import de.landavel.safes.chat.domain.model.ChannelType
import de.landavel.safes.chat.domain.model.ChannelsTimeToken
import de.landavel.safes.chat.domain.model.ChatChannel
import de.landavel.safes.chat.domain.model.ChatContact
import de.landavel.safes.chat.domain.model.CreateChannel
import de.landavel.safes.chat.domain.model.CreateGroupChannelParam
import de.landavel.safes.chat.domain.model.CreatePvChannelParam
import de.landavel.safes.chat.domain.model.MemberRole
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.domain.model.MessageStatus
import de.landavel.safes.chat.domain.model.MessageType
import de.landavel.safes.chat.domain.model.PrivateChannelExist
import de.landavel.safes.security.hash.HashUtil.toMD5

/**
 * Any role string other than "child" or "parent", including null, falls back to Child, so
 * "teacher" maps to MemberRole.Child.
 */
internal fun ChatContactResponse.toChatContact(): ChatContact {
	return ChatContact(
		id = id,
		avatar = avatar,
		name = name,
		role = when (role) {
			"child" -> MemberRole.Child
			"parent" -> MemberRole.Parent
			else -> MemberRole.Child
		}
	)
}

/**
 * Returns null when the membership has no channel id; uuid is the current user. Group ids take
 * name and avatar straight from the custom map, while other ids parse custom's string form as
 * ChannelMetaDataResponse to find the other member.
 */
internal fun PNChannelMembership.toChannelEntity(uuid: String?): ChannelEntity? {
	return if (this.channel?.id == null)
		null
	else if (this.channel?.id.groupChannel()) {
		// custom is cast, not parsed, so a custom value that is not a map leaves metadata null and
		// yields name "-" with no avatar.
		val metaData = this.channel?.custom as? Map<*, *>
		val channelName = metaData?.get("name")?.toString()
		ChannelEntity(
			id = this.channel?.id ?: return null,
			channelName = if (channelName.isNullOrEmpty())
				"-"
			else
				channelName,
			avatar = metaData?.get("avatar")?.toString(),
			isGroup = this.channel?.id.groupChannel(),
			channelCategory = if (this.channel?.id.familyChannel())
				ChannelCategory.Family
			else
				ChannelCategory.School,
			isDefaultGroup = this.channel?.id.defaultChannel()
		)
	} else runCatching {
		// A parse failure is caught by runCatching and becomes null metadata, so the entity is
		// still built but pvChannelUserId stays null.
		JsonUtil.gson.fromJson(
			this.channel?.custom.toString(),
			ChannelMetaDataResponse::class.java
		)
	}
		.getOrNull()
		.let { channelMetaData ->
			val id = this.channel?.id
			// This branch always stores the name "-", and isGroup is false here because group ids
			// took the branch above.
			ChannelEntity(
				id = id ?: return null,
				channelName = "-",
				isGroup = id.groupChannel(),
				channelCategory = if (id.familyChannel())
					ChannelCategory.Family
				else
					ChannelCategory.School,
				isDefaultGroup = id.defaultChannel(),
				// In a one-to-one channel the other member is the one that is not the current user
				pvChannelUserId = channelMetaData?.members?.filter { it != uuid }
					?.firstOrNull()
			)
		}
}

// The kind of a channel is encoded in its id
private fun String?.groupChannel(): Boolean {
	// Matching ignores case, and a null id is never a group, so "abc_GP_family_df" counts as a
	// group, family and default channel.
	return this?.lowercase()?.contains("_gp_") == true
}


/**
 * Callers treat every id without "family" as a School channel.
 */
private fun String?.familyChannel(): Boolean {
	return this?.lowercase()?.contains("family") == true
}

private fun String?.defaultChannel(): Boolean {
	return this?.lowercase()?.endsWith("_df") == true
}

/**
 * Only toChatChannel uses this, to rank Announcement ahead of Group.
 */
private fun String?.announcementChannel(): Boolean {
	return this?.lowercase()?.endsWith("_an") == true
}

/**
 * Builds one member row per member that has a uuid id; members without one are skipped.
 */
internal fun PubnubChannelInfo.toChannelMemberEntity(): List<ChannelMemberEntity> {
	val list = mutableListOf<ChannelMemberEntity>()
	this.members.forEach { member ->
		val id = member.uuid?.id ?: return@forEach
		// Name and avatar come from the uuid's custom map; a missing or empty name becomes "-",
		// and a missing role is read as "parent".
		val metadata = member.uuid?.custom as? Map<*, *>
		val name = metadata?.get("name")?.toString()
		// The row id is the MD5 of "channelId-userId", so mapping the same member of the same
		// channel again gives the same id.
		val channelAB = "$channelId-$id".toMD5()
		list += ChannelMemberEntity(
			id = channelAB,
			userId = id,
			channelId = channelId,
			name = if (name.isNullOrEmpty()) "-" else name,
			avatar = metadata?.get("avatar")?.toString(),
			role = MemberRole.getType(metadata?.get("role")?.toString() ?: "parent"),
			channelCategory = if (channelId.familyChannel())
				ChannelCategory.Family
			else
				ChannelCategory.School
		)
	}
	return list
}

internal fun ChannelEntity.toChatChannel(): ChatChannel {
	return ChatChannel(
		id = id,
		avatar = avatar,
		name = channelName,
		unreadMessages = unreadMessagesCount,
		isDeleted = isDeleted,
		type = when (id.announcementChannel()) {
			// The announcement suffix is checked first, so "x_gp_an" is Announcement, not Group;
			// an id with neither "_an" nor "_gp_" is OneToOne.
			true -> ChannelType.Announcement
			false -> when (id.groupChannel()) {
				true -> ChannelType.Group
				false -> ChannelType.OneToOne
			}
		},
		isDefaultGroup = isDefaultGroup,
		size = size,
	)
}


/**
 * Maps one history item, returning null when the payload does not parse into a Map or the sender
 * uuid is missing.
 */
internal fun PNFetchMessageItem.toMessageEntity(
	userId: String?,
	channelId: String
): MessageEntity? {
	val messageData = runCatching {
		JsonUtil.gson.fromJson(this.message, Map::class.java)
	}.getOrNull() ?: return null

	val senderId = this.uuid ?: return null

	val time = PubnubTimeUtil.timeTokenToMillis(this.timetoken)
	// Both message mappers hash the same millisecond time and sender, so one message seen in
	// history and live gets the same id.
	val messageId = "$time-$senderId".toMD5()

	// A payload without "actual_message" gives empty text rather than null.
	val message = messageData["actual_message"]?.toString().orEmpty()

	return MessageEntity(
		id = messageId,
		message = message,
		time = time,
		timeToken = this.timetoken,
		type = when (senderId == userId) {
			// A message counts as sent only when its sender equals userId; a null userId makes
			// every message Received.
			true -> MessageType.Send
			false -> MessageType.Received
		},
		status = MessageStatus.Sent,
		senderId = senderId,
		channelId = channelId
	)
}

/**
 * Maps a live message the same way as a history item, reading the sender from publisher.
 */
internal fun PNMessageResult.toMessageEntity(
	userId: String?,
	channelId: String
): MessageEntity? {
	val messageData = runCatching {
		JsonUtil.gson.fromJson(this.message, Map::class.java)
	}.getOrNull() ?: return null

	val senderId = this.publisher ?: return null

	// A live message without a timetoken is dropped here by the early return.
	val timeToken = PubnubTimeUtil.timeTokenToMillis(this.timetoken ?: return null)
	val messageId = "$timeToken-${senderId}".toMD5()

	val message = messageData["actual_message"]?.toString().orEmpty()

	return MessageEntity(
		id = messageId,
		message = message,
		time = timeToken,
		timeToken = this.timetoken ?: 0L,
		type = when (senderId == userId) {
			true -> MessageType.Send
			false -> MessageType.Received
		},
		status = MessageStatus.Sent,
		senderId = senderId,
		channelId = channelId
	)
}

/**
 * time becomes a month-day plus hour-minute string from the stored millis, and header is the
 * relative day label used to group messages.
 */
internal fun MessageEntity.toMessage(senderAvatar: String?, senderName: String?): Message {
	return Message(
		id = id,
		message = message,
		time = DateUtil.parseUnixDateTime(
			this.time,
			DateFormat.MonthDay,
			TimeFormat.HourMinuet
		).time.orEmpty(),
		timeToken = timeToken,
		type = type,
		status = status,
		channelId = channelId,
		header = getHeader(this.time),
		senderId = senderId,
		senderName = senderName,
		senderAvatar = senderAvatar
	)
}

private fun getHeader(timestampMillis: Long): String {
	return DateUtil.relativeChatDay(timestampMillis)
}

/**
 * A null result from parseRelativeDate becomes an empty string.
 */
internal fun LastMessageEntity.toLastMessage(): LastMessage {
	return LastMessage(
		channelId = channelId,
		lastMessage = message,
		time = DateUtil.parseRelativeDate(time).orEmpty()
	)
}

/**
 * The role when has no else, so adding a MemberRole case stops this and toCreatePvChannelRequest
 * from compiling until both map it.
 */
internal fun CreateGroupChannelParam.toCreateGroupChannelRequest(): CreateGroupChannelRequest {
	val memberList = this.memberList.map { member ->
		CreateChatMemberRequest(
			id = member.id,
			role = when (member.role) {
				MemberRole.Child -> "child"
				MemberRole.Parent -> "parent"
			}
		)
	}

	return CreateGroupChannelRequest(
		chatName = this.chatName,
		members = memberList,
		chatType = "group"
	)
}

/**
 * Only the chosen contact is listed as a member, with chatType "pv" in place of "group".
 */
internal fun CreatePvChannelParam.toCreatePvChannelRequest(): CreatePvChannelRequest {
	val memberList = listOf(
		CreateChatMemberRequest(
			id = this.contact.id,
			role = when (this.contact.role) {
				MemberRole.Child -> "child"
				MemberRole.Parent -> "parent"
			}
		)
	)

	return CreatePvChannelRequest(
		members = memberList,
		chatType = "pv"
	)
}

internal fun ChannelMemberEntity.toChannelMember(): ChannelMember {
	return ChannelMember(
		name = this.name,
		avatar = this.avatar,
		role = this.role
	)
}

/**
 * time is recomputed from timeToken, because Message.time holds only the formatted display string.
 */
internal fun Message.toMessageEntity(): MessageEntity {
	return MessageEntity(
		id = this.id,
		message = this.message,
		time = PubnubTimeUtil.timeTokenToMillis(this.timeToken),
		timeToken = this.timeToken,
		type = this.type,
		status = this.status,
		senderId = this.senderId,
		channelId = this.channelId
	)
}

/**
 * The resource pattern is both the stored pattern and, hashed with MD5, the row id, so each
 * pattern maps to one row.
 */
internal fun Pair<String, PNToken.PNResourcePermissions>.toChannelRule(): ChannelPermissionEntity {
	return ChannelPermissionEntity(
		id = this.first.toMD5(),
		pattern = this.first,
		read = this.second.read,
		write = this.second.write,
		delete = this.second.delete,
		get = this.second.get,
		update = this.second.update,
		join = this.second.join,
		manage = this.second.manage
	)
}

/**
 * A null name becomes "-", but an empty name is kept as it is, unlike in toChannelEntity.
 */
internal fun String.toChannel(name: String?, avatar: String?): ChannelEntity {
	return ChannelEntity(
		id = this,
		channelName = name ?: "-",
		avatar = avatar,
		isGroup = this.groupChannel(),
		channelCategory = if (this.familyChannel())
			ChannelCategory.Family
		else
			ChannelCategory.School,
		isDefaultGroup = this.defaultChannel(),
	)
}

internal fun PrivateChannelExistResponse.toPrivateChannelExist(): PrivateChannelExist {
	return PrivateChannelExist(
		isChannelExist = this.isChannelExist,
		channelId = this.channelId
	)
}

internal fun String.toCreateChannel(): CreateChannel {
	return CreateChannel(channelId = this)
}

/**
 * currentTime is passed through unchanged as the last-seen time.
 */
internal fun String.toSetChannelLastSeenRequest(currentTime: Long): SetChannelLastSeenRequest {
	return SetChannelLastSeenRequest(
		channelId = this,
		time = currentTime
	)
}

internal fun ChannelTimeTokenResponse.toChannelTimeTokens(): ChannelTimeToken {
	return ChannelTimeToken(
		channelId = this.channelId,
		time = this.time,
	)
}

/**
 * Each per-channel entry is mapped in list order.
 */
internal fun ChannelsTimeTokenResponse.toChannelsTimeToken(): ChannelsTimeToken {
	return ChannelsTimeToken(
		channelTimeTokens = this.timeTokens.map { it.toChannelTimeTokens() }
	)
}
