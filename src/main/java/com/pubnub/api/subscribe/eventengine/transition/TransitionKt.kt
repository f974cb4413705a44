/*
 * Exposes the event engine's transition step as a top-level function that hands the event to the
 * current state's own transition.
 */
@file:JvmName("TransitionKt")

package com.pubnub.api.subscribe.eventengine.transition

import com.pubnub.api.subscribe.eventengine.effect.EffectInvocation
import com.pubnub.api.subscribe.eventengine.event.Event
import com.pubnub.api.subscribe.eventengine.state.State

internal fun transition(state: State, event: Event): Pair<State, List<EffectInvocation>> = state.transition(event)
