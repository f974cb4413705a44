/*
 * Renders a scrollable email entry form with one text field and a continue button. The caller owns
 * the email text, the error flag and the enabled flag, and gets changes back through the two
 * callbacks. The field asks for focus once, when the form first enters composition. Both the
 * keyboard's Done action and the button call onContinueClicked.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_password.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType

/**
 * Stateless: the caller holds the email and must pass the updated value back in after each
 * onEmailChanged call.
 */
@Composable
fun EmailForgotPasswordForm(
    modifier: Modifier,
    email: String,
    emailIsError: Boolean,
    isEnabled: Boolean,
    onEmailChanged: (String) -> Unit,
    onContinueClicked: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the requester attached to the
    // field is the same one the effect targets.
    val focusRequester = remember { FocusRequester() }
    // The Unit key runs this effect once on entering composition, not on every keystroke, and it
    // runs after the field has been attached to the requester.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    AppColor { appColor ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding gives 10dp above and below the field, and the Done action submits the
            // same way the button does.
            BaseFilledTextField(
                Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 10.dp)
                    .focusRequester(focusRequester),
                value = email,
                onValueChanged = onEmailChanged,
                hint = stringResource(R.string.email),
                isError = emailIsError,
                leadingIcon = R.drawable.ic_email,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = { onContinueClicked() }),
                keyboardType = KeyboardType.Email
            )

            // The four padding values are start, top, end and bottom, so there is only a 24dp gap
            // above the button.
            BaseButton(
                Modifier
                    .fillMaxWidth()
                    .padding(0.dp, 24.dp, 0.dp, 0.dp),
                textId = R.string.continuee,
                enabled = isEnabled,
                onClick = onContinueClicked,
                type = BaseButtonType.Primary
            )
        }
    }
}
