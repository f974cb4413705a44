/*
 * Shows the biometric PIN check inside the main graph. Once a PIN is confirmed, it hands the PIN
 * to the screen below under the "pin_code" key before popping back.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code.BiometricCheckPinCodeScreen

internal class MainBiometricCheckContent(
    private val mainNavController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(entry: NavBackStackEntry) {
        // Writing to previousBackStackEntry has to come before mainContentOnBack, because after
        // the pop that property would point at a different entry.
        BiometricCheckPinCodeScreen(
            onBack = { mainContentOnBack(mainNavController) },
            onCheckPinDone = { pinCode ->
                // pass the entered PIN back to the screen that opened this one
                mainNavController.previousBackStackEntry?.savedStateHandle?.set(
                    "pin_code",
                    pinCode
                )
                mainContentOnBack(mainNavController)
            },
        )
    }
}
