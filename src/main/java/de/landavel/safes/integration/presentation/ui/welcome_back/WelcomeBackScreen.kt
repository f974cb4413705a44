/*
 * Renders the password step of sign-in for a given email, wiring a Hilt view model to a stateless
 * layout. Three LiveData streams (password-check result, reset-OTP result, progress) are observed
 * as state; each non-null result shows a success snackbar and triggers navigation, while view
 * model messages appear as error snackbars. The content composable only draws the layout and
 * passes user input back through callbacks, so the view model holds the password and starts every
 * network action.
 */
package de.landavel.safes.integration.presentation.ui.welcome_back

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect

@Composable
fun WelcomeBackScreen(
    email: String,
    navigateToResetPasswordScreen: (ttl: String) -> Unit,
    navigateToWelcomeScreen: () -> Unit,
    finish: () -> Unit,
    viewModel: WelcomeBackViewModel = hiltViewModel(),
) {
    BackHandler(onBack = finish, enabled = false)
    BaseScaffold { snackbarController ->
        // Observables
        val emailCheckPasswordResultState = viewModel.emailCheckPasswordResult.observeAsState()
        val emailResetPasswordGenerateOtpResultState =
            viewModel.emailResetPasswordGenerateOtpResult.observeAsState()
        val progressState = viewModel.progress.observeAsState()

        // Effects
        StringSnackbarEffect(
            message = viewModel.message,
            block = { message ->
                snackbarController.show(SnackbarType.Error, message = message)
            }
        )
        // A result is acted on only when getContentIfNotHandled returns non-null; a null wrapper
        // or null content skips both the snackbar and the navigation.
        emailCheckPasswordResultState.value?.getContentIfNotHandled()?.let { result ->
            snackbarController.show(SnackbarType.Success, message = result.message)
            navigateToWelcomeScreen()
        }
        emailResetPasswordGenerateOtpResultState.value?.getContentIfNotHandled()?.let { result ->
            snackbarController.show(SnackbarType.Success, message = result.message)
            // A missing ttl falls back to the string "0", so a response with ttl null still
            // navigates, as navigateToResetPasswordScreen("0").
            navigateToResetPasswordScreen(result.ttl ?: "0")
        }

        // The password is read from and written back to the view model, so the text field shows
        // whatever the view model holds.
        WelcomeBackContent(
            email = email,
            password = viewModel.password,
            onContinueClicked = { viewModel.checkPassword(email) },
            isLoading = progressState.value ?: false,
            onPasswordChanged = { viewModel.password = it },
            onForgetPasswordClicked = { viewModel.generateForgetPassOtp(email) }
        )
    }
}

@Composable
private fun WelcomeBackContent(
    email: String,
    password: String,
    onContinueClicked: () -> Unit,
    isLoading: Boolean,
    onPasswordChanged: (password: String) -> Unit,
    onForgetPasswordClicked: () -> Unit,
) {
    // This controller can be null when no software keyboard controller is provided; it is passed
    // on unchanged.
    val keyboardController = LocalSoftwareKeyboardController.current
    AppColor {
        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
                .background(it.primaryShadow7),
        ) {
            // The call returns a function that is invoked at once inside the ConstraintLayout
            // scope; onForgetPasswordClicked is passed positionally as the last argument.
            WelcomeBackContentLayout(
                scope = this,
                appColors = it,
                email = email,
                onContinueClicked = onContinueClicked,
                password = password,
                onPasswordChanged = onPasswordChanged,
                keyboardManager = keyboardController,
                isLoading = isLoading,
                onForgetPasswordClicked
            )()
        }
    }
}
