/*
 * Composable route for the download-preference screen. It reads childId from the back-stack
 * entry's arguments and falls back to Arg.childId.defaultValue when the argument is missing. It
 * then wires the screen's callbacks to navigation actions bound to the main controller. The
 * iOS-add-device and download-paths actions both capture this childId and ignore the string the
 * screen passes them.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.presentation.Arg
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.ChooseDownloadPreferenceScreen

class ChooseDownloadPreferenceRoute(private val mainNavController: NavHostController) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val childId = it.arguments?.getString(Arg.childId.key) ?: Arg.childId.defaultValue!!
        ChooseDownloadPreferenceScreen(
            navigateToIosAddDevice = IosAddDeviceAction(mainNavController, childId),
            navigateToDownloadPaths = InstallIosFromMacOrWindowsAction(mainNavController, childId),
            childId = childId,
            onBack = ChooseDownloadBackAction(mainNavController)
        )
    }
}
