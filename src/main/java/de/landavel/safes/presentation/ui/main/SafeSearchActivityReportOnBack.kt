/*
 * Back callback for the activity report screen; it calls mainContentOnBack with the main
 * controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

class SafeSearchActivityReportOnBack(
    private val mainNavController: NavHostController
) : () -> Unit by { mainContentOnBack(mainNavController) }
