@file:JvmName("StateKt")

package com.pubnub.api.subscribe.eventengine.state

import com.pubnub.api.subscribe.eventengine.effect.EffectInvocation

/**
 * Keeps the current state and schedules no effects, so neither exit nor entry effects run.
 */
internal fun State.noTransition(): Pair<State, List<EffectInvocation>> = this to emptyList()

// Exit effects of the current state run first, then the given invocations, then the entry effects of the target state
internal fun State.transitionTo(state: State, vararg invocations: EffectInvocation): Pair<State, List<EffectInvocation>> =
    state to onExit() + invocations + state.onEntry()
