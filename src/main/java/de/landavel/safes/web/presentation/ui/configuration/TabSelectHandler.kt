/*
 * Wraps the view model's selectTab as a plain index callback for the tab row.
 */
package de.landavel.safes.web.presentation.ui.configuration

internal fun interface TabSelectHandler : (Int) -> Unit

internal class TabSelectHandlerImpl(
    private val viewModel: WebFilterConfigurationViewModel
) : TabSelectHandler {

    override fun invoke(
        index: Int
    ) {
        viewModel.selectTab(index)
    }
}
