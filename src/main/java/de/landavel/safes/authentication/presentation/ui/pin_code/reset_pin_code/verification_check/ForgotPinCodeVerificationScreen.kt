/*
 * Shows the one-time-code check for a PIN-code reset and drives it through the injected view
 * model. The outer screen copies the navigation arguments (verification type, account, ttl) into
 * the model and starts its countdown. It observes the model's LiveData and one-shot results,
 * navigating with the returned token once the code is accepted. It then hands plain values and
 * callbacks to a stateless content composable, which shows the account with an edit action, the
 * code field, and either the countdown or a resend link. Two helpers build the styled texts.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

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
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
internal fun ForgotPinCodeVerificationScreen(
    verificationType: String,
    account: String,
    ttl: String,
    navigateToSetUpNewPinCode: (String) -> Unit,
    onBack: () -> Unit,
    model: ForgotPinCodeVerificationViewModel = hiltViewModel()
) {

    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on both arguments, so this re-runs only when the account or type changes, not on every
    // recomposition. The type is parsed again for the branch: an Email type fills model.email and
    // a Phone type fills model.mobileNumber, and the other field keeps whatever the model already
    // holds.
    LaunchedEffect(key1 = account, key2 = verificationType) {
        model.verificationType = VerificationType.getType(verificationType)
        when (VerificationType.getType(verificationType)) {
            VerificationType.Email -> model.email = account
            VerificationType.Phone -> model.mobileNumber = account
        }
    }

    // The raw ttl string is handed to the model unchanged, and the countdown restarts only when a
    // different ttl argument arrives.
    LaunchedEffect(key1 = ttl) {
        model.startCountDownTimer(ttl)
    }

    BaseScaffold(
        topBar = {
            BaseTopAppBar(
                titleId = R.string.reset_pin_code,
                onBack = onBack
            )
        },
    ) { snackbarController ->

        val resetPasswordState = model.resetPinCodeValidateOtpResult.observeAsState()

        // Routes model.message to this scaffold's snackbar controller through
        // ErrorSnackbarHandler.
        StringSnackbarEffect(model.message, ErrorSnackbarHandler(snackbarController))
        // Re-keyed on each new emitted value. Navigation happens only when getContentIfNotHandled
        // yields content, and it passes just the token from the validation result.
        LaunchedEffect(resetPasswordState.value) {
            resetPasswordState.value?.getContentIfNotHandled()?.let { result ->
                navigateToSetUpNewPinCode(result.token)
            }
        }
        // The key is the property's current value read during composition, so the effect restarts
        // only when a recomposition sees a different value. Only the keyboard is hidden here and
        // nothing is navigated.
        LaunchedEffect(model.emailResendOtpResult) {
            model.emailResendOtpResult?.getContentIfNotHandled()?.let {
                keyboardController?.hide()
            }
        }

        LaunchedEffect(model.mobileResendOtpResult) {
            model.mobileResendOtpResult?.getContentIfNotHandled()?.let {
                keyboardController?.hide()
            }
        }

        val observeAsState = model.progress.observeAsState()
        // Before progress has emitted anything, its null value counts as not loading, so the code
        // field starts enabled.
        val loading = observeAsState.value ?: false

        // Method references let the content report input and resend taps back to the model without
        // holding the model itself.
        ForgotPinCodeVerificationContent(
            type = model.verificationType,
            email = model.email,
            mobileNumber = model.mobileNumber,
            ttl = model.ttl,
            otp = model.otp,
            otpIsError = model.otpIsError,
            otpValueChanged = model::otpValueChanged,
            onEditAccountClicked = onBack,
            onResendCodeClicked = model::resendCode,
            loading = loading,
            otpIsFocus = model.otpIsFocus,
            hasTime = model.hasTime
        )
    }
}

@Composable
private fun ForgotPinCodeVerificationContent(
    type: VerificationType,
    email: String,
    mobileNumber: String,
    ttl: String,
    otp: String,
    otpValueChanged: (String) -> Unit,
    otpIsError: Boolean,
    otpIsFocus: Boolean,
    hasTime: Boolean,
    onEditAccountClicked: () -> Unit,
    onResendCodeClicked: () -> Unit,
    loading: Boolean,
) {
    // remember keeps one FocusRequester across recompositions, so the effect below and the
    // modifier on OtpTextField refer to the same node.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // will focus view if needed
    DisposableEffect(Unit) {
        // The Unit key means this runs once when the content enters composition. A later change of
        // otpIsFocus does not request focus again, and nothing needs releasing on dispose.
        if (otpIsFocus) {
            focusRequester.requestFocus()
        }
        onDispose { }
    }
    AppColor { appColors ->
        var account = email
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only Phone selects the phone label, and every other type falls back to the email
            // label.
            val resource = if (type == VerificationType.Phone) {
                R.string.phone_number
            } else {
                R.string.email_address
            }
            val typeString = stringResource(id = resource)
            Text(
                text = stringResource(R.string.reset_password_verification, typeString),
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 26.dp),
                textAlign = TextAlign.Start,
                color = appColors.primaryShadow3,
                style = Type.semiBold.subtitle1
            )


            // The initial email value is always replaced here before use. Because this when is an
            // expression, the compiler requires these two branches to cover every
            // VerificationType.
            account = when (type) {
                VerificationType.Email -> email
                VerificationType.Phone -> mobileNumber

            }

            val accountTextFormat = annotatedAccount(type, account, appColors)

            val resendCodeText = annotatedResendCode(appColors)

            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ClickableText(
                    text = accountTextFormat,
                    modifier = Modifier.wrapContentSize(),
                    style = Type.semiBold.body2,
                    onClick = { offset ->
                        // only the account part of the text reacts to clicks
                        if (offset >= accountTextFormat.length - account.length) {
                            // The text is the prefix, a space, then the account. For example, an
                            // 11-character prefix-plus-space and a 6-character account give length
                            // 17, so only offsets 11 to 16 reach this call.
                            onEditAccountClicked()
                        }
                    }
                )
                // The icon triggers the same callback as the account text, on any tap within its
                // 16dp bounds.
                BaseIcon(
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .size(16.dp)
                        .clickable(onClick = onEditAccountClicked),
                    iconId = R.drawable.ic_edit_account
                )
            }

            // The field is disabled while a request is loading, so the code cannot change
            // mid-request. It carries the focus requester used above.
            OtpTextField(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 44.dp)
                    .focusRequester(focusRequester),
                value = otp,
                enabled = !loading,
                isError = otpIsError,
                onValueChanged = { otpValueChanged(it) },
                keyboardType = KeyboardType.Number
            )

            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // While time remains, the formatted ttl replaces the resend link, so a new code
                // cannot be requested before the countdown ends.
                if (hasTime) {
                    Text(
                        text = stringResource(R.string.count_down_timer, ttl),
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        color = appColors.success,
                        style = Type.semiBold.subtitle1
                    )
                } else {
                    ClickableText(
                        text = resendCodeText,
                        modifier = Modifier,
                        style = Type.semiBold.body2,
                        onClick = {
                            if (!loading) {
                                // Taps during loading are ignored, which blocks duplicate resends.
                                // The keyboard is hidden before the model is asked to resend.
                                keyboardController?.hide()
                                onResendCodeClicked()
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * Builds two colored spans: the type-specific prefix plus a trailing space, then the account. The
 * offset check in the click handler depends on the account being the last segment appended.
 */
@Composable
private fun annotatedAccount(
    type: VerificationType,
    account: String,
    colors: Colors
): AnnotatedString {
    val source = when (type) {
        VerificationType.Email -> stringResource(R.string.your_email)
        VerificationType.Phone -> stringResource(R.string.your_number)
    }
    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = colors.primaryShadow2)) {
            append(source)
            append(" ")
        }
        withStyle(style = SpanStyle(color = colors.info)) {
            append(account)
        }
    }
}

/**
 * Builds a single underlined span holding the resend label, so the whole text is the link.
 */
@Composable
private fun annotatedResendCode(
    colors: Colors
): AnnotatedString {
    val resendCode = stringResource(R.string.resend_code)
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = colors.primaryShadow1,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(resendCode)
        }
    }
}
