/*
 * Broadcasts named events through a shared flow. Callers emit by name through sendEvent, and
 * observers collect the read-only universalEventBus.
 */
package de.landavel.safes.base.presentation.handler

import de.landavel.safes.base.domain.event.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UniversalEventHandler {

    /**
     * Replay of one hands the latest event to each new collector. The unlimited extra buffer lets
     * tryEmit succeed without suspending.
     */
    private val _universalEventBus = MutableSharedFlow<UniversalEvent>(
        replay = 1,
        extraBufferCapacity = Channel.UNLIMITED
    )

    val universalEventBus: SharedFlow<UniversalEvent> =
        _universalEventBus.asSharedFlow()

    fun sendEvent(name: String) {
        _universalEventBus.tryEmit(UniversalEvent(name = name, event = (Event(Unit))))
    }

}
