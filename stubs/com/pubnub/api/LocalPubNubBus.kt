// In-process message bus behind the PubNub stand-in (stands in for the PubNub network): channels with
// their stored history, memberships, App Context metadata and push registrations of all clients of the process.
package com.pubnub.api

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pubnub.api.enums.PNPushEnvironment
import com.pubnub.api.enums.PNPushType
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.access_manager.v3.PNToken
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import java.util.Base64
import java.util.concurrent.Executors

/**
 * Token format (what the backend's `parent/messaging/generate-token` hands out): Base64 (standard or
 * URL-safe, padding optional) of a JSON object, or that JSON itself:
 * `{"uuid": "<authorized user id>", "timestamp": <issued, epoch seconds>, "ttl": <minutes, 0 = no expiry>,
 *   "channels": {"<channel id>": {"read": true, "write": true, "get": true, "update": true, "join": true,
 *   "manage": false, "delete": false}, ...}, "patterns": {"<channel id regex>": {...same flags...}}}`.
 * Missing flags are false. `channels` are the user's memberships (set when a client calls setToken) and
 * grant exactly those channels; `patterns` grant every channel id the regex matches in full.
 */
object LocalPubNubBus {
    class Metadata(val name: String?, val custom: Any?)

    private class Stored(val timetoken: Long, val publisher: String, val message: JsonElement)

    /** A custom data map that prints itself as JSON. */
    private class JsonMap(map: Map<*, *>) : LinkedHashMap<Any?, Any?>(map) {
        override fun toString(): String = Gson().toJson(this)
    }

    private val executor = Executors.newSingleThreadExecutor { Thread(it, "pubnub-local-bus").apply { isDaemon = true } }
    private val history = HashMap<String, MutableList<Stored>>()
    private val subscriptions = HashMap<PubNub, MutableSet<String>>()
    private val members = LinkedHashMap<String, MutableSet<String>>()
    private val uuids = HashMap<String, Metadata>()
    private val channels = HashMap<String, Metadata>()
    private val push = HashMap<String, MutableSet<String>>()
    private var lastTimetoken = 0L

    /** Forgets every channel, message, membership, metadata and push registration (between test runs). */
    @Synchronized
    fun reset() {
        listOf(history, subscriptions, members, uuids, channels, push).forEach { it.clear() }
    }

    /** Channels the device token is registered on for pushes. */
    @Synchronized
    fun pushChannels(deviceToken: String, pushType: PNPushType = PNPushType.FCM,
                     environment: PNPushEnvironment = PNPushEnvironment.PRODUCTION): Set<String> =
        push["$pushType/$environment/$deviceToken"].orEmpty().toSet()

    internal fun execute(task: () -> Unit) = executor.execute(task)

    internal fun parseToken(token: String): PNToken = try {
        val json = if (token.trimStart().startsWith("{")) token else token.trim().replace('-', '+').replace('_', '/')
            .let { String(Base64.getDecoder().decode(it + "=".repeat((4 - it.length % 4) % 4))) }
        val o = JsonParser.parseString(json).asJsonObject
        fun grants(key: String) = PNToken.PNTokenResources(o.getAsJsonObject(key)?.entrySet()?.associate { (id, p) ->
            fun flag(name: String) = (p as JsonObject)[name]?.asBoolean ?: false
            id to PNToken.PNResourcePermissions(flag("read"), flag("write"), flag("manage"), flag("delete"),
                flag("get"), flag("update"), flag("join"))
        }.orEmpty())
        PNToken(2, o["timestamp"]?.asLong ?: 0L, o["ttl"]?.asLong ?: 0L, o["uuid"]?.asString, grants("channels"), grants("patterns"))
    } catch (e: Exception) {
        throw PubNubException(400, "Invalid token: ${e.message}")
    }

    /** The user's memberships become the granted channels (setChannelMembers adds more later). */
    @Synchronized
    internal fun grant(uuid: String, granted: Collection<String>) {
        members.values.forEach { it.remove(uuid) }
        granted.forEach { addMember(it, uuid) }
    }

