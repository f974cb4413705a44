/*
 * Reacts to lifecycle events of a chat screen: on each ON_STOP it passes the channel id to the
 * view model, calling setLastSeen first and then setChannelUnreadMessagesToZero.
 */
package de.landavel.safes.chat.presentation.ui.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class ChannelStopObserver(
        private val channelId: String?,
        private val viewModel: ChatViewModel
) : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // A null channel id turns every event into a no-op.
                if (channelId != null) {
                        if (event == Lifecycle.Event.ON_STOP) {
                                viewModel.setLastSeen(channelId)
                                viewModel.setChannelUnreadMessagesToZero(channelId)
                        }
                }
        }

}
