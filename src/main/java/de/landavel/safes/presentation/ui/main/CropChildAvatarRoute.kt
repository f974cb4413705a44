/*
 * Opens the child-avatar crop screen from a back-stack entry whose uri argument is Base64 text,
 * decoding it back to a string for the screen. When cropping finishes, it leaves the crop screen
 * and opens the add-child bottom sheet, passing true; back just navigates up.
 */
package de.landavel.safes.presentation.ui.main

import android.util.Base64

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.child.presentation.ui.crop.CropChildAvatarScreen
import de.landavel.safes.presentation.AppScreen
import de.landavel.safes.presentation.Arg

class CropChildAvatarRoute(private val navController: NavHostController) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // A missing argument falls back to the Arg default, which the !! requires to be non-null.
        val uri = it.arguments?.getString(Arg.uri.key) ?: Arg.uri.defaultValue!!
        // The uri argument arrives Base64-encoded
        val decodedUri = remember(uri) {
            // Keyed on uri, so recomposition reuses the decoded bytes until the argument changes.
            Base64.decode(uri.toByteArray(), Base64.DEFAULT)
        }

        CropChildAvatarScreen(
            uri = decodedUri.decodeToString(),
            onBack = OnBackCallback(navController),
            onDone = { croppedUri ->
                navController.navigateUp()
                navController.navigate(
                    AppScreen.BottomSheet.addChild,
                    true
                )
            },
        )
    }
}