    @Synchronized
    internal fun addMember(channel: String, uuid: String) {
        members.getOrPut(channel) { LinkedHashSet() } += uuid
    }

    @Synchronized
    internal fun channelsOf(uuid: String) = members.filterValues { uuid in it }.keys.toList()

    @Synchronized
    internal fun membersOf(channel: String) = members[channel].orEmpty().toList()

    @Synchronized
    internal fun setUUIDMetadata(uuid: String, name: String?, custom: Any?) {
        uuids[uuid] = Metadata(name ?: uuids[uuid]?.name, custom?.let(::jsonMap) ?: uuids[uuid]?.custom)
    }

    @Synchronized
    internal fun setChannelMetadata(channel: String, name: String?, custom: Any?) {
        channels[channel] = Metadata(name ?: channels[channel]?.name, custom?.let(::jsonMap) ?: channels[channel]?.custom)
    }

    @Synchronized
    internal fun uuidMetadata(uuid: String) = uuids[uuid]

    @Synchronized
    internal fun channelMetadata(channel: String) = channels[channel]

    private fun jsonMap(custom: Any) = JsonMap(Gson().run { fromJson(toJsonTree(custom), Map::class.java) })

    /** Stores the message (if asked) and hands it to every client subscribed to the channel; returns its timetoken. */
    @Synchronized
    internal fun publish(channel: String, publisher: String, message: JsonElement, store: Boolean): Long {
        val timetoken = maxOf(System.currentTimeMillis() * 10_000, lastTimetoken + 1).also { lastTimetoken = it }
        if (store) history.getOrPut(channel) { mutableListOf() } += Stored(timetoken, publisher, message)
        val result = PNMessageResult(message, channel, null, timetoken, null, publisher)
        subscriptions.filterValues { channel in it }.keys.forEach { client -> execute { client.deliver(result) } }
        return timetoken
    }

    /** Newest `limit` (at most 100) stored messages older than `start` and not older than `end`, oldest first. */
    @Synchronized
    internal fun history(channel: String, page: PNBoundedPage) = history[channel].orEmpty()
        .filter { (page.start == null || it.timetoken < page.start) && (page.end == null || it.timetoken >= page.end) }
        .takeLast((page.limit ?: 100).coerceAtMost(100))
        .map { PNFetchMessageItem(it.publisher, it.message, null, it.timetoken) }

    @Synchronized
    internal fun countSince(channel: String, timetoken: Long) =
        history[channel].orEmpty().count { it.timetoken > timetoken }.toLong()

    @Synchronized
    internal fun subscriptionsOf(client: PubNub): Set<String> = subscriptions[client].orEmpty().toSet()

    @Synchronized
    internal fun join(client: PubNub, joined: Set<String>) {
        subscriptions.getOrPut(client) { LinkedHashSet() } += joined
    }

    @Synchronized
    internal fun leave(client: PubNub, left: Set<String>) {
        subscriptions[client]?.let { it -= left; if (it.isEmpty()) subscriptions.remove(client) }
    }

    /** Delivers the stored messages of the channels published after the timetoken (subscribe with a timetoken). */
    @Synchronized
    internal fun catchUp(client: PubNub, caughtUp: Collection<String>, timetoken: Long) = caughtUp.forEach { channel ->
        history[channel].orEmpty().filter { it.timetoken > timetoken }.forEach {
            val result = PNMessageResult(it.message, channel, null, it.timetoken, null, it.publisher)
            execute { client.deliver(result) }
        }
    }

    @Synchronized
    internal fun addPush(type: PNPushType, environment: PNPushEnvironment, deviceToken: String, added: List<String>) {
        push.getOrPut("$type/$environment/$deviceToken") { LinkedHashSet() } += added
    }

    @Synchronized
    internal fun removePush(type: PNPushType, environment: PNPushEnvironment, deviceToken: String) {
        push.remove("$type/$environment/$deviceToken")
    }
}
