// Stand-in for the PubNub SDK's subscribe event engine effect invocations.
package com.pubnub.api.subscribe.eventengine.effect

interface EffectInvocation

internal sealed class SubscribeEffect : EffectInvocation {
    class Join(val channels: Set<String>) : SubscribeEffect()
    class Leave(val channels: Set<String>) : SubscribeEffect()
}
