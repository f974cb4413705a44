package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar

/**
 * Shared top bar content. The fixed key and tracked = false let every composition reuse this one
 * instance.
 */
internal object `ComposableSingletons$SetUpNewPinCodeScreenKt` {
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        key = -1621033967,
        tracked = false,
    ) @Composable {
        BaseTopAppBar(R.string.set_up_new_pin_code)
    }
}
