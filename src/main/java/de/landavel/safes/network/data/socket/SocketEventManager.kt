/*
 * Turns named socket events into Kotlin flows. At construction, eventHandler subscribes each event
 * name to a lambda that writes the incoming string, or Unit, into a private mutable flow, and
 * collectors read only the read-only views. The state-backed flows keep just the latest value. The
 * pubnub ones also hide the initial null and skip a value equal to the previous one. childSetup is
 * a hot stream with no replay, while pubnubUpdateChannelsMembers replays its last signal to each
 * new collector.
 */
package de.landavel.safes.network.data.socket

import de.landavel.safes.base.data.socket.SocketEventHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * Each instance owns its own flows and handler, so events reach only collectors of the instance
 * whose handler the socket was given.
 */
class SocketEventManager {
    /**
     * Stays null until the first last_location event; later events overwrite it, and an equal
     * value does not re-notify collectors.
     */
    private val _lastLocation = MutableStateFlow<String?>(null)
    val lastLocation: StateFlow<String?> = _lastLocation.asStateFlow()

    /**
     * tryEmit never suspends. While a collector is busy, one value waits in the single buffer slot
     * and further ones are dropped. A value sent while nobody collects is lost.
     */
    private val _childSetup = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
    val childSetup: SharedFlow<String> = _childSetup.asSharedFlow()

    private val _childOnlineStatus = MutableStateFlow<String?>(null)
    val childOnlineStatus: StateFlow<String?> = _childOnlineStatus.asStateFlow()

    private val _pubnubTokenInvalidation = MutableStateFlow<String?>(null)
    /**
     * A new collector gets the current token at once if one has arrived. The same token sent twice
     * in a row reaches it only once.
     */
    val pubnubTokenInvalidation: Flow<String> = _pubnubTokenInvalidation.asStateFlow()
        .filterNotNull()
        .distinctUntilChanged()

    private val _pubnubChannelCreation = MutableStateFlow<String?>(null)
    val pubnubChannelCreation: Flow<String> = _pubnubChannelCreation.asStateFlow()
        .filterNotNull()
        .distinctUntilChanged()

    private val _pubnubChannelElimination = MutableStateFlow<String?>(null)
    val pubnubChannelElimination: Flow<String> = _pubnubChannelElimination.asStateFlow()
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * Replay 1 with DROP_OLDEST means tryEmit always succeeds and a collector that starts late
     * still receives the most recent update signal.
     */
    private val _pubnubUpdateChannelsMembers = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val pubnubUpdateChannelsMembers: Flow<Unit> = _pubnubUpdateChannelsMembers.asSharedFlow()

    // Routes each incoming socket event to its flow
    val eventHandler: SocketEventHandler = SocketEventHandler {
        // Assigning value replaces the previous location without suspending, so the handler lambda
        // returns immediately.
        subscribe(LastLocationEvent) { _lastLocation.value = it }
        subscribe(ChildSetupEvent) { _childSetup.tryEmit(it) }
        subscribe(ChildrenConnectionStatusEvent) { _childOnlineStatus.value = it }
        // tryEmit on a MutableStateFlow always succeeds and just sets the value, same as
        // assignment on the lines above.
        subscribe(PubnubTokenInvalidationEvent) { _pubnubTokenInvalidation.tryEmit(it) }
        subscribe(PubnubChannelCreationEvent) { _pubnubChannelCreation.tryEmit(it) }
        subscribe(PubnubChannelEliminationEvent) { _pubnubChannelElimination.tryEmit(it) }
        // The event payload is ignored; only the fact that the event arrived is signalled.
        subscribe(PubnubUpdateChannelsMembersEvent) { _pubnubUpdateChannelsMembers.tryEmit(Unit) }
    }

    companion object {
        private const val LastLocationEvent = "last_location"
        private const val ChildSetupEvent = "child_setup"
        private const val ChildrenConnectionStatusEvent = "child_connection_status"
        private const val PubnubTokenInvalidationEvent = "pubnub_new_token"
        private const val PubnubChannelCreationEvent = "pubnub_channel_created"
        private const val PubnubChannelEliminationEvent = "pubnub_channel_removed"
        private const val PubnubUpdateChannelsMembersEvent = "pubnub_update_channels_members"
        private const val FencingReportEvent = "fencing_report"
        private const val LastBatteryEvent = "last_battery"
        private const val ChildRestartPolicyEvent = "child_restart_policy"
    }
}
