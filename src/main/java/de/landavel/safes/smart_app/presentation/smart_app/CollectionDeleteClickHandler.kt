/*
 * Handles a delete tap on a collection by telling the view model a bundle delete began, storing
 * the collection as temporary, then passing it to the callback.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import de.landavel.safes.smart_app.domain.model.SmartAppCollection

class CollectionDeleteClickHandler(
    private val viewModel: SmartAppViewModel,
    private val onCollectionDeleteClick: (SmartAppCollection) -> Unit,
) : (SmartAppCollection) -> Unit {
    override fun invoke(it: SmartAppCollection) {
        viewModel.onBundleDelete()
        viewModel.saveTempSmartAppCollection(it)
        onCollectionDeleteClick(it)
    }
}
