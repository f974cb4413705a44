/*
 * Forwards a category lock toggle from the UI to the view model, passing the locked flag on as the
 * category's blocked state.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration

import de.landavel.safes.safe_search.domain.model.Category

internal class CategoryLockChangeHandler(
    private val viewModel: SafeSearchConfigurationViewModel
) : (Category, Boolean) -> Unit {
    override fun invoke(category: Category, locked: Boolean) {
        viewModel.categoryLockChanged(
            item = category,
            blocked = locked
        )
    }
}
