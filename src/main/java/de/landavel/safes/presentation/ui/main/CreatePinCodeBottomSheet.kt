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
        // Closing is a no-op, so only finishing setup calls onFinish.
        CreatePinCodeScreen(onClose = {}, onFinishSetup = onFinish)
    }
}
