/*
 * Returns a lambda that pops the back stack down to sign-in and leaves sign-in itself in place,
 * since inclusive is false.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.presentation.AppScreen

/**
 * The () -> Unit type drops the Boolean that popBackStack returns.
 */
internal fun MainPopToSignInAction(
    navController: NavHostController,
): () -> Unit = { navController.popBackStack(AppScreen.Screen.signIn.name, false) }
