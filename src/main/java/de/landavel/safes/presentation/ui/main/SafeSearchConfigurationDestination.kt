/*
 * Composable destination for the safe search configuration screen: it reads the type argument and
 * the isFromAddException flag, then passes both to the screen along with its navigation callbacks.
 * Onboarding and delete confirmation open as bottom sheets through the app controller, while back
 * and add exception go through the main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.observeData
import de.landavel.safes.presentation.Arg
import de.landavel.safes.safe_search.presentation.ui.configuration.SafeSearchConfigurationScreen

/**
 * Builds the configuration screen. Without a type argument the argument default is passed.
 */
class SafeSearchConfigurationDestination(
    private val mainNavController: NavHostController,
    private val navigateToPayment: () -> Unit,
    private val appNavController: NavController
) : @Composable (NavBackStackEntry) -> Unit by { backStackEntry ->
    val type = backStackEntry.arguments?.getString(Arg.type.key)
    /**
     * The flag is observed as state so the screen recomposes when it changes. If observeData
     * returns null or the state holds no value yet, the flag falls back to false.
     */
    val isFromAddException =
        mainNavController
            .observeData<Boolean>(Arg.isFromAddException.key)
            ?.observeAsState()
            ?.value ?: false

    SafeSearchConfigurationScreen(
        navigateToOnboarding = SafeSearchConfigurationOnboardingNavigation(appNavController),
        navigateToDeleteConfirmation = SafeSearchConfigurationDeleteConfirmNavigation(appNavController),
        onBack = SafeSearchConfigurationOnBack(mainNavController),
        navigateToAddException = SafeSearchConfigurationAddExceptionNavigation(mainNavController),
        navigateToPayment = navigateToPayment,
        pageType = type ?: Arg.type.defaultValue,
        fromAddException = isFromAddException
    )
}
