/*
 * Composable destination that reads the nameFocus flag from its arguments and shows the edit
 * profile screen. It needs two controllers: back is handled by ScreenBackAction on the main
 * controller, while the avatar picker opens as a bottom sheet through the app-level controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.landavel.safes.presentation.Arg
import de.landavel.safes.profile.presentation.ui.profile.edit_profile.EditProfileScreen

internal class EditProfileEntry(
    private val mainNavController: NavHostController,
    private val appNavController: NavController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // getBoolean reads an absent key as false, so the default is used only when the bundle is
        // null.
        val nameFocus = navBackStackEntry.arguments?.getBoolean(
            Arg.nameFocus.key,
        ) ?: Arg.nameFocus.defaultValue

        // nameFocus is passed through unchanged. NavigateToEditProfile is what supplies it when it
        // navigates here.
        EditProfileScreen(
            onBack = ScreenBackAction(mainNavController),
            navigateToChooseAvatar = NavigateToParentChooseAvatar(appNavController),
            nameFocus = nameFocus,
        )
    }
}
