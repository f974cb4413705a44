// Stand-in for PubNub Kotlin SDK 7.x consumer models: request status, publish result, bounded history page.
package com.pubnub.api.models.consumer

/** statusCode is HTTP-like: 200 ok, 400 bad request, 403 access denied, 404 not found. */
class PNStatus(
    val error: Boolean,
    val statusCode: Int,
    val affectedChannels: List<String> = emptyList(),
    val errorMessage: String? = null
)

class PNPublishResult(val timetoken: Long)

/** History page: messages older than start (exclusive), not older than end (inclusive), at most limit. */
data class PNBoundedPage(val start: Long? = null, val end: Long? = null, val limit: Int? = null)
