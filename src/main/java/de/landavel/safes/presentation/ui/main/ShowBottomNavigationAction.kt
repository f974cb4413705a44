/*
 * A reusable () -> Unit callback that shows the bottom navigation bar; show() runs in a coroutine
 * on the given scope, so invoke returns without waiting.
 */
package de.landavel.safes.presentation.ui.main

import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShowBottomNavigationAction(
    private val scope: CoroutineScope,
    private val bottomNavigationState: BottomNavigationState,
) : () -> Unit {
    override fun invoke() {
        scope.launch { bottomNavigationState.show() }
    }
}
