/*
 * Forwards a tab index chosen in the UI to the view model's tab selection.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration

internal class TabSelectHandler(
    private val viewModel: SafeSearchConfigurationViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.selectTab(index)
    }
}
