/*
 * Back action for the add-exception screen that flags the return before leaving that screen.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.setData
import de.landavel.safes.presentation.Arg

internal class MainAddExceptionBack(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The flag is set before going back, and MainAppMonitoringConfigurationDestination reads
        // this key through observeData as fromAddException.
        mainNavController.setData(
            key = Arg.isFromAddException.key,
            data = true,
        )
        mainContentOnBack(mainNavController)
    }
}
