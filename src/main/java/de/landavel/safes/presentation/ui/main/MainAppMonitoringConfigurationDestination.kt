/*
 * Renders the app monitoring configuration screen with its page type from the entry arguments and
 * a flag telling whether the user just came back from adding an exception. MainAddExceptionBack
 * stores that flag under isFromAddException, and it is observed here as Compose state, so the
 * screen recomposes when it changes.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.AppMonitoringConfigurationScreen
import de.landavel.safes.base.presentation.ext.observeData
import de.landavel.safes.presentation.Arg

internal class MainAppMonitoringConfigurationDestination(
    private val mainNavController: NavHostController,
    private val appNavController: NavController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Null when the entry has no arguments or no type key; the argument default is passed then.
        val type = it.arguments?.getString(Arg.type.key)
        // observeData may yield null, and the state's value may be null before any value is set;
        // both cases give fromAddException false.
        val isFromAddException = mainNavController
            .observeData<Boolean>(key = Arg.isFromAddException.key)
            ?.observeAsState()

        AppMonitoringConfigurationScreen(
            onBack = MainPopBackStack(mainNavController),
            navigateToDeleteConfirmation =
            MainOpenAmtDeleteExceptionConfirm(appNavController),
            navigateToAddException = MainOpenAddException(mainNavController),
            fromAddException = isFromAddException?.value ?: false,
            pageType = type ?: Arg.type.defaultValue,
        )
    }
}
