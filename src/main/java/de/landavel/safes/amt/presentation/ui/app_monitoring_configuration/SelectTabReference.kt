/*
 * Wraps the view model as an (Int) -> Unit callback that passes each tab index to selectTab.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

class SelectTabReference(
    private val viewModel: AppMonitoringConfigurationViewModel
): (Int)-> Unit {
    override fun invoke(tab: Int) {
        viewModel.selectTab(tab)
    }
}
