// Stand-in for PubNub Kotlin SDK 7.x PushPayloadHelper: builds a publish message carrying an FCM payload.
package com.pubnub.api.models.consumer.push.payload

class PushPayloadHelper {
    var fcmPayload: FCMPayload? = null
    var commonPayload: Map<String, Any>? = null

    /** The FCM part: the `data` block plus custom keys (e.g. pn_exceptions) beside it. */
    class FCMPayload {
        var data: Map<String, Any>? = null
        var custom: Map<String, Any>? = null

        fun toMap(): Map<String, Any> = buildMap {
            data?.let { put("data", it) }
            custom?.let { putAll(it) }
        }
    }

    /** The message to publish: the common keys plus `pn_gcm` with the FCM payload. */
    fun build(): Map<String, Any> = buildMap {
        commonPayload?.let { putAll(it) }
        fcmPayload?.let { put("pn_gcm", it.toMap()) }
    }
}
