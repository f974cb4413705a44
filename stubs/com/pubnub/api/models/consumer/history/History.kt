// Stand-in for PubNub Kotlin SDK 7.x history models: fetched messages and message counts.
package com.pubnub.api.models.consumer.history

import com.google.gson.JsonElement

class PNFetchMessageItem(
    val uuid: String?,
    val message: JsonElement,
    val meta: JsonElement?,
    val timetoken: Long
)

class PNFetchMessagesResult(val channels: Map<String, List<PNFetchMessageItem>>)

class PNMessageCountResult(val channels: Map<String, Long>)
