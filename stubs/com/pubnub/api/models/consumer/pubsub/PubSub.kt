// Stand-in for PubNub Kotlin SDK 7.x subscribe results: live messages and presence events.
package com.pubnub.api.models.consumer.pubsub

import com.google.gson.JsonElement

class PNMessageResult(
    val message: JsonElement,
    val channel: String,
    val subscription: String?,
    val timetoken: Long?,
    val userMetadata: JsonElement?,
    val publisher: String?
)

class PNPresenceEventResult(val event: String?, val uuid: String?, val channel: String?)
