/*
 * Composable that draws the sign-up top app bar and hands the caller's navigateToSignIn callback,
 * unchanged, to the bar as its sign-in click action.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

import androidx.compose.runtime.Composable
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.component.SignupTopAppBar

@Composable
internal fun SignUpTopAppBarContent(
    navigateToSignIn: () -> Unit,
) {
    SignupTopAppBar(
        onSignInClicked = navigateToSignIn
    )
}
