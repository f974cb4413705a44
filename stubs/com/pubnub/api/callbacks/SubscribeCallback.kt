// Stand-in for PubNub Kotlin SDK 7.x SubscribeCallback: the listener a client hands subscribe statuses,
// messages and presence events to.
package com.pubnub.api.callbacks

import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult

abstract class SubscribeCallback {
    abstract fun status(pubnub: PubNub, pnStatus: PNStatus)

    open fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {}

    open fun presence(pubnub: PubNub, pnPresenceEventResult: PNPresenceEventResult) {}
}
