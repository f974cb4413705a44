/*
 * Action that shows the bottom navigation by launching show() in the given scope; invoke returns
 * without waiting for show() to finish.
 */
package de.landavel.safes.presentation.ui.main

import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MainLaunchShowBottomNavigation(
    private val scope: CoroutineScope,
    private val bottomNavigationState: BottomNavigationState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomNavigationState.show()
        }
    }
}
