/*
 * Renders the forgot-PIN screen as a scaffold with a back-navigating top bar, and its content
 * reads OTP results, messages and loading flags from ForgotPinCodeViewModel and sends user actions
 * back to it. An email or mobile OTP result navigates to verification with the matching
 * VerificationType, the model's email or mobile number as recipient, and the result's ttl. String
 * messages and resource-id messages both appear as error snackbars. ForgotPinCodeContent picks the
 * option picker, a retry prompt or a loading indicator from the model's flags.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code.component.ResetPinCodeWithOptions
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.base.presentation.ui.component.BaseRetry
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

@Composable
fun ForgotPinCodeScreen(
    onBack: () -> Unit,
    navigateToResetPinCodeVerification: (type: VerificationType, recipient: String, ttl: String) -> Unit,
    model: ForgotPinCodeViewModel = hiltViewModel(),
) {
    BaseScaffold(
        topBar = {
            BaseTopAppBar(
                titleId = R.string.reset_pin_code,
                onBack = onBack,
            )
        },
    ) { snackbarController: SnackbarController ->
        val emailOtpResult = model.emailOtpResult
        val mobileOtpResult = model.mobileOtpResult
        val messageResult: Event<String>? by model.message.observeAsState()

        val ime = LocalSoftwareKeyboardController.current

        // This runs directly in composition, not in an effect, so it acts on every recomposition
        // in which getContentIfNotHandled returns content; the keyboard is hidden first so it does
        // not cover the snackbar.
        messageResult?.getContentIfNotHandled()?.let {
            ime?.hide()
            snackbarController.show(
                type = SnackbarType.Error,
                message = it,
            )
        }

        // Keyed on the result object, so the effect restarts only when the model exposes a
        // different email result; a null or already-handled result leads to no navigation.
        LaunchedEffect(emailOtpResult) {
            emailOtpResult?.getContentIfNotHandled()?.let {
                navigateToResetPinCodeVerification(
                    VerificationType.Email,
                    model.email,
                    it.ttl,
                )
            }
        }

        // Mirrors the email effect but passes VerificationType.Phone and the mobile number as
        // recipient.
        LaunchedEffect(mobileOtpResult) {
            mobileOtpResult?.getContentIfNotHandled()?.let {
                navigateToResetPinCodeVerification(
                    VerificationType.Phone,
                    model.mobileNumber,
                    it.ttl,
                )
            }
        }

        IntSnackbarEffect(model.messageStringId) {
            snackbarController.show(
                type = SnackbarType.Error,
                message = it,
            )
        }

        // Any one of the three OTP or account loading flags being true is enough to show the
        // loading overlay.
        ForgotPinCodeContent(
            type = model.verificationType,
            onVerificationTypeChanged = model::verificationTypeChanged,
            onConfirmClicked = model::confirmAccount,
            isLoading = model.generateEmailOtpLoading
                    || model.generatePhoneOtpLoading
                    || model.getAccountLoading,
            hasEmailAndPhone = model.hasEmailAndPhone,
            generatingOtpError = model.generatingOtpError,
            onRetryClick = model::generateOtp,
        )
    }
}

@Composable
private fun ForgotPinCodeContent(
    type: VerificationType,
    onVerificationTypeChanged: (Boolean) -> Unit,
    onConfirmClicked: () -> Unit,
    isLoading: Boolean,
    hasEmailAndPhone: Boolean,
    generatingOtpError: Boolean,
    onRetryClick: () -> Unit,
) {
    // The overlay is drawn independently of the branches below, so it can appear together with the
    // options or the retry prompt.
    if (isLoading) BaseLoading()

    if (hasEmailAndPhone) {
        ResetPinCodeWithOptions(
            verificationType = type,
            onVerificationTypeChanged = onVerificationTypeChanged,
            onConfirmClicked = onConfirmClicked,
        )
    }

    // A generation error takes precedence, so retry is shown even when both contacts exist; retry
    // calls generateOtp rather than confirmAccount.
    if (generatingOtpError) {
        BaseRetry(
            retryMessageId = R.string.please_try_again,
            onRetryClick = onRetryClick,
        )
    } else if (!hasEmailAndPhone) {
        // Reached only without an error and without both email and phone.
        BaseLoading()
    }
}
