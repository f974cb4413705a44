/*
 * Opens the edit-device bottom sheet on the app-level controller. Its nullable argument is
 * forwarded unchanged, null included, to the navigate extension.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class OpenEditDevice(private val appNavController: NavController) : (String?) -> Unit {
    override fun invoke(it: String?) {
        appNavController.navigate(
            AppScreen.BottomSheet.editDevice,
            it,
        )
    }
}
