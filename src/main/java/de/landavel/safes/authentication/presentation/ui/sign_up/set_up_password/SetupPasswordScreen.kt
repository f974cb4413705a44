/*
 * Renders the sign-up step where the user sets a password, wiring SetupPasswordScreen to
 * SetUpPasswordViewModel through LiveData and callbacks. The screen reports analytics data, then
 * observes the result, message and progress streams. Each emitted event becomes a snackbar, and a
 * success also calls onSetPassword. SetupPasswordContent holds no state of its own beyond focus
 * handling and draws the form from the values and callbacks it is given. Skipping calls
 * viewModel.skipPassword and then onSetPassword at once, without waiting for any result.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.material.Text
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.presentation.ui.sign_up.set_up_password.component.Skip
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseLinearProgressIndicator
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun SetupPasswordScreen(
    email: String,
    country: String?,
    via: String,
    onSetPassword: () -> Unit,
    onFinish: () -> Unit,
    viewModel: SetUpPasswordViewModel = hiltViewModel()
) {
    // Keyed on all three arguments, so setAnalyticsData runs on first composition and again only
    // when email, country or via changes, not on every recomposition.
    LaunchedEffect(key1 = email, key2 = country, key3 = via) {
        viewModel.setAnalyticsData(
            via,
            country,
            email,
        )
    }
    // A system back press goes to onFinish instead of the default back navigation.
    BackHandler { onFinish() }

    BaseScaffold(
        topBar = lambda1
    ) { snackbarController ->
        val setPasswordResultEvent by viewModel.setPasswordResult.observeAsState()
        // Without an initial value these states are null until the LiveData emits, which is why
        // the message and result reads below use safe calls.
        val messageEvent by viewModel.message.observeAsState()
        // Starting at false keeps the button and Skip enabled before the first progress emission.
        val isLoading by viewModel.progress.observeAsState(initial = false)
        val keyboardController = LocalSoftwareKeyboardController.current

        // The block runs only when getContentIfNotHandled returns non-null. It hides the keyboard
        // and then shows the text as an error snackbar.
        messageEvent?.getContentIfNotHandled()?.let {
            keyboardController?.hide()
            snackbarController.show(
                message = it,
                type = SnackbarType.Error
            )
        }

        // This runs during composition. On a result it shows the result's message as a success
        // snackbar and then navigates.
        setPasswordResultEvent?.getContentIfNotHandled()?.let {
            snackbarController.show(
                message = it.message,
                type = SnackbarType.Success
            )
            // Navigation follows the snackbar call directly, so the success path and the skip path
            // both end in onSetPassword.
            onSetPassword()
        }

        // main content
        SetupPasswordContent(
            password = viewModel.password,
            onPasswordChanged = viewModel::passwordChanged,
            passwordIsError = viewModel.passwordIsError,
            isEnabled = viewModel.isEnabled,
            onSkipClicked = {
                viewModel.skipPassword()
                onSetPassword()
            },
            onConfirmClicked = viewModel::setPassword,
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
    onSkipClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
    isLoading: Boolean
) {
    val keyboardManager = LocalSoftwareKeyboardController.current
    // remember keeps the same FocusRequester across recompositions, so it stays bound to the
    // password field it is attached to below.
    val focusRequester = remember { FocusRequester() }
    // With the Unit key, focus is requested once when this content enters composition and is not
    // requested again on recomposition. The empty onDispose satisfies DisposableEffect's required
    // return.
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
            horizontalAlignment = Alignment.Start,
        ) {
            // Progress is fixed at 0.75F and is not tied to any state.
            BaseLinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 26.dp),
                progress = 0.75F,
            )

            Text(
                modifier = Modifier
                    .padding(top = 4.dp, bottom = 50.dp)
                    .align(Alignment.Start),
                text = stringResource(R.string.set_up_password_title),
                color = appColor.primaryShadow3,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle1
            )

            // The field masks its input, uses the password keyboard and shows the error style
            // whenever passwordIsError is true.
            BaseFilledTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                value = password,
                onValueChanged = onPasswordChanged,
                hint = stringResource(R.string.password),
                isError = passwordIsError,
                leadingIcon = R.drawable.ic_lock,
                keyboardType = KeyboardType.Password,
                isPassword = true
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start)
                    .padding(top = 8.dp),
                text = stringResource(R.string.password_info),
                color = appColor.primaryShadow2,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle2
            )

            // The button is enabled only when both conditions hold. For example, isEnabled true
            // with isLoading true gives false, so the button cannot be pressed again while a
            // request is running. The keyboard is hidden before the confirm callback runs.
            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textId = R.string.continuee,
                enabled = isEnabled && !isLoading,
                isLoading = isLoading,
                onClick = {
                    keyboardManager?.hide()
                    onConfirmClicked()
                }
            )

            // Skip is disabled while loading, and it hides the keyboard before calling
            // onSkipClicked.
            Skip(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                skipClicked = {
                    keyboardManager?.hide()
                    onSkipClicked()
                },
                skipEnabled = !isLoading
            )

            // Describes what skipping means and is drawn as the last element of the column.
            Text(
                modifier = Modifier.align(Alignment.Start),
                text = stringResource(R.string.skip_description),
                color = appColor.primaryShadow2,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle2
            )
        }
    }
}
