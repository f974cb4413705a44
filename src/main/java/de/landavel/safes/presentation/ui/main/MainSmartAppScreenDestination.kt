/*
 * Builds the smart app screen for a main navigation entry and maps each of its callbacks to one
 * navigation step. Only the back callback uses the main controller. Most of the others open bottom
 * sheets on the app-level controller and pass along the value the screen hands over where there is
 * one. Two callbacks are action objects built from the scope and the bottom navigation state.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.smart_app.domain.model.SmartAppRuleType
import de.landavel.safes.smart_app.presentation.smart_app.SmartAppScreen

import kotlinx.coroutines.CoroutineScope

/**
 * Composes the smart app screen for this destination from sixteen callbacks built from the two
 * controllers, the scope and the bottom navigation state.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class MainSmartAppScreenDestination(
    private val mainNavController: NavHostController,
    private val appNavController: NavController,
    private val scope: CoroutineScope,
    private val bottomNavigationState: BottomNavigationState,
) {
    /**
     * The callbacks are passed by position, so their order must match SmartAppScreen's parameter
     * list, and swapping two of the same type would still compile. In the always-allowed and
     * always-blocked confirms, `it` is the callback's own parameter. The boolean is true only when
     * the item's ruleType differs from that rule: an item that is already AlwaysAllowed gives
     * false for the allowed confirm. The usage-limit sheet is opened from two separate callbacks
     * in the same way.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) = SmartAppScreen(
        { mainContentOnBack(mainNavController) },
        { appNavController.navigate(screen = AppScreen.BottomSheet.smartAppOnboarding) },
        { appNavController.navigate(AppScreen.BottomSheet.smartAppAlwaysAllowedConfirm, it.ruleType != SmartAppRuleType.AlwaysAllowed) },
        { appNavController.navigate(AppScreen.BottomSheet.smartAppAlwaysBlockedConfirm, it.ruleType != SmartAppRuleType.AlwaysBlocked) },
        { appNavController.navigate(AppScreen.BottomSheet.smartAppUsageLimit, it) },
        { appNavController.navigate(AppScreen.BottomSheet.smartAppUsageLimitEditConfirm, it) },
        { appNavController.navigate(AppScreen.BottomSheet.smartAppUsageLimit, it) },
        { appNavController.navigate(screen = AppScreen.BottomSheet.smartAppUsageLimitCollectionEditConfirm) },
        { appNavController.navigate(screen = AppScreen.BottomSheet.smartAppCollectionDeleteConfirm) },
        { appNavController.navigate(screen = AppScreen.BottomSheet.smartAppAlwaysAllowCollectionConfirm) },
        { appNavController.navigate(screen = AppScreen.BottomSheet.smartAppAlwaysBlockCollectionConfirm) },
        { appNavController.navigate(screen = AppScreen.BottomSheet.smartAppUsageLimitCollectionConfirm) },
        { appNavController.navigate(screen = AppScreen.BottomSheet.smartAppUsageNotAvailable) },
        HideBottomNavigationAction(scope, bottomNavigationState),
        ShowBottomNavigationAction(scope, bottomNavigationState),
        { appNavController.navigate(AppScreen.BottomSheet.smartAppDeleteConfirm, it) },
    )
}
