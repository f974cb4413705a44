/*
 * Adapts the view model's categoryLockChange into the callback shape that tabContent takes as
 * onCategoryLockChange.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import de.landavel.safes.amt.domain.model.Category

private fun categoryLockChangeHandler(
    viewModel: AppMonitoringConfigurationViewModel,
): (Category, Boolean) -> Unit = { category, isLocked ->
    viewModel.categoryLockChange(
        category,
        isLocked,
    )
}
