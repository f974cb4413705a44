package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.presentation.AppScreen

internal class PopToSignInAction(
    private val navController: NavHostController
) : () -> Unit {

    override fun invoke() {
        // Passing inclusive = false pops everything above sign-in and keeps sign-in itself on the
        // stack.
        navController.popBackStack(AppScreen.Screen.signIn.name, inclusive = false)
    }
}
