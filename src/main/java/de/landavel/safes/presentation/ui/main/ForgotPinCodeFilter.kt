/*
 * Predicate that matches a back stack entry only when its destination route equals the forgot PIN
 * code screen's name.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavBackStackEntry

import de.landavel.safes.presentation.AppScreen

internal object ForgotPinCodeFilter : (NavBackStackEntry) -> Boolean {
    override fun invoke(backStackEntry: NavBackStackEntry): Boolean {
        return backStackEntry.destination.route == AppScreen.Screen.forgotPinCode.name
    }
}
