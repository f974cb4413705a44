/*
 * Renders the new-password step of a password reset. SetUpNewPasswordScreen reads state from a
 * SetUpNewPasswordViewModel inside a BaseScaffold and hands plain values and callbacks to the
 * stateless SetupPasswordContent. Text edits go to model::passwordChanged and the continue button
 * to model::setPassword. The model's reset result and message LiveData come back as success or
 * error snackbars, with the keyboard hidden first. Its progress LiveData drives the button's
 * loading state.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.reset_password.set_up_new_password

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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseLinearProgressIndicator
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * When no model is passed, the model comes from Hilt through hiltViewModel(); a caller can pass
 * its own instead.
 */
@Composable
internal fun SetUpNewPasswordScreen(
    onBack: () -> Unit,
    model: SetUpNewPasswordViewModel = hiltViewModel()
) {

    // The content lambda receives the scaffold's snackbarController, which is the only route to
    // the success and error snackbars below.
    BaseScaffold(topBar = { SetUpNewPasswordTopBar() }) { snackbarController ->

        val resetPasswordState = model.resetPasswordResult.observeAsState()
        val messageState = model.message.observeAsState()
        val progressState = model.progress.observeAsState()

        val keyboardController = LocalSoftwareKeyboardController.current

        // These are read straight from the model during composition, not observed as LiveData, so
        // each recomposition passes their current values down.
        val password = model.password
        val passwordIsError = model.passwordIsError
        val isEnabled = model.isEnabled

        // A snackbar is shown only when getContentIfNotHandled returns non-null, so a
        // recomposition that sees the same LiveData value does not show the result again unless
        // that call returns content again.
        resetPasswordState.value?.getContentIfNotHandled()?.let { resetPassword ->
            keyboardController?.hide()
            snackbarController.show(SnackbarType.Success, message = resetPassword.message)
        }

        // Error messages follow the same path as the result, but with the Error snackbar type.
        messageState.value?.getContentIfNotHandled()?.let { message ->
            keyboardController?.hide()
            snackbarController.show(SnackbarType.Error, message = message)
        }

        // Before progress emits anything its value is null, which is treated as not loading, so
        // the button starts idle.
        val isLoading = progressState.value ?: false

        SetupPasswordContent(
            password = password,
            onPasswordChanged = model::passwordChanged,
            passwordIsError = passwordIsError,
            isEnabled = isEnabled,
            onConfirmClicked = model::setPassword,
            isLoading = isLoading
        )
    }

}

@Composable
private fun SetupPasswordContent(
    password: String,
    onPasswordChanged: (String) -> Unit,
    passwordIsError: Boolean,
    isEnabled: Boolean,
    onConfirmClicked: () -> Unit,
    isLoading: Boolean
) {

    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps one FocusRequester across recompositions, so the effect below and the
    // password field's focusRequester modifier refer to the same instance.
    val requester = remember { FocusRequester() }

    // Keyed on Unit, this runs once when the content enters composition. Effects run after
    // composition is applied, so the field's focusRequester is attached when focus is requested.
    // onDispose has nothing to release.
    DisposableEffect(Unit) {
        requester.requestFocus()
        onDispose {}
    }

    AppColor { appColor ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Progress Bar
            BaseLinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 26.dp),
                progress = 0.75f
            )

            // Title
            Text(
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 50.dp)
                    .align(Alignment.Start),
                text = stringResource(R.string.reset_password_title),
                style = Type.semiBold.subtitle1,
                color = appColor.primaryShadow3,
                textAlign = TextAlign.Start,
            )

            // Password
            BaseFilledTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(requester),
                value = password,
                onValueChanged = onPasswordChanged,
                hint = stringResource(R.string.password),
                leadingIcon = R.drawable.ic_lock,
                keyboardType = KeyboardType.Password,
                isPassword = true,
                isError = passwordIsError
            )
            // This helper text is shown whether or not passwordIsError is set.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(top = 8.dp),
                text = stringResource(R.string.password_info),
                style = Type.semiBold.subtitle2,
                color = appColor.primaryShadow4,
                textAlign = TextAlign.Start
            )

            // Continue button
            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textId = R.string.continuee,

                enabled = isEnabled,
                isLoading = isLoading,
                onClick = remember(keyboardController, onConfirmClicked) {
                    {
                        // The click lambda is remembered on keyboardController and
                        // onConfirmClicked and rebuilt only when either changes. It hides the
                        // keyboard before calling the model so the loading button stays visible.
                        keyboardController?.hide()
                        onConfirmClicked()
                    }
                }
            )
        }

    }
}
