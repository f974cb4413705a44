/*
 * Lets a plain non-suspending callback hide the bottom navigation by launching the suspending hide
 * call in the supplied scope, so invoke returns before hiding finishes.
 */
package de.landavel.safes.presentation.ui.main

import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HideBottomNavigation(
    private val scope: CoroutineScope,
    private val bottomNavigationState: BottomNavigationState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            bottomNavigationState.hide()
        }
    }
}
