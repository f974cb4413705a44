/*
 * Holds relative endpoint paths under parent/messaging as constants, while the two functions build
 * paths by appending a user or channel id.
 */
package de.landavel.safes.chat.data.remote

object ChatApi {
    const val GetTimeTokens = "parent/messaging/channel/time_token"
    /**
     * Same string as GetTimeTokens, so reading and setting time tokens go to one path.
     */
    const val SetTimeToken = "parent/messaging/channel/time_token"
    const val GeneratePubnubToken = "parent/messaging/generate-token"
    const val CreateChannel = "parent/messaging/start-new-chat"
    const val ChatContacts = "parent/messaging/list-family-members"
    fun CheckPrivateChannelIsExist(userId: String) = "parent/messaging/check-channel-exist/private/${userId}"
    fun DeleteChatGroup(channelId: String) = "parent/messaging/delete/${channelId}"
}
