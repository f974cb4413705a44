/*
 * Stateless singleton navigation-options block that applies popUpTo on the sign-up screen, shared
 * by every NavigateToSignUp call.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavOptionsBuilder
import de.landavel.safes.base.presentation.ext.popUpTo
import de.landavel.safes.presentation.AppScreen

internal object PopUpToSignUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(screen = AppScreen.Screen.signUp)
    }
}
