package de.landavel.safes.presentation.ui.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code.CreatePinCodeScreen

/**
 * Unlike the other sheets, this one takes no ColumnScope receiver.
 */
internal class CreatePinCodeBottomSheet(
    private val onFinish: () -> Unit,
) :  @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // Setting the PIN is a no-op here, so only onFinish leaves the screen.
        CreatePinCodeScreen(onSetPinCode = {}, onFinish = onFinish)
    }
}
