/*
 * Builds the Compose screen where the user sets a new password. SetupPasswordScreen reads three
 * LiveData streams from the view model: the reset result, error messages and progress. It turns
 * them into snackbars and navigation. It then passes the view model's password, error flag,
 * enabled flag and callbacks to the stateless SetupPasswordContent, which draws the field and the
 * confirm button. Events are read during composition, so their handling is re-evaluated each time
 * the screen recomposes.
 */
package de.landavel.safes.integration.presentation.ui.setup_password

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.integration.R

@Composable
fun SetupPasswordScreen(
    onResetPassword: () -> Unit,
    onBack: () -> Unit,
    model: SetUpPasswordViewModel =
        hiltViewModel()
) {
    // Sends the system back gesture to the same onBack callback that the top bar arrow uses.
    BackHandler { onBack() }

    BaseScaffold(topBar = {
        BaseTopAppBar(
            titleId = R.string.set_up_new_pass,
            backgroundColor = Color.Transparent,
            onBack = onBack
        )
    }, content = { snackbarController ->
        val resetPasswordObserver = model.resetPasswordResult.observeAsState()
        val messageObserver = model.message.observeAsState()
        val progressObserver = model.progress.observeAsState(false)

        val keyboardController = LocalSoftwareKeyboardController.current
        resetPasswordObserver.value?.getContentIfNotHandled()?.let {
            // Success path: hide the keyboard, show the result's message as a success snackbar,
            // then call onResetPassword. The snackbar is requested before navigation leaves this
            // screen.
            resetPassword ->

            keyboardController?.hide()
            snackbarController.show(
                type = SnackbarType.Success,
                message = resetPassword.message
            )
            onResetPassword()
        }
        messageObserver.value?.getContentIfNotHandled()?.let {
            // Error path: show the message as an error snackbar but stay on the screen, so the
            // user can edit the password and try again.
            message ->

            keyboardController?.hide()
            snackbarController.show(
                type = SnackbarType.Error,
                message = message
            )
        }

        SetupPasswordContent(
            model.password,
            model::passwordChanged,
            model.passwordIsError,
            model.confirmButtonEnabled,
            model::setPassword,
            progressObserver.value
        )
    })
}

/**
 * Holds no state of its own. The password text and error flag live in the view model, and edits
 * and the confirm click go back to it through the passed callbacks.
 */
@Composable
private fun SetupPasswordContent(
    password: String,
    onPasswordChange: (String) -> Unit,
    passwordError: Boolean,
    isEnabled: Boolean,
    onConfirmClick: () -> Unit,
    loading: Boolean
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the effect below and the field's
    // modifier share the same instance.
    val focusRequester = remember { FocusRequester() }
    // The Unit key makes this run once, when the content first enters composition. By then the
    // focusRequester modifier is attached, so focus moves into the password field. Nothing needs
    // undoing, hence the empty onDispose.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose { }
    }
    AppColor { appColor ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 16.dp)
                    .align(Alignment.Start),
                text = stringResource(R.string.set_up_password_subtitle),
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle1,
                color = appColor.primaryShadow3,
            )
            BaseFilledTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = password,
                onValueChanged = onPasswordChange,
                hint = stringResource(id = R.string.password),
                isPassword = true,
                leadingIcon = R.drawable.ic_lock,
                isError = passwordError,
                keyboardType = KeyboardType.Password,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(top = 8.dp),
                text = stringResource(R.string.passward_limit_chars_note),
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle2,
                color = appColor.primaryShadow2,
            )
            // The button is enabled only when the view model allows it and no request is running.
            // For example, isEnabled true and loading true gives disabled, which blocks a second
            // submit. A click hides the keyboard before calling the confirm callback.
            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textId = R.string.reset_password,
                enabled = isEnabled && !loading,
                isLoading = loading,
                onClick = {
                    keyboardController?.hide()
                    onConfirmClick()
                }
            )
        }
    }
}
