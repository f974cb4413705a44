/*
 * Back callback for the download-preference screen; it delegates to mainContentOnBack with the
 * held controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

class ChooseDownloadBackAction(private val mainNavController: NavHostController) : () -> Unit {
    override fun invoke() = mainContentOnBack(mainNavController)
}
