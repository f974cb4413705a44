/*
 * Supplies the composable content for the web-filter configuration destination by reading the page
 * type from the back-stack entry's arguments and a flag observed through the main navigation
 * controller, then rendering WebFilterConfigurationScreen with both. Bottom-sheet destinations
 * such as onboarding and delete confirmation go through the app-level controller, while back and
 * the add-exception screen use the main controller. The payment callback is passed through
 * unchanged.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.presentation.ext.observeData
import de.landavel.safes.presentation.Arg
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.web.presentation.ui.configuration.WebFilterConfigurationScreen

internal class MainContentWebFilterConfiguration(
    private val mainNavController: NavHostController,
    private val navigateToPayment: () -> Unit,
    private val appNavController: NavController
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(it: NavBackStackEntry) {
        val args = it.arguments

        // Null when the entry has no arguments or no type key; the argument default is passed then.
        val configurationType =
            args?.getString(Arg.type.key)

        // Observed as state so the screen recomposes when the flag changes; false is used when
        // observeData returns null or no value has arrived yet.
        val isFromAddExceptionPreviously =
            mainNavController.observeData<Boolean>(Arg.isFromAddException.key)?.observeAsState()?.value ?: false

        WebFilterConfigurationScreen(
            navigateToOnboarding = {
                appNavController.navigate(screen = AppScreen.BottomSheet.webFilterOnboarding)
            },
            navigateToDeleteConfirmation = {
                appNavController.navigate(screen = AppScreen.BottomSheet.webFilterDeleteConfirm)
            },
            onBack = {
                mainContentOnBack(mainNavController)
            },
            navigateToAddException = {
                mainNavController.navigate(screen = AppScreen.Screen.webFilterAddException)
            },
            navigateToPayment = navigateToPayment,
            fromAddException = isFromAddExceptionPreviously,
            pageType = configurationType ?: Arg.type.defaultValue
        )
    }
}
