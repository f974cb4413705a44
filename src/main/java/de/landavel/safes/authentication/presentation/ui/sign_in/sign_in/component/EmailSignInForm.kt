/*
 * Renders an email input field above a continue button in a vertically scrollable column, and
 * moves focus to the field as soon as the form appears. The form keeps no state of its own: the
 * caller supplies the email text, error flag, enabled flag and loading flag, and gets text edits
 * and continue taps back through the two callbacks. While loading is true, the button shows
 * progress and cannot be pressed.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton

@Composable
fun EmailSignInForm(
    modifier: Modifier,
    email: String,
    emailIsError: Boolean,
    isEnabled: Boolean,
    onEmailChanged: (String) -> Unit,
    onContinueClicked: () -> Unit,
    loading: Boolean,
) {
    // Remembered so the same requester survives recomposition, because the text field's modifier
    // attaches this instance and the effect below asks that same instance for focus.
    val emailTextInputFocusRequester = remember { FocusRequester() }

    // Focus the email field once when the form is first shown
    LaunchedEffect(Unit) {
        // The Unit key never changes, so recomposition does not rerun this; it runs again only if
        // the form leaves and re-enters composition.
        emailTextInputFocusRequester.requestFocus()
    }

    AppColor { appColor ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BaseFilledTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 10.dp,
                    )
                    .focusRequester(focusRequester = emailTextInputFocusRequester),
                value = email,
                onValueChanged = onEmailChanged,
                hint = stringResource(id = R.string.email),
                isError = emailIsError,
                leadingIcon = R.drawable.ic_email,
                keyboardType = KeyboardType.Email,
            )

            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 24.dp,
                    ),
                textId = R.string.continuee,
                enabled = isEnabled && !loading,
                isLoading = loading,
                onClick = onContinueClicked,
            )
        }
    }
}
