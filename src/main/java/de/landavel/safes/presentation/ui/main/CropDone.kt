/*
 * Callback that hands a cropped uri string back to the screen that opened the crop screen, then
 * calls onBack with the main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.presentation.Arg

internal class CropDone(
    private val mainNavController: NavHostController,
) : (String) -> Unit {
    override fun invoke(croppedUri: String) {
        // The value goes into the previous back stack entry's saved state under the uri argument
        // key. If there is no previous entry, the safe calls make the write do nothing, and onBack
        // still runs.
        mainNavController.previousBackStackEntry?.savedStateHandle?.set(Arg.uri.key, croppedUri)
        onBack(mainNavController)
    }
}
