/*
 * Returns a lambda that calls onBack with the captured nav controller.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

internal fun MainOnBackAction(
    navController: NavHostController,
) = { onBack(navController) }
