/*
 * Back callback for the safe search screen; it calls mainContentOnBack with the main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

class SafeSearchScreenOnBack(
    private val mainNavController: NavHostController
) : () -> Unit by { mainContentOnBack(mainNavController) }
