/*
 * Builds the nav destination for cropping a parent avatar: the uri argument is Base64-decoded,
 * read back as a UTF-8 string and handed to CropParentAvatarScreen with back and done callbacks.
 */
package de.landavel.safes.presentation.ui.main

import android.util.Base64
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.handler.UniversalEventHandler
import de.landavel.safes.parent.presentation.crop.CropParentAvatarScreen
import de.landavel.safes.presentation.Arg

/**
 * A missing bundle or key falls back to Arg.uri.defaultValue, and input that is not valid Base64
 * makes Base64.decode throw IllegalArgumentException while composing.
 */
internal fun MainCropParentAvatarRoute(
    navController: NavHostController,
    universalEventHandler: UniversalEventHandler
): @Composable (NavBackStackEntry) -> Unit = {
    val uri = it.arguments?.getString(Arg.uri.key)
        ?: Arg.uri.defaultValue
    // The argument arrives Base64-encoded; decode it once per value.
    val encoded = remember(uri) { Base64.decode(uri.toByteArray(), Base64.DEFAULT) }

    CropParentAvatarScreen(uri = encoded.decodeToString(),
        onBack = OnBackAction(navController),
        onDone = SelectParentAvatarCallback(universalEventHandler, navController))
}
