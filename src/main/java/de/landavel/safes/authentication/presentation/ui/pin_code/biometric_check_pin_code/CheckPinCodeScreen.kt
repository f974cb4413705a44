/*
 * Shows a PIN entry screen that sends each typed value to the view model and reports when the
 * check passes. The screen composable reads two things from the view model: a one-shot error
 * message shown in a snackbar, and a result pair whose Boolean marks a passed check. It passes the
 * view model's otp text and its enabled, error and focus flags down to a stateless content
 * composable. That composable places a single OtpVerification field with ConstraintLayout.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code.component.OtpVerification
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

/**
 * Error messages arrive as LiveData and results as a StateFlow. The otp field's state is read
 * directly from view model properties on every recomposition.
 */
@Composable
fun BiometricCheckPinCodeScreen(
    onBack: () -> Unit,
    onCheckPinDone: (String) -> Unit,
    viewModel: BiometricCheckPiCodeViewModel = hiltViewModel()
) =
    BaseScaffold(
        topBar = { BaseTopAppBar(titleId = R.string.pin_code, onBack = { onBack() }) },
        content = { snackbarController ->
            val messageHandler by viewModel.message.observeAsState()
            val result by viewModel.result.collectAsState()
            val keyboardController = LocalSoftwareKeyboardController.current

            // Show each pending error message only once, with the keyboard hidden
            messageHandler?.getContentIfNotHandled()?.let {
                keyboardController?.hide()
                snackbarController.show(SnackbarType.Error, message = it)
            }

            LaunchedEffect(result) {
                // The effect starts on first composition and restarts only when result changes to
                // an unequal pair, so re-emitting the same passed pair does not call
                // onCheckPinDone again.
                checkPinDoneEffect(onCheckPinDone, result)
            }
            CheckPinCodeContent(
                viewModel.otp,
                { viewModel.onOtpValueChanged(it) },
                viewModel.otpEnabled,
                viewModel.otpIsError,
                viewModel.otpIsFocus
            )
        }
    )

/**
 * The composable holds no state and renders only what its caller passes in. AppColor supplies the
 * palette that the layout helper needs.
 */
@Composable
fun CheckPinCodeContent(
    otp: String,
    otpValueChanged: (String) -> Unit,
    otpEnabled: Boolean,
    otpIsError: Boolean,
    otpIsFocus: Boolean
) {
    AppColor { appColors ->
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            checkPinCodeLayout(
                appColors, otp, otpValueChanged, otpEnabled, otpIsError, otpIsFocus
            )
        }
    }
}

/**
 * For example, (true, "1234") calls onCheckPinDone("1234"), while (false, "1234") does nothing.
 */
private fun checkPinDoneEffect(onCheckPinDone: (String) -> Unit, result: Pair<Boolean, String>) {
    // Only a passed check hands its code back.
    if (result.first) onCheckPinDone(result.second)
}

@Composable
private fun ConstraintLayoutScope.checkPinCodeLayout(
    appColors: Colors,
    otp: String,
    otpValueChanged: (String) -> Unit,
    otpEnabled: Boolean,
    otpIsError: Boolean,
    otpIsFocus: Boolean
) {
    // As an extension on ConstraintLayoutScope, the helper can only be called inside a
    // ConstraintLayout block.
    val otpVerification = createRef()
    OtpVerification(
        modifier = Modifier
            .constrainAs(otpVerification) {
                // Linking both start and end to the parent centres the field horizontally at the
                // top.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        otp = otp,
        otpValueChanged = otpValueChanged,
        otpEnabled = otpEnabled,
        otpIsError = otpIsError,
        otpIsFocus = otpIsFocus
    )
}
