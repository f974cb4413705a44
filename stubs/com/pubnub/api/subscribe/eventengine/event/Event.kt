// Stand-in for the PubNub SDK's subscribe event engine events.
package com.pubnub.api.subscribe.eventengine.event

interface Event

internal sealed class SubscribeEvent : Event {
    class SubscriptionChanged(val channels: Set<String>) : SubscribeEvent()
    object UnsubscribeAll : SubscribeEvent()
}
