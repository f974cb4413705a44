/*
 * Navigation options that pop up to the forgot PIN code screen and pass PopUpToInclusive, so that
 * screen itself leaves the stack as well.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavOptionsBuilder

import de.landavel.safes.base.presentation.ext.popUpTo
import de.landavel.safes.presentation.AppScreen

internal object ForgotPinCodeNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(screen = AppScreen.Screen.forgotPinCode, PopUpToInclusive)
    }
}
