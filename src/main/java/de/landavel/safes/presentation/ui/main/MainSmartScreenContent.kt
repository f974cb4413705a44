/*
 * Hosts the smart screen rule list, opening onboarding, add, edit and delete as bottom sheets on
 * the app-level controller, while back is handled on the main controller. Edit and delete pass
 * identical arguments in the same order. These are the rule state as JSON, the name, the days
 * converted by getSerializableDays and serialized to JSON, the id and the customization flag.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.util.JsonUtil
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.smart_screen.presentation.ui.smart_screen.SmartScreenScreen

internal class MainSmartScreenContent(
    private val appNavController: NavController,
    private val mainNavController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        SmartScreenScreen(
            navigateToOnboarding = {
                appNavController.navigate(screen = AppScreen.BottomSheet.smartScreenOnboarding)
            },
            navigateToAddSmartScreen = {
                appNavController.navigate(screen = AppScreen.BottomSheet.addSmartScreen)
            },
            navigateToEditSmartScreen = { rule ->
                appNavController.navigate(
                    AppScreen.BottomSheet.editSmartScreen,
                    JsonUtil.serialize(rule.state),
                    rule.name,
                    JsonUtil.serialize(getSerializableDays(rule.days.toList())),
                    rule.id,
                    rule.isCustomized,
                )
            },
            navigateToDeleteSmartScreen = { rule ->
                appNavController.navigate(
                    AppScreen.BottomSheet.confirmDeleteSmartScreen,
                    JsonUtil.serialize(rule.state),
                    rule.name,
                    JsonUtil.serialize(getSerializableDays(rule.days.toList())),
                    rule.id,
                    rule.isCustomized,
                )
            },
            onBack = { mainContentOnBack(mainNavController) }
        )
    }
}
