/*
 * Finishes adding an exception by storing a true isFromAddException flag through the main
 * navigation controller, then calling onBack, in that order.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.base.presentation.ext.setData
import de.landavel.safes.presentation.Arg

internal class AddExceptionDone(
    private val mainNavController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        mainNavController.setData(Arg.isFromAddException.key, true)
        onBack(mainNavController)
    }
}
