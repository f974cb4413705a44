/*
 * Runs the sign-up code check screen: the screen copies its navigation arguments into the view
 * model once and observes the view model's LiveData streams for outcomes. It passes the view
 * model's current values and callbacks down to a stateless content composable. When email
 * validation succeeds, the screen hides the keyboard, shows a success snackbar and calls
 * navigateToSetupPassword with the Email signup-via name. Errors and resend results only hide the
 * keyboard and show a snackbar. The content reports every edit and click back through the passed
 * lambdas.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.analytics.webengage.attributes.WebEngageSignupVia
import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

@Composable
fun SignUpVerificationScreen(
    onBack: () -> Unit,
    account: String,
    ttl: String,
    callingCode: String,
    country: String,
    optionalAccount: String,
    navigateToSetupPassword: (String) -> Unit,
    viewModel: SignUpVerificationViewModel = hiltViewModel(),
) {
    // Runs on entry and again only if one of these five keys changes, so the view model fields are
    // set and the timer is started before the user acts; a new ttl value restarts the countdown
    // from it.
    LaunchedEffect(account, callingCode, country, optionalAccount, ttl) {
        // optionalAccount arrives as the literal string "null" when no mobile number was given
        if (optionalAccount != "null") {
            // The optional calling code is stored only together with a real mobile number; when
            // the argument is "null" both fields keep whatever the view model already held.
            viewModel.optionalCallingCode = callingCode
            viewModel.optionalMobileNumber = optionalAccount
        }
        viewModel.email = account
        viewModel.country = country
        // startCountDownTimer gets ttl as the raw navigation string, while the hasTime flag and
        // the ttl label used below are read back from the view model.
        viewModel.startCountDownTimer(ttl)
    }
    // Despite its name this holds the software keyboard controller, which may be null, so every
    // hide call below uses a safe call.
    val localFocusManager = LocalSoftwareKeyboardController.current
    BaseScaffold(
        topBar = {
            BaseTopAppBar(
                titleId = R.string.enter_verification_code,
                onBack = onBack
            )
        },
        content = {
            val messageResult by viewModel.message.observeAsState()
            val emailValidationResult by viewModel.emailValidationResult.observeAsState()
            val mobileResendResult by viewModel.mobileResendResult.observeAsState()
            val emailResendResult by viewModel.emailResendResult.observeAsState()


            emailValidationResult?.getContentIfNotHandled()?.let { emailVerification ->
                localFocusManager?.hide()
                // The snackbar and navigation happen only when getContentIfNotHandled returns
                // content, and show is called on the scaffold content parameter it.
                it.show(SnackbarType.Success, message = emailVerification.message)
                navigateToSetupPassword.invoke(WebEngageSignupVia.Email.name)
            }

            messageResult?.getContentIfNotHandled()?.let { message ->
                localFocusManager?.hide()
                // Everything from the message stream is shown as an error snackbar, whatever
                // produced it.
                it.show(SnackbarType.Error, message = message)
            }

            emailResendResult?.getContentIfNotHandled()?.let { result ->
                localFocusManager?.hide()
                it.show(SnackbarType.Success, message = result.message)
            }
            mobileResendResult?.getContentIfNotHandled()?.let { result ->
                localFocusManager?.hide()
                // Email and mobile resend results are handled the same way, so if both hold
                // content in one recomposition, show is called twice.
                it.show(SnackbarType.Success, message = result.message)
            }
            val loading = viewModel.progress.observeAsState().value ?: false
            SignUpVerificationContent(
                otp = viewModel.otp,
                otpValueChanged = viewModel::onOtpValueChanged,
                otpIsError = viewModel.otpIsError,
                otpIsFocus = viewModel.otpIsFocus,
                isEnabled = viewModel.confirmEnable,
                hasTime = viewModel.hasTime,
                ttl = viewModel.ttl,
                onResendCodeClicked = viewModel::onResendClicked,
                onEditAccountClicked = onBack,
                onVerifyClicked = viewModel::verifyAccount,
                email = viewModel.email,
                loading = loading
            )
        }
    )
}

/**
 * Keeps no state of its own apart from the remembered focus requester, so everything it draws
 * comes from parameters and every change leaves through callbacks.
 */
@Composable
private fun SignUpVerificationContent(
    otp: String,
    otpValueChanged: (String) -> Unit,
    otpIsError: Boolean,
    otpIsFocus: Boolean,
    onVerifyClicked: () -> Unit,
    isEnabled: Boolean,
    hasTime: Boolean,
    ttl: String,
    onResendCodeClicked: () -> Unit,
    onEditAccountClicked: () -> Unit,
    email: String,
    loading: Boolean,
) {
    AppColor {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // All four children are centred horizontally; the email text, code field and resend
            // button stack from the top, and the verify button is pinned to the bottom.
            val (emailText, otpField, resendButton, verifyButton) = createRefs()
            // remember keeps the same FocusRequester across recompositions, so the instance bound
            // to the field below is the one the focus effect calls.
            val focusRequester = remember { FocusRequester() }

            Text(
                text = email,
                modifier = Modifier
                    .constrainAs(emailText) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .clickable(onClick = onEditAccountClicked)
            )
            // The typed text goes straight to otpValueChanged and the field shows otp as the view
            // model holds it, so any length limit or filtering must live there.
            OutlinedTextField(
                value = otp,
                onValueChange = otpValueChanged,
                isError = otpIsError,
                modifier = Modifier
                    .constrainAs(otpField) {
                        top.linkTo(emailText.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .focusRequester(focusRequester)
            )
            // The countdown is shown on the resend button, which unlocks once the time is up
            TextButton(
                onClick = onResendCodeClicked,
                enabled = !hasTime,
                modifier = Modifier.constrainAs(resendButton) {
                    top.linkTo(otpField.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                Text(text = ttl)
            }
            Button(
                onClick = onVerifyClicked,
                enabled = isEnabled && !loading,
                modifier = Modifier.constrainAs(verifyButton) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ) {
                if (loading) {
                    CircularProgressIndicator()
                } else {
                    Icon(Icons.Default.Check, contentDescription = null)
                }
            }
            // Keyed on otpIsFocus, so focus is requested when the flag turns true or starts true;
            // turning it false does not clear focus.
            LaunchedEffect(otpIsFocus) {
                if (otpIsFocus) {
                    focusRequester.requestFocus()
                }
            }
        }
    }
}
