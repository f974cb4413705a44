/*
 * Builds a no-argument lambda that calls onBack on the given nav controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal fun MainOnBackAction28(
    navController: NavHostController,
) = { onBack(navController) }
