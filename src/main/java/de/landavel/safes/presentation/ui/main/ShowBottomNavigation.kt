/*
 * Suspending callback that shows the bottom navigation. The coroutine scope it receives is
 * ignored, so show runs in the caller's own coroutine.
 */
package de.landavel.safes.presentation.ui.main

import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import kotlinx.coroutines.CoroutineScope

internal class ShowBottomNavigation(
    private val bottomNavigationState: BottomNavigationState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bottomNavigationState.show()
    }
}
