// Stand-in for PubNub Kotlin SDK 7.x PNToken (access manager v3): what parseToken reads from a token.
package com.pubnub.api.models.consumer.access_manager.v3

class PNToken(
    val version: Int,
    val timestamp: Long,
    val ttl: Long,
    val authorizedUUID: String?,
    val resources: PNTokenResources,
    val patterns: PNTokenResources
) {
    class PNTokenResources(val channels: Map<String, PNResourcePermissions> = emptyMap())

    data class PNResourcePermissions(
        val read: Boolean = false,
        val write: Boolean = false,
        val manage: Boolean = false,
        val delete: Boolean = false,
        val get: Boolean = false,
        val update: Boolean = false,
        val join: Boolean = false
    )
}
