package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code

import androidx.compose.runtime.Composable

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar

/**
 * Shared top bar content; as a val, every composition reuses this one instance.
 */
internal object `ComposableSingletons$SetUpNewPinCodeScreenKt` {
    val `lambda-1`: @Composable () -> Unit = @Composable {
        BaseTopAppBar(R.string.set_up_new_pin_code)
    }
}
