package de.landavel.safes.web.presentation.ui.configuration

/**
 * Routes tab taps; tab 1 is gated on exception availability, other tabs always pass through.
 */
private class TabSelectionHandler(
    private val isExceptionAvailable: Boolean,
    private val navigateToPayment: () -> Unit,
    private val onSelectedTabIndexChange: (Int) -> Unit
) : (Int) -> Unit {

    override fun invoke(tab: Int) {
        // Tab 1 (exceptions) leads to the payment screen while exceptions are unavailable
        if (tab == 1 && !isExceptionAvailable) {
            navigateToPayment()
        } else {
            onSelectedTabIndexChange(tab)
        }
    }
}
