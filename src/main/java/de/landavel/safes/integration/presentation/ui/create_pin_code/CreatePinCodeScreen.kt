/*
 * Shows the screen for creating a PIN code, wired to CreatePinCodeViewModel. CreatePinCodeScreen
 * observes the model's message, result and progress LiveData: an error message hides the keyboard
 * and shows an error snackbar, a result calls onSetPinCode, and a back press calls finish. The PIN
 * value and enabled flag are read from the model and passed, with the progress state, into the
 * stateless CreatePinCodeContent, whose input and button callbacks go back to pinCodeChanged and
 * setPinCode.
 */
package de.landavel.safes.integration.presentation.ui.create_pin_code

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.OtpTextField
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.integration.R

@Composable
internal fun CreatePinCodeScreen(
    onSetPinCode: () -> Unit,
    finish: () -> Unit,
    model: CreatePinCodeViewModel = hiltViewModel(),
) {
    // Back presses are handed to finish() rather than the default back handling.
    BackHandler {
        finish()
    }

    BaseScaffold(
        topBar = topAppBar,
    ) { snackbarController ->

        val message by model.message.observeAsState()
        val result by model.result.observeAsState()
        val progress by model.progress.observeAsState()

        val keyboard = LocalSoftwareKeyboardController.current

        // Runs only when getContentIfNotHandled returns non-null; the keyboard is hidden first so
        // it does not cover the snackbar.
        message?.getContentIfNotHandled()?.let {
            // The keyboard controller can be null, so the safe call skips hiding when there is
            // none.
            keyboard?.hide()
            snackbarController.show(SnackbarType.Error, message = it)
        }

        // The returned content is ignored; any non-null value is enough to call onSetPinCode.
        result?.getContentIfNotHandled()?.let {
            onSetPinCode.invoke()
        }

        // Progress is null until its LiveData emits, so isLoading falls back to false and the
        // button starts out not loading.
        CreatePinCodeContent(
            pinCode = model.pinCode,
            onPinCodeChanged = { model.pinCodeChanged(it) },
            onCreatePinCodeClicked = { model.setPinCode() },
            isEnabled = model.otpEnabled,
            isLoading = progress ?: false
        )
    }
}

@Composable
private fun CreatePinCodeContent(
    pinCode: String,
    onPinCodeChanged: (String) -> Unit,
    onCreatePinCodeClicked: () -> Unit,
    isEnabled: Boolean,
    isLoading: Boolean,
) {
    // Remembered so recompositions reuse the same requester that is attached to the OTP field
    // below.
    val focusRequester = remember { FocusRequester() }

    // Focus the PIN field as soon as the screen is shown.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        // Nothing to undo; the Unit key makes the focus request run once when the content enters
        // composition, not on every recomposition.
        onDispose { }
    }

    AppColor { colors ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .align(alignment = CenterHorizontally),
                text = stringResource(id = R.string.create_pin_code_title),
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle1,
                color = colors.primaryShadow3,
            )

            // The focusRequester modifier links this field to the requestFocus call above; each
            // edit goes straight to onPinCodeChanged.
            OtpTextField(
                modifier = Modifier
                    .align(alignment = CenterHorizontally)
                    .padding(top = 30.dp)
                    .focusRequester(focusRequester),
                value = pinCode,
                onValueChanged = onPinCodeChanged,
                keyboardType = KeyboardType.Number
            )

            // Enabled only when both conditions hold, e.g. isEnabled true with isLoading true
            // gives false, so the button cannot be tapped again while a request is in progress.
            BaseProgressButton(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textId = R.string.create_pin_code,
                enabled = isEnabled && !isLoading,
                isLoading = isLoading,
                onClick = onCreatePinCodeClicked
            )
        }
    }
}
