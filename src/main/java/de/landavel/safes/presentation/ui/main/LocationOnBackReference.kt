/*
 * Back callback for the location screen; it calls mainContentOnBack with the main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

class LocationOnBackReference(
    private val mainNavController: NavHostController
) : () -> Unit by { mainContentOnBack(mainNavController) }
