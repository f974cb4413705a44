// Stand-in for PubNub Kotlin SDK 7.x App Context memberships (the channels of a user).
package com.pubnub.api.models.consumer.objects.membership

import com.pubnub.api.models.consumer.objects.channel.PNChannelMetadata

enum class PNChannelDetailsLevel { CHANNEL, CHANNEL_WITH_CUSTOM }

class PNChannelMembership(val channel: PNChannelMetadata?, val custom: Any? = null)

class PNChannelMembershipArrayResult(val status: Int, val data: Collection<PNChannelMembership>, val totalCount: Int?)
