/*
 * Renders the sign-in top app bar and passes it the callback that navigates to sign-up.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in

import androidx.compose.runtime.Composable
import de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component.SignInTopAppBar

class SignInScreenTopBarSlot(
    private val navigateToSignUp: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        SignInTopAppBar(navigateToSignUp)
    }
}
