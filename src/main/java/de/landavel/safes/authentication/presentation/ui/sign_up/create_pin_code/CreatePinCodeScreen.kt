/*
 * Renders the sign-up step where the user chooses a numeric PIN, connecting a Hilt-provided view
 * model to a stateless content composable. The screen observes the model's message, result and
 * progress LiveData on each recomposition: a pending message hides the keyboard and shows an error
 * snackbar, and a pending result calls onSetPinCode. The content receives the current pin, the
 * model's callbacks and flags, and focuses the OTP field when it first appears.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.create_pin_code

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseLinearProgressIndicator
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.OtpTextField
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun CreatePinCodeScreen(
    onSetPinCode: () -> Unit,
    onFinish: () -> Unit,
    model: CreatePinCodeViewModel = hiltViewModel()
) {
    // With enabled set to false this handler does not intercept back presses, so onFinish is not
    // called from here and system back keeps its default behaviour.
    BackHandler(enabled = false) {
        onFinish()
    }

    // isLoading is null until the progress LiveData emits, so the content gets false in that case.
    BaseScaffold(
        topBar = lambda1,
        content = { snackbarController ->
            val message by model.message.observeAsState()
            val result by model.result.observeAsState()
            val isLoading by model.progress.observeAsState()
            val keyboardController = LocalSoftwareKeyboardController.current

            message?.contentIfNotHandled?.let {
                // keyboardController can be null when no controller is available; the snackbar is
                // still shown.
                keyboardController?.hide()
                snackbarController.show(
                    type = SnackbarType.Error,
                    message = it,
                )
            }

            result?.contentIfNotHandled?.let {
                // The result's content value is ignored; any non-null content from
                // contentIfNotHandled triggers this callback.
                onSetPinCode()
            }

            CreatePinCodeContent(
                pinCode = model.pinCode,
                onPinCodeChanged = model::pinCodeChanged,
                onCreatePinCodeClicked = model::setPinCode,
                isEnabled = model.otpEnabled,
                isLoading = isLoading ?: false,
            )
        },
    )
}

/**
 * Holds no state of its own: the pin text, enabled flag and loading flag all come from the caller,
 * and user actions are passed back through the two callbacks.
 */
@Composable
private fun CreatePinCodeContent(
    pinCode: String,
    onPinCodeChanged: (String) -> Unit,
    onCreatePinCodeClicked: () -> Unit,
    isEnabled: Boolean,
    isLoading: Boolean
) {
    // remember keeps one FocusRequester across recompositions, so the request below targets the
    // same instance that is attached to the OTP field.
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, this runs once when the content enters composition and not on later
    // recompositions. By then the field's focusRequester modifier is attached. There is nothing to
    // release, so onDispose is empty.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose { }
    }

    AppColor { appColors ->
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            BaseLinearProgressIndicator(
                progress = 1f,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(vertical = 26.dp),
            )

            Text(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.create_pin_code_title),
                style = Type.semiBold.subtitle1,
                color = appColors.primaryShadow3,
                textAlign = TextAlign.Start,
            )

            // The field shows only the value passed in, so onPinCodeChanged must update pinCode
            // for typed digits to appear.
            OtpTextField(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 50.dp)
                    .focusRequester(focusRequester),
                value = pinCode,
                onValueChanged = onPinCodeChanged,
                keyboardType = KeyboardType.Number
            )

            // Enabled only when both conditions hold. For example, isEnabled true and isLoading
            // true gives disabled, which blocks a second submission while a request is running.
            BaseProgressButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textId = R.string.create_pin_code,
                enabled = isEnabled && !isLoading,
                isLoading = isLoading,
                onClick = onCreatePinCodeClicked,
            )
        }
    }
}
