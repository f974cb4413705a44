package de.landavel.safes.safe_search.presentation.ui.configuration

/**
 * Handles tab selection logic, including navigation to the payment screen
 * when the exceptions tab is selected but not available.
 *
 * @param isExceptionAvailable Whether the exception tab is accessible.
 * @param navigateToPayment Callback to navigate to the payment screen.
 * @param onSelectedTabIndexChange Callback to update the selected tab index.
 */
internal class TabSelectionHandler(
    private val isExceptionAvailable: Boolean,
    private val navigateToPayment: () -> Unit,
    private val onSelectedTabIndexChange: (Int) -> Unit,
) : (Int) -> Unit {
    /**
     * Index 1 is the Exceptions tab. Any other index, even one out of range, is passed on
     * unchanged. While Exceptions is unavailable, the current selection stays as it is.
     */
    override fun invoke(index: Int) {
        // Navigate to payment instead of selecting the Exceptions tab when it is not available
        if (index == 1 && !isExceptionAvailable) {
            navigateToPayment()
        } else {
            onSelectedTabIndexChange(index)
        }
    }
}
