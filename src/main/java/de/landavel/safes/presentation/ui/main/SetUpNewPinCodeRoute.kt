/*
 * Route that feeds the back stack token into the new PIN code screen and pops back to main once
 * the PIN is set.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code.SetUpNewPinCodeScreen
import de.landavel.safes.presentation.Arg

internal class SetUpNewPinCodeRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // A missing token uses the declared default; !! throws if that default is null.
        SetUpNewPinCodeScreen(
            token = it.arguments?.getString(Arg.token.key) ?: Arg.token.defaultValue!!,
            onPincodeSet = PopToMainAction(navController))
    }
}
