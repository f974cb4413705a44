/*
 * Suspending callback that clears a shared Compose loading flag.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Hides the initial loading state after two seconds.
private class InitLoadingDelay(private val initLoading: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // If the caller is cancelled within 2000 ms, execution stops here and the flag stays true.
        delay(2000)
        initLoading.value = false
    }
}
