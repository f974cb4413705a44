// Stand-in for PubNub Kotlin SDK 7.x App Context user (UUID) metadata and its result.
package com.pubnub.api.models.consumer.objects.uuid

class PNUUIDMetadata(val id: String, val name: String? = null, val custom: Any? = null)

class PNUUIDMetadataResult(val status: Int, val data: PNUUIDMetadata?)
