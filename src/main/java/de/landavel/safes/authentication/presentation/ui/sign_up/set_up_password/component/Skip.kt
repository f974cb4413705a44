/*
 * Wraps BaseButton as an outlined button with a fixed label and holds no state. Whether it is
 * enabled and what a click does both come from the caller.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType

/**
 * Secondary way out of the password step: continues the sign-up without a password.
 */
@Composable
fun Skip(
    modifier: Modifier,
    skipClicked: () -> Unit,
    skipEnabled: Boolean
) {
    // When skipEnabled is false, BaseButton is given enabled false; clicks are forwarded
    // unchanged.
    BaseButton(
        modifier = modifier,
        textId = R.string.skip_note_recommended,
        enabled = skipEnabled,
        type = BaseButtonType.Outlined,
        onClick = skipClicked
    )
}
