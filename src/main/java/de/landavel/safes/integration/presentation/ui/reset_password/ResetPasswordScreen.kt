/*
 * Shows the password-reset step where the user types the code that was emailed to them.
 * ResetPasswordScreen copies the route arguments ttl and email into ResetPasswordViewModel and
 * observes its LiveData results to show snackbars and to navigate. It then passes the view model's
 * state and callbacks down to the stateless ResetPasswordContent. That content shows a countdown
 * while time remains and a clickable resend link once it has run out. The confirm button is
 * disabled while a request is in progress, and annotatedResendCode builds the underlined link
 * text.
 */
package de.landavel.safes.integration.presentation.ui.reset_password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.OtpTextField
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.integration.R

@Composable
fun ResetPasswordScreen(
    onBack: () -> Unit,
    ttl: String,
    email: String,
    navigateToSetUpNewPassword: () -> Unit,
    viewModel: ResetPasswordViewModel = hiltViewModel()
) {
    // The stored ttl and the countdown restart only when a ttl arrives that this view model has not
    // started from, so a new composition (rotation, coming back) keeps the remaining time.
    LaunchedEffect(ttl) {
        if (viewModel.startedTtl != ttl) {
            viewModel.startedTtl = ttl
            viewModel.ttl = ttl
            viewModel.startCountDownTimer(ttl)
        }
    }

    // Keyed on email, so the view model field is reassigned only when the argument itself changes,
    // not on every recomposition.
    LaunchedEffect(email) {
        viewModel.email = email
    }

    BaseScaffold(
        topBar = {
            BaseTopAppBar(
                titleId = R.string.reset_password,
                backgroundColor = Color.Transparent,
                onBack = onBack
            )
        },
        content = { snackbarController ->

            val keyboard = LocalSoftwareKeyboardController.current
            val emailVerifyOtpState = viewModel.emailVerifyOtpResult.observeAsState()
            val emailGenerateOtpState = viewModel.emailGenerateOtpResult.observeAsState()

            StringSnackbarEffect(viewModel.message) {
                // Messages emitted through viewModel.message are shown as error snackbars; the
                // same effect is declared again further down with the same handler.
                snackbarController.show(SnackbarType.Error, message = it)
            }

            emailVerifyOtpState.value?.contentIfNotHandled?.let { result ->
                keyboard?.hide()
                // When a verification result is delivered, the keyboard is hidden and the server's
                // message is shown as a success snackbar before moving on. Nothing runs when
                // contentIfNotHandled yields null.
                snackbarController.show(SnackbarType.Success, message = result.message)
                // Navigation is triggered directly from composition inside the let, right after
                // the snackbar call.
                navigateToSetUpNewPassword()
            }

            emailGenerateOtpState.value?.contentIfNotHandled?.let { result ->
                keyboard?.hide()
                // A successful resend only hides the keyboard and shows the message; the user
                // stays on this screen to enter the new code.
                snackbarController.show(SnackbarType.Success, message = result.message)
            }

            StringSnackbarEffect(viewModel.message) {
                snackbarController.show(SnackbarType.Error, message = it)
            }

            val progress  = viewModel
                .progress
                .observeAsState()
                .value

            ResetPasswordContent(
                ttl = viewModel.ttl,
                otp = viewModel.otp,
                email = email,
                otpValueChanged = viewModel::otpValueChanged,
                otpIsError = viewModel.otpIsError,
                otpIsFocus = viewModel.otpIsFocus,
                hasTime = viewModel.hasTime,
                onResendCodeClicked = viewModel::resendCode,
                progress ?: false,
                confirmButtonEnabled = viewModel.confirmEnable,
                onOTPConfirmClick = viewModel::confirmOTP
            )

        }
    )
}

/**
 * Holds no state of its own: every value and callback comes from ResetPasswordScreen, so the view
 * model stays the single source of truth for the code, errors, focus and timer.
 */
@Composable
private fun ResetPasswordContent(
    ttl: String,
    otp: String,
    email: String,
    otpValueChanged: (String) -> Unit,
    otpIsError: Boolean,
    otpIsFocus: Boolean,
    hasTime: Boolean,
    onResendCodeClicked: () -> Unit,
    loading: Boolean,
    confirmButtonEnabled: Boolean,
    onOTPConfirmClick: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the instance attached to
    // OtpTextField is the same one the effect below asks for focus.
    val focusRequester = remember { FocusRequester() }

    val keyboardManager = LocalSoftwareKeyboardController.current

    // Re-runs only when otpIsFocus changes; focus is requested when it turns true, and there is
    // nothing to release on dispose.
    DisposableEffect(key1 = otpIsFocus) {
        if (otpIsFocus) { focusRequester.requestFocus() }
        onDispose {  }
    }

    AppColor { appColors ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 26.dp),
                text = stringResource(id = R.string.verification_code_has_been_sent),
                color = appColors.primaryShadow3,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle1
            )

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = stringResource(id = R.string.your_email),
                    color = appColors.primaryShadow2,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.caption
                )

                // weight(1f) gives the address all the row width left after the label, and 2.dp of
                // padding separates the two texts.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 2.dp),
                    text = email,
                    color = appColors.info,
                    textAlign = TextAlign.Start,
                    style = Type.semiBold.caption
                )
            }

            // Disabled while loading, so the code cannot be edited while a verify or resend
            // request is running; the numeric keyboard suits a digits-only code.
            OtpTextField(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 44.dp)
                    .focusRequester(focusRequester),
                value = otp,
                onValueChanged = { otpValueChanged(it) },
                enabled = !loading,
                isError = otpIsError,
                keyboardType = KeyboardType.Number,
            )

            // Built on every composition, even while the countdown is shown and the link is not
            // displayed.
            val annotatedString = annotatedResendCode(colors = appColors)
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 20.dp)
            ) {

                // hasTime picks the branch: while it is true the remaining ttl is shown and
                // resending is not offered; once it is false, only the resend link appears.
                if (hasTime) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.count_down_timer, ttl),
                        color = appColors.success,
                        textAlign = TextAlign.Center,
                        style = Type.semiBold.subtitle1
                    )
                } else {
                    ClickableText(
                        text = annotatedString,
                        modifier = Modifier,
                        style = Type.semiBold.body2
                    ) {
                        // Clicks made while loading are ignored, which keeps a second resend from
                        // starting mid-request; the keyboard is hidden before the callback runs.
                        if (!loading) {
                            keyboardManager?.hide()
                            onResendCodeClicked()
                        }
                    }
                }
            }

            // Clickable only when the view model allows confirming and no request is running;
            // isLoading makes the button show its progress state during that time.
            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 27.dp)
                    .padding(horizontal = 20.dp),
                textId = R.string.verify_your_email,
                enabled = confirmButtonEnabled && !loading,
                isLoading = loading,
                onClick = onOTPConfirmClick
            )
        }
    }
}

@Composable
private fun annotatedResendCode(colors: Colors) = buildAnnotatedString {
    withStyle(style = SpanStyle(
        color = colors.primaryShadow1,
        textDecoration = TextDecoration.Underline
    )) {
        append(
            stringResource(id = R.string.resend_code)
        )
    }
}
