/*
 * Handles a delete tap on an exception by notifying the view model, opening the delete
 * confirmation, and then storing the tapped exception as the pending delete candidate.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration

import de.landavel.safes.safe_search.domain.model.Exception

internal class DeleteExceptionClickHandler(
    private val viewModel: SafeSearchConfigurationViewModel,
    private val navigateToDeleteConfirmation: () -> Unit
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        viewModel.onDeleteExceptionClick()
        navigateToDeleteConfirmation()
        viewModel.deleteCandidateItem = it
    }
}
