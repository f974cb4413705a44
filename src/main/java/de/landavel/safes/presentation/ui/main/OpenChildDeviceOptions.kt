/*
 * Opens the child device options bottom sheet on the app-level controller and passes the child's
 * name as the sheet's single argument. The child management screen uses it.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavController
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.presentation.AppScreen

class OpenChildDeviceOptions(private val appNavController: NavController) : (String) -> Unit {
    override fun invoke(childName: String) {
        appNavController.navigate(
            AppScreen.BottomSheet.childDeviceOptions,
            childName,
        )
    }
}
