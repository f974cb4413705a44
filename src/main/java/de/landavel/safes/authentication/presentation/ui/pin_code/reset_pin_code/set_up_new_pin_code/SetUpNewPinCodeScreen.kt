/*
 * Shows a step of a PIN reset flow where the user types a new PIN and submits it together with a
 * reset token. The outer composable observes three LiveData streams on the view model (reset
 * result, error message, progress) and turns them into snackbars, keyboard hiding and the
 * onPincodeSet callback. The inner content composable only renders: it reads the PIN and enabled
 * flag passed down from the model and reports edits and taps back through pinCodeChanged and
 * resetPinCode. The token reaches the model through an effect, not through the constructor.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.set_up_new_pin_code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.OtpTextField
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun SetUpNewPinCodeScreen(
    token: String,
    onPincodeSet: () -> Unit,
    model: SetUpNewPinCodeViewModel = hiltViewModel(),
) {
    BaseScaffold(topBar = `ComposableSingletons$SetUpNewPinCodeScreenKt`.`lambda-1`) { snackbarController ->
        val resetPinCodeResult = model.resetPinCodeResult.observeAsState()
        val message = model.message.observeAsState()
        val progress = model.progress.observeAsState()

        val keyboardController = LocalSoftwareKeyboardController.current

        // Keyed on token, so the assignment runs when the screen first composes and again only if
        // a different token is passed, not on every recomposition.
        LaunchedEffect(token) {
            model.token = token
        }

        // A non-null value from contentIfNotHandled shows a success snackbar with the result's
        // message and then calls onPincodeSet. A null value skips both.
        resetPinCodeResult.value?.contentIfNotHandled?.let {
            snackbarController.show(SnackbarType.Success, message = it.message)
            onPincodeSet()
        }

        // On a non-null error message the software keyboard, if one is present, is hidden before
        // the error snackbar is shown.
        message.value?.contentIfNotHandled?.let {
            keyboardController?.hide()
            snackbarController.show(SnackbarType.Error, message = it)
        }

        // The PIN is read from model.pinCode, so the field shows only what the model holds after
        // pinCodeChanged. isLoading falls back to false while progress has no value yet.
        SetupNewPinCodeContent(
            pinCode = model.pinCode,
            onPinCodeChanged = { model.pinCodeChanged(it) },
            isEnabled = model.isEnabled,
            onConfirmClicked = { model.resetPinCode() },
            isLoading = progress.value ?: false,
        )
    }
}

@Composable
private fun SetupNewPinCodeContent(
    pinCode: String,
    onPinCodeChanged: (pin: String) -> Unit,
    isEnabled: Boolean,
    onConfirmClicked: () -> Unit,
    isLoading: Boolean,
) {
    val keyboardManager = LocalSoftwareKeyboardController.current

    // Remembered so the same requester lives across recompositions and stays the one attached to
    // the OtpTextField below.
    val focusRequester = remember {
        FocusRequester()
    }

    // Keyed on Unit, so focus is requested once when this content enters composition. This opens
    // the PIN field for input without a tap, and nothing is undone on dispose.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose {}
    }

    AppColor { appColor ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.reset_pin_code_desc),
                modifier = Modifier
                    .padding(top = 26.dp, bottom = 50.dp)
                    .padding(horizontal = 20.dp)
                    .align(Alignment.Start),
                color = appColor.primaryShadow3,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle1
            )

            // The field is controlled: value comes from the caller and each edit is only reported
            // through onValueChanged. It uses a numeric password keyboard with masked input.
            OtpTextField(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .focusRequester(focusRequester)
                    .align(Alignment.CenterHorizontally),
                value = pinCode,
                onValueChanged = onPinCodeChanged,
                keyboardType = KeyboardType.NumberPassword,
                isPassword = true
            )

            // The button is disabled while loading even if the model says it is enabled. For
            // example, isEnabled true with isLoading true gives enabled false.
            BaseProgressButton(
                textId = R.string.reset_pin_code,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 24.dp),
                onClick = remember(keyboardManager, onConfirmClicked) {
                    {
                        // The keyboard is hidden first, then the confirm callback runs. The lambda
                        // is rebuilt only when keyboardManager or onConfirmClicked changes.
                        keyboardManager?.hide()
                        onConfirmClicked()
                    }
                },
                enabled = isEnabled && !isLoading,
                isLoading = isLoading,
            )
        }
    }
}
