/*
 * Shows the new-password screen's top app bar, using the shared BaseTopAppBar titled with the
 * set_up_new_password string.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password

import androidx.compose.runtime.Composable

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar

@Composable
internal fun SetUpNewPasswordTopBar() {
    BaseTopAppBar(titleId = R.string.set_up_new_password)
}
