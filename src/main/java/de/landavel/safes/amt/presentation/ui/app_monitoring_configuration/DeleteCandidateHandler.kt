/*
 * Function object that, given an Exception, opens the delete confirmation and then stores that
 * item as the view model's delete candidate.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import de.landavel.safes.amt.domain.model.Exception

class DeleteCandidateHandler(
    private val navigateToDeleteConfirmation: () -> Unit,
    private val viewModel: AppMonitoringConfigurationViewModel
): (Exception) -> Unit {
    override fun invoke(it: Exception) {
        navigateToDeleteConfirmation()
        viewModel.deleteCandidateItem = it
    }
}
