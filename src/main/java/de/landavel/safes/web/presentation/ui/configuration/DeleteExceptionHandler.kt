/*
 * Turns a delete request on an exception into a confirmation step: it first navigates there, then
 * records the item on the view model as the pending delete candidate.
 */
package de.landavel.safes.web.presentation.ui.configuration

import de.landavel.safes.web.domain.model.WebException

internal fun interface DeleteExceptionHandler : (WebException) -> Unit

internal class DeleteExceptionHandlerImpl(
    private val navigateToDeleteConfirmation: () -> Unit,
    private val viewModel: WebFilterConfigurationViewModel
) : DeleteExceptionHandler {

    override fun invoke(
        item: WebException
    ) {
        navigateToDeleteConfirmation()
        viewModel.deleteCandidateItem = item
    }
}
