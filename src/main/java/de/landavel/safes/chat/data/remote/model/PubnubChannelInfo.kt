/*
 * Groups a channel id, a size that may be null, and a mutable list of PubNub members.
 */
package de.landavel.safes.chat.data.remote.model

import com.pubnub.api.models.consumer.objects.member.PNMember

data class PubnubChannelInfo(
    val channelId: String,
    val size: Int?,
    val members: MutableList<PNMember>
)
