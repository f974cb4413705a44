// Stand-in for PubNub Kotlin SDK 7.x App Context channel members.
package com.pubnub.api.models.consumer.objects.member

import com.pubnub.api.models.consumer.objects.uuid.PNUUIDMetadata

enum class PNUUIDDetailsLevel { UUID, UUID_WITH_CUSTOM }

class PNMember(val uuid: PNUUIDMetadata?, val custom: Any? = null)

class PNMemberArrayResult(val status: Int, val data: Collection<PNMember>, val totalCount: Int?)
