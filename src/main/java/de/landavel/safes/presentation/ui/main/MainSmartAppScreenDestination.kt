package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import de.landavel.safes.smart_app.presentation.smart_app.SmartAppScreen

import kotlinx.coroutines.CoroutineScope

/**
 * Composes the smart app screen for this destination from sixteen callback objects built from the
 * two controllers, the scope and the bottom navigation state.
 */
private class MainSmartAppScreenDestination(
    private val mainNavController: NavHostController,
    private val appNavController: NavController,
    private val scope: CoroutineScope,
    private val bottomNavigationState: BottomNavigationState,
) {
    /**
     * SmartAppScreen receives its actions by position: action 1 uses the main controller, 14 and
     * 15 the scope and bottom navigation state, and the rest the app controller. Reordering them
     * rebinds handlers without any compile error.
     */
    @Composable
    operator fun invoke(it: NavBackStackEntry) = SmartAppScreen(
        SmartAppScreenAction1(mainNavController),
        SmartAppScreenAction2(appNavController),
        SmartAppScreenAction3(appNavController),
        SmartAppScreenAction4(appNavController),
        SmartAppScreenAction5(appNavController),
        SmartAppScreenAction6(appNavController),
        SmartAppScreenAction7(appNavController),
        SmartAppScreenAction8(appNavController),
        SmartAppScreenAction9(appNavController),
        SmartAppScreenAction10(appNavController),
        SmartAppScreenAction11(appNavController),
        SmartAppScreenAction12(appNavController),
        SmartAppScreenAction13(appNavController),
        SmartAppScreenAction14(scope, bottomNavigationState),
        SmartAppScreenAction15(scope, bottomNavigationState),
        SmartAppScreenAction16(appNavController),
    )
}
