/*
 * Adapts the category lock callback type to the configuration view model, so composables get a
 * plain function while each call forwards to categoryLockChanged.
 */
package de.landavel.safes.web.presentation.ui.configuration

import de.landavel.safes.web.domain.model.WebCategory

internal fun interface CategoryLockChangeHandler : (WebCategory, Boolean) -> Unit

internal class CategoryLockChangeHandlerImpl(
    private val viewModel: WebFilterConfigurationViewModel
) : CategoryLockChangeHandler {

    override fun invoke(
        category: WebCategory,
        block: Boolean
    ) {
        viewModel.categoryLockChanged(category, block)
    }
}
