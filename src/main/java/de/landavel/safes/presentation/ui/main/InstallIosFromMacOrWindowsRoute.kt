/*
 * Composable route for the install-from-Mac-or-Windows screen. It pulls childId from the
 * back-stack entry and hands it to the screen together with three callbacks built on the main
 * controller. Back goes through mainContentOnBack. Adding a device opens childManagement with
 * popUpTo-profile options. The QR-code callback forwards its string to the addNewDeviceByQrCode
 * screen.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.presentation.Arg
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.InstallIosFromMacOrWindowsScreen

class InstallIosFromMacOrWindowsRoute(private val mainNavController: NavHostController) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // A missing childId argument falls back to Arg.childId.defaultValue; if that is null too,
        // the !! throws.
        val childId = it.arguments?.getString(Arg.childId.key) ?: Arg.childId.defaultValue!!
        InstallIosFromMacOrWindowsScreen(
            childId = childId,
            onBack = InstallIosBackAction(mainNavController),
            onAddDevice = InstallIosChildManagementAction(mainNavController),
            navigateToAddNewDeviceByQrcode = InstallIosQrCodeAction(mainNavController)
        )
    }
}
