/*
 * Composable navigation destination that reads the uri argument, decodes it from Base64 to a
 * string and shows the crop screen. Its back and done callbacks are bound to the same main
 * controller, and CropDone returns the result to the previous entry.
 */
package de.landavel.safes.presentation.ui.main

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.presentation.Arg
import de.landavel.safes.profile.presentation.ui.profile.edit_profile.crop.CropScreen

internal class CropEntry(
    private val mainNavController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // A null bundle falls back to the default.
        val uri = navBackStackEntry.arguments?.getString(
            Arg.uri.key,
        ) ?: Arg.uri.defaultValue

        // The uri argument arrives Base64-encoded
        val uriByteArray = remember(uri) {
            // Keying remember on uri decodes once for each distinct argument value, not on every
            // recomposition. Base64.decode throws IllegalArgumentException if the argument is not
            // valid Base64.
            Base64.decode(uri.toByteArray(), Base64.DEFAULT)
        }

        // The decoded bytes are read as UTF-8 text before they are passed on as the uri.
        CropScreen(
            uri = uriByteArray.decodeToString(),
            onBack = CropBack(mainNavController),
            onDone = CropDone(mainNavController),
        )
    }
}
