/*
 * Opens the crop screen for editing an existing child, decoding the Base64 uri argument the same
 * way as the add-child crop route. On completion it navigates up and opens the editDevice bottom
 * sheet for the same child id, passing true.
 */
package de.landavel.safes.presentation.ui.main

import android.util.Base64

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.child.presentation.ui.crop.EditChildCropScreen
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.Arg

class EditChildCropRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val uri = it.arguments?.getString(Arg.uri.key) ?: Arg.uri.defaultValue!!
        // No !! here, so childId may stay null until onDone runs.
        val childId = it.arguments?.getString(Arg.childId.key) ?: Arg.childId.defaultValue
        // The uri argument arrives Base64-encoded
        val decodedUri = remember(uri) {
            Base64.decode(uri.toByteArray(), Base64.DEFAULT)
        }

        EditChildCropScreen(
            uri = decodedUri.decodeToString(),
            onBack = OnBackCallback(navController),
            onDone = {
                navController.navigateUp()
                navController.navigate(AppScreen.BottomSheet.editDevice, childId!!, true)
            }
        )
    }
}
