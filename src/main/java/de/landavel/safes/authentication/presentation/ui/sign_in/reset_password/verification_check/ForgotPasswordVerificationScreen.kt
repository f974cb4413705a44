/*
 * Drives the password-reset code check for an email or phone account. The public screen copies its
 * navigation arguments into the view model, starts the countdown from the ttl and watches four
 * LiveData results: the two verification results show a success snackbar and move on to setting a
 * new password, and the two code-generation results only show a snackbar. View-model state goes
 * down into a stateless content composable that shows the prompt, the account, the OTP field and
 * either the countdown or a resend link. Input goes back up through otpValueChanged and
 * resendCode.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.verification_check

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.OtpTextField
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ForgotPasswordVerificationScreen(
    account: String,
    verificationType: String,
    ttl: String,
    callingCode: String,
    onBack: () -> Unit,
    navigateToSetUpNewPassword: () -> Unit,
    viewModel: ForgotPasswordVerificationViewModel = hiltViewModel(),
) {
    // Keyed on account, type and calling code, so the view model is re-seeded only when one of
    // them changes. The when at the content level has just the Email and Phone branches, so one of
    // the two branches here always sets the account field.
    LaunchedEffect(account, verificationType, callingCode) {
        if (VerificationType.getType(verificationType) == VerificationType.Email) {
            viewModel.email = account
        } else if (VerificationType.getType(verificationType) == VerificationType.Phone) {
            viewModel.mobileNumber =
                account
        }
        viewModel.verificationType = VerificationType.getType(verificationType)
        viewModel.callingCode = callingCode
    }

    // Kept apart from the effect above, so a new ttl restarts the countdown without re-seeding the
    // account fields.
    LaunchedEffect(ttl) {
        viewModel.ttl = ttl
        viewModel.startCountDownTimer(ttl)
    }

    BaseScaffold(topBar = {
        BaseTopAppBar(R.string.reset_password, onBack = onBack)
    }) { snackbarController ->
        val keyboard = LocalSoftwareKeyboardController.current
        // observeAsState holds null until the LiveData first emits, so each block below runs only
        // after an emission whose contentIfNotHandled is non-null.
        val emailValidateState = viewModel.emailVerifyOtpResult.observeAsState()
        val mobileValidateState = viewModel.mobileVerifyOtpResult.observeAsState()
        val emailGenerateState = viewModel.emailGenerateOtpResult.observeAsState()
        val mobileGenerateState = viewModel.mobileGenerateOtpResult.observeAsState()

        // Error messages from the view model appear as error snackbars, while the results below
        // use the success type.
        StringSnackbarEffect(viewModel.message) {
            snackbarController.show(
                type = SnackbarType.Error,
                message = it
            )
        }

        // A successful email verification hides the keyboard, shows the server message and then
        // navigates forward; the mobile block below does the same.
        emailValidateState.value?.contentIfNotHandled?.let {
            keyboard?.hide()
            snackbarController.show(
                type = SnackbarType.Success,
                message = it.message
            )
            navigateToSetUpNewPassword()
        }

        mobileValidateState.value?.contentIfNotHandled?.let {
            keyboard?.hide()
            snackbarController.show(
                type = SnackbarType.Success,
                message = it.message
            )
            navigateToSetUpNewPassword()
        }

        // Code-generation results come from a resend, so they only confirm with a snackbar and
        // stay on this screen.
        emailGenerateState.value?.contentIfNotHandled?.let {
            keyboard?.hide()
            snackbarController.show(
                type = SnackbarType.Success,
                message = it.message
            )
        }

        mobileGenerateState.value?.contentIfNotHandled?.let {
            keyboard?.hide()
            snackbarController.show(
                type = SnackbarType.Success,
                message = it.message
            )
        }

        // The type is derived again from the raw argument rather than read from
        // viewModel.verificationType. The loading flag counts as false until progress emits.
        ForgotPasswordVerificationContent(
            type = VerificationType.getType(verificationType),
            email = viewModel.email,
            mobileNumber = viewModel.mobileNumber,
            ttl = viewModel.ttl,
            callingCode = viewModel.callingCode,
            otp = viewModel.otp,
            otpValueChanged = viewModel::otpValueChanged,
            otpIsError = viewModel.otpIsError,
            otpIsFocus = viewModel.otpIsFocus,
            hasTime = viewModel.hasTime,
            onEditAccountClicked = onBack,
            onResendCodeClicked = viewModel::resendCode,
            loading = viewModel.progress.observeAsState().value ?: false
        )
    }
}

@Composable
private fun ForgotPasswordVerificationContent(
    type: VerificationType,
    email: String,
    mobileNumber: String,
    ttl: String,
    callingCode: String,
    otp: String,
    otpValueChanged: (String) -> Unit,
    otpIsError: Boolean,
    otpIsFocus: Boolean,
    hasTime: Boolean,
    onEditAccountClicked: () -> Unit,
    onResendCodeClicked: () -> Unit,
    loading: Boolean
) {
    // The FocusRequester is remembered so the same instance stays attached to the OTP field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so this runs once when the content enters composition; focus is requested
    // only if otpIsFocus is true at that moment, and later changes to it are ignored.
    DisposableEffect(Unit) {
        if (otpIsFocus) focusRequester.requestFocus()
        onDispose { }
    }
    AppColor { colors ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The prompt gets the localized name of the channel, the phone-number or the
            // email-address string, as its format argument.
            Text(
                text = stringResource(
                    R.string.reset_password_verification,
                    stringResource(
                        id = if (type == VerificationType.getType("phone")) R.string.phone_number else R.string.email_address
                    )
                ),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 26.dp),
                style = Type.semiBold.subtitle1,
                textAlign = TextAlign.Start,
                color = colors.primaryShadow3
            )

            // A phone account is shown with its calling code, for example callingCode "+49" and
            // number "1701234567" give "+49 1701234567".
            val account = when (type) {
                VerificationType.Email -> email
                VerificationType.Phone -> "$callingCode $mobileNumber"
            }
            val largeString = annotatedAccount(type, account, colors)
            val smallString = annotatedResendCode(colors)
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The lambda receives the character offset of the tap within largeString.
                ClickableText(
                    text = largeString,
                    style = Type.semiBold.body2,
                    modifier = Modifier.wrapContentSize(),
                ) {
                    // Only a click on the account part of the text starts editing
                    if (it <= largeString.length) {
                        // indexOf finds the first occurrence of the account after the label. For
                        // example, with the label "Your email" plus a space, the account starts at
                        // offset 11, so a tap at offset 4 does nothing and a tap at 13 calls
                        // onEditAccountClicked.
                        val offset = largeString.indexOf(account)
                        if (offset <= it) onEditAccountClicked()
                    }
                }

                // The edit icon runs the same callback, so the whole account can be changed from a
                // larger target.
                BaseIcon(
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .size(16.dp)
                        .clickable { onEditAccountClicked() },
                    iconId = R.drawable.ic_edit_account
                )
            }

            // The field is disabled while a request is in progress, so the code cannot change
            // during verification.
            OtpTextField(
                value = otp,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 44.dp)
                    .focusRequester(focusRequester),
                onValueChanged = { otpValueChanged(it) },
                enabled = !loading,
                isError = otpIsError,
                keyboardType = KeyboardType.Number,
            )

            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While time remains, the formatted ttl countdown replaces the resend link, so a
                // new code can be asked for only after the countdown ends.
                if (hasTime) {
                    Text(
                        text = stringResource(R.string.count_down_timer, ttl),
                        modifier = Modifier.fillMaxWidth(),
                        style = Type.semiBold.subtitle1,
                        textAlign = TextAlign.Center,
                        color = colors.success
                    )
                } else {
                    ClickableText(
                        text = smallString,
                        style = Type.semiBold.body2,
                        modifier = Modifier
                    ) {
                        // Taps during loading are dropped, which stops duplicate resend requests;
                        // the keyboard is hidden first so the result snackbar is not covered.
                        if (!loading) {
                            focusManager?.hide()
                            onResendCodeClicked()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds "label account" in two spans. The separating space belongs to the first span, so the
 * account span starts right after it, which is the index the click handler above compares against.
 */
@Composable
private fun annotatedAccount(type: VerificationType, account: String, colors: Colors): AnnotatedString {
    val msg = when (type) {
        VerificationType.Email -> stringResource(R.string.your_email)
        VerificationType.Phone -> stringResource(R.string.your_number)
    }
    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = colors.primaryShadow2)) {
            append(msg)
            append(" ")
        }
        withStyle(
            style = SpanStyle(color = colors.info)
        ) {
            append(account)
        }
    }
}

/**
 * The resend link is one underlined span in primaryShadow1. Its click handling lives in the
 * caller, where it is ignored while loading.
 */
@Composable
private fun annotatedResendCode(colors: Colors): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                textDecoration = TextDecoration.Underline,
                color = colors.primaryShadow1
            )
        ) {
            append(stringResource(R.string.resend_code))
        }
    }
}
