/*
 * Renders a reset-PIN form with a centered title, a description and an email field whose value,
 * error flag and error message all come from the caller. Edits go up through onEmailChanged, and
 * the keyboard's Done action calls onSendClicked, so the caller owns both the email state and the
 * send logic. When the form first appears, the email field gets focus through a FocusRequester.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseTextField
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The caller's modifier is applied to the Column with fillMaxSize appended, so the form always
 * tries to fill the space it is given.
 */
@Composable
fun ResetPinCodeForm(
    modifier: Modifier,
    email: String,
    onEmailChanged: (String) -> Unit,
    onSendClicked: () -> Unit,
    emailIsError: Boolean,
    emailErrorMessage: String
) {
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // text field below is the same one asked for focus.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once when the form enters composition rather than on every
    // recomposition. onDispose is empty because the effect holds nothing to release.
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        onDispose {  }
    }

    AppColor { appColor ->
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The text fills the full width, so TextAlign.Center centers its lines even though the
            // Column aligns children to Start.
            Text(
                text = stringResource(R.string.reset_pin_code_title),
                color = appColor.onBackground,
                style = Type.bold.subtitle2,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 20.dp, end = 20.dp)
            )
            Text(
                text = stringResource(R.string.reset_pin_description),
                color = appColor.primaryShadow2,
                style = Type.semiBold.caption,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 30.dp, top = 16.dp, end = 30.dp)
            )
            // In this form, only the Done IME action calls onSendClicked. KeyboardType.Email only
            // selects the email keyboard and does no validation, which is left to the caller
            // through emailIsError.
            BaseTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 28.dp, end = 20.dp)
                    .focusRequester(focusRequester),
                value = email,
                onValueChanged = onEmailChanged,
                hint = stringResource(R.string.email),
                isError = emailIsError,
                errorMessage = emailErrorMessage,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = {
                    onSendClicked()
                }),
                keyboardType = KeyboardType.Email
            )
        }
    }
}
