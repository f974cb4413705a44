// Stand-in for PubNub Kotlin SDK 7.x App Context channel metadata.
package com.pubnub.api.models.consumer.objects.channel

class PNChannelMetadata(val id: String, val name: String? = null, val custom: Any? = null)
