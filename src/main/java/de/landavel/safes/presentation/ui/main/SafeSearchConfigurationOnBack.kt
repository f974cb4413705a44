/*
 * Back callback for the configuration screen; it calls mainContentOnBack with the main controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

class SafeSearchConfigurationOnBack(
    private val mainNavController: NavHostController
) : () -> Unit by { mainContentOnBack(mainNavController) }
