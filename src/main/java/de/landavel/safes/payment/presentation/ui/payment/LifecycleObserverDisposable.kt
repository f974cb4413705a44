/*
 * DisposableEffect result that removes the given observer from the owner's lifecycle when the
 * effect leaves composition or its keys change, so the observer gets no further events.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val lifeCycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifeCycleOwner.lifecycle.removeObserver(observer)
    }
}
