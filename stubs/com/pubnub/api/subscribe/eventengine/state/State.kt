// Stand-in for the PubNub SDK's subscribe event engine state (7.x/8.x), here driving the subscriptions
// of a stand-in client on LocalPubNubBus through StateKt.kt/TransitionKt.kt.
package com.pubnub.api.subscribe.eventengine.state

import com.pubnub.api.subscribe.eventengine.effect.EffectInvocation
import com.pubnub.api.subscribe.eventengine.effect.SubscribeEffect
import com.pubnub.api.subscribe.eventengine.event.Event
import com.pubnub.api.subscribe.eventengine.event.SubscribeEvent

interface State {
    fun onEntry(): List<EffectInvocation> = emptyList()
    fun onExit(): List<EffectInvocation> = emptyList()
    fun transition(event: Event): Pair<State, List<EffectInvocation>>
}

internal sealed class SubscribeState : State {
    object Unsubscribed : SubscribeState() {
        override fun transition(event: Event) = when {
            event is SubscribeEvent.SubscriptionChanged && event.channels.isNotEmpty() -> transitionTo(Receiving(event.channels))
            else -> noTransition()
        }
    }

    /** Receiving the channels' messages: entering joins them on the bus, leaving leaves them. */
    class Receiving(private val channels: Set<String>) : SubscribeState() {
        override fun onEntry() = listOf(SubscribeEffect.Join(channels))
        override fun onExit() = listOf(SubscribeEffect.Leave(channels))
        override fun transition(event: Event) = when {
            event is SubscribeEvent.SubscriptionChanged && event.channels.isNotEmpty() -> transitionTo(Receiving(event.channels))
            else -> transitionTo(Unsubscribed)
        }
    }
}
