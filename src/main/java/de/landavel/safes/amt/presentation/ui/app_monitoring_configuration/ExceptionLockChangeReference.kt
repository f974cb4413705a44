/*
 * Wraps the view model's exceptionLockChange as the (Exception, BlockState) callback that
 * tabContent and exceptionListContent take for lock changes.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.model.Exception

private fun lambdaFactoryExceptionLockChange(
    viewModel: AppMonitoringConfigurationViewModel,
): (Exception, BlockState) -> Unit = { exception, blockState ->
    viewModel.exceptionLockChange(
        exception,
        blockState,
    )
}
