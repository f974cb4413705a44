/*
 * Works as a plain function value that pops the back stack down to the sign-in route, leaving
 * sign-in itself on top.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController
import de.landavel.safes.presentation.AppScreen

class PopToSignInAction(private val navController: NavHostController) : () -> Unit {
  override fun invoke() {
    navController.popBackStack(
      route = AppScreen.Screen.signIn.name,
      inclusive = false,
    )
  }
}
