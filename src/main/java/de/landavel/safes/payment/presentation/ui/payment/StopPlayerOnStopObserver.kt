/*
 * Lifecycle observer that, on ON_STOP, stops the player held in the shared reference and then
 * clears that reference. It ignores every other event.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ExoPlayer
import kotlin.jvm.internal.Ref

private class StopPlayerOnStopObserver(
    private val player: Ref.ObjectRef<ExoPlayer?>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                player.element?.stop()
                // Once the reference is cleared, a later ON_STOP finds null and does nothing, and
                // other holders of the same reference see no player.
                player.element = null
            }

            else -> Unit
        }
    }
}
