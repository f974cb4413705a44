/*
 * Passes a selected tab index to the change callback by launching a coroutine in the given scope
 * rather than calling the callback directly.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TabChangeHandler(
    private val scope: CoroutineScope,
    private val onSelectedTabIndexChange: (Int) -> Unit,
) : (Int) -> Unit {
    override fun invoke(tabIndex: Int) {
        scope.launch {
            onSelectedTabIndexChange(tabIndex)
        }
    }
}
