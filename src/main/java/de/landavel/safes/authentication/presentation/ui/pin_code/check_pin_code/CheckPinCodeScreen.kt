/*
 * Shows the PIN-check screen, with an optional biometric login through androidx BiometricPrompt,
 * and connects it to a Hilt-provided CheckPinCodeViewModel. CheckPinCodeScreen handles the side
 * effects. It builds the prompt, opens it when the model's showBiometric flag becomes true, shows
 * model messages as error snackbars and calls onCheckPinDone when a result event arrives.
 * CheckPinCodeContent holds no state of its own. It draws the title, a masked numeric
 * OtpTextField, an underlined forgot-PIN link and, when enabled, a fingerprint button, and it
 * sends every input back through callbacks. A successful biometric check goes on to model.login().
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.check_pin_code

import androidx.activity.compose.BackHandler
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.OtpTextField
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.theme.Type

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CheckPinCodeScreen(
    onBack: () -> Unit,
    navigateToForgotPin: () -> Unit,
    onCheckPinDone: () -> Unit,
    onFinish: () -> Unit,
    model: CheckPinCodeViewModel = hiltViewModel()
) {
    // The system back gesture calls onFinish, while the top bar's back arrow calls onBack, so the
    // two can lead to different places.
    BackHandler(onBack = onFinish)

    // The host must be a FragmentActivity because BiometricPrompt needs one; any other context
    // makes this cast throw.
    val activity = LocalContext.current as FragmentActivity
    // Prompt callbacks run on the main thread, where the snackbar and model calls below are made;
    // remember keeps one executor across recompositions.
    val executor = remember { ContextCompat.getMainExecutor(activity) }
    // BiometricPrompt requires negative button text when device credentials are not allowed, and
    // build() fails without it; turning off confirmation lets passive biometrics succeed without
    // an extra tap.
    val info = remember {
        BiometricPrompt.PromptInfo.Builder()
            .setTitle("Safes")
            .setSubtitle("Log in using your biometric credential")
            .setNegativeButtonText("Use account password")
            .setConfirmationRequired(false)
            .build()
    }
    BaseScaffold(topBar = {
        BaseTopAppBar(
            titleId = R.string.pin_code,
            onBack = onBack
        )
    }) { snackbarController ->
        val biometricLoginListener = remember {
            // The prompt is created once, on the first composition of the scaffold content, so its
            // callback keeps the snackbarController and model captured at that time.
            BiometricPrompt(
                activity,
                executor,
                object : BiometricPrompt.AuthenticationCallback() {
                    // Cancelling and pressing the negative button also arrive here as errors, so
                    // each of them shows errString as an error snackbar.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        snackbarController.show(
                            type = SnackbarType.Error,
                            message = errString.toString()
                        )
                    }

                    // onAuthenticationFailed is not overridden, so a rejected fingerprint shows no
                    // snackbar and the prompt stays open.
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        model.login()
                    }
                })
        }

        // Show the prompt once per request, then clear the request flag
        LaunchedEffect(model.showBiometric) {
            if (model.showBiometric) {
                biometricLoginListener.authenticate(info)
                // The effect is keyed on the flag's value, so clearing it here lets the next tap's
                // true count as a change and run the effect again.
                model.showBiometric = false
            }
        }

        val message = model.message.observeAsState()
        val result = model.result.observeAsState()
        val softwareKeyboardController = LocalSoftwareKeyboardController.current

        // This is evaluated on every recomposition; the keyboard is hidden first so it does not
        // cover the snackbar, and nothing is shown while contentIfNotHandled is null.
        message.value?.contentIfNotHandled?.let {
            softwareKeyboardController?.hide()
            snackbarController.show(
                type = SnackbarType.Error,
                message = it
            )
        }

        // Only whether content is present matters; the result value itself is not used.
        result.value?.contentIfNotHandled?.let {
            onCheckPinDone()
        }

        // The fingerprint button passes model::showBiometric, which starts the flag-driven flow
        // above.
        CheckPinCodeContent(
            pinCode = model.otp,
            onPinCodeChanged = model::onOtpValueChanged,
            pinCodeEnabled = model.otpEnabled,
            pinCodeIsError = model.otpIsError,
            pinCodeIsFocus = model.otpIsFocus,
            onForgotPinClicked = navigateToForgotPin,
            showBiometrics = model::showBiometric,
            isBiometricsEnabled = model.isBiometricsEnabled
        )
    }
}

@Composable
private fun CheckPinCodeContent(
    pinCode: String,
    onPinCodeChanged: (String) -> Unit,
    pinCodeEnabled: Boolean,
    pinCodeIsError: Boolean,
    pinCodeIsFocus: Boolean,
    onForgotPinClicked: () -> Unit,
    showBiometrics: () -> Unit,
    isBiometricsEnabled: Boolean
) {
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus is requested only on first entry; a later change to pinCodeIsFocus
    // does not request it again.
    LaunchedEffect(Unit) {
        if (pinCodeIsFocus) {
            focusRequester.requestFocus()
        }
    }

    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The two padding calls add up: the start inset is 20 + 20 = 40dp, the end inset is
            // 20dp, the top is 26dp and the bottom is 16dp.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 26.dp, bottom = 16.dp)
                    .padding(horizontal = 20.dp)
                    .align(Alignment.Start),
                text = stringResource(id = R.string.check_pin_code_title),
                style = Type.semiBold.subtitle1,
                color = appColors.primaryShadow3,
                textAlign = TextAlign.Start
            )
            // isPassword masks the entered digits, and the number keyboard limits normal input to
            // digits.
            OtpTextField(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .focusRequester(focusRequester),
                value = pinCode,
                onValueChanged = onPinCodeChanged,
                enabled = pinCodeEnabled,
                isError = pinCodeIsError,
                keyboardType = KeyboardType.Number,
                isPassword = true
            )
            val forgotPin = annotatedForgotPin(
                appColors,
                stringResource(id = R.string.forgot_pin_code)
            )
            // The click offset is ignored, so a tap anywhere on the text opens the forgot-PIN
            // flow.
            ClickableText(
                text = forgotPin,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 20.dp, vertical = 24.dp),
                onClick = {
                    onForgotPinClicked()
                }
            )
            // When biometrics are disabled, the button is not composed at all.
            if (isBiometricsEnabled) {
                IconButton(
                    onClick = {
                        showBiometrics()
                    }
                ) {
                    // The 20dp horizontal padding sits outside the forced 48dp icon size, so it
                    // adds 40dp of total width around the icon.
                    BaseIcon(
                        modifier = Modifier.padding(horizontal = 20.dp).requiredSize(48.dp),
                        iconId = R.drawable.ic_fingerprint,
                        tint = appColors.primaryShadow2
                    )
                }
            }
        }
    }
}

/**
 * Styles the whole text as a single underlined span in primaryShadow2.
 */
@Composable
private fun annotatedForgotPin(colors: Colors, text: String): AnnotatedString = buildAnnotatedString {
    withStyle(
        style = SpanStyle(
            color = colors.primaryShadow2,
            textDecoration = TextDecoration.Underline
        )
    ) {
        append(text)
    }
}
