/*
 * Dismiss callback for adding an exception: it sets a flag on the main controller, then goes back.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.setData
import de.landavel.safes.presentation.Arg

class AddExceptionDismiss(
    private val mainNavController: NavHostController
) : () -> Unit by {
    /**
     * The flag is set before going back, so the configuration destination, which observes this
     * same key, sees true.
     */
    mainNavController.setData(
        Arg.isFromAddException.key,
        true
    )
    mainContentOnBack(mainNavController)
}
