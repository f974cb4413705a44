/*
 * Lays out the new-account setup screen inside a constraint layout: a centered title, a note, a
 * read-only email field, a password field with a length note, a privacy-policy checkbox row, and a
 * continue button pinned to the bottom. All state is hoisted: values arrive as parameters and user
 * edits leave through the callbacks, so this composable keeps none of its own. Continuing can be
 * triggered by the button or by the keyboard's Done action, and both check the same
 * enabled-and-not-loading condition.
 */
package de.landavel.safes.integration.presentation.ui.setup_new_account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.base.presentation.ui.component.BaseCheckBox
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.integration.R

@Suppress("LongParameterList")
@Composable
internal fun ConstraintLayoutScope.SetUpNewAccountContentConstraintLayout(
    appColors: Colors,

    email: String?,
    onContinueClicked: () -> Unit,

    password: String,
    onPasswordChanged: (String) -> Unit,

    confirmButtonEnabled: Boolean,
    isLoading: Boolean,

    privacyPolicyChecked: Boolean,
    onPrivacyPolicyCheckChanged: (Boolean) -> Unit,
) {
    // The first six references form a vertical chain in which each top links to the previous one's
    // bottom; button is placed separately, against the parent bottom.
    val (title, subtitle, emailField, passwordField, limitNote, privacyPolicyCheck, button) = createRefs()

    Text(
        modifier = Modifier
            .wrapContentSize()
            .padding(top = 34.dp)
            .constrainAs(title) {
                // Only the title links both start and end to the parent, which centers it
                // horizontally; the other children link only their start.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        text = stringResource(R.string.set_up_your_account),
        color = appColors.onBackground,
        textAlign = TextAlign.Center,
        style = Type.semiBold.h6,
    )

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .padding(horizontal = 25.dp)
            .padding(top = 28.dp)
            .constrainAs(subtitle) {
                // The subtitle's top follows the title's bottom, so the title's 34dp top padding
                // also pushes everything below it down.
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
            },
        text = stringResource(R.string.already_registered_note),
        color = appColors.primaryShadow3,
        textAlign = TextAlign.Start,
        style = Type.semiBold.subtitle1,
    )

    // The email field is display-only: it is disabled and has a no-op change handler, so the value
    // can't be edited here, and a null email is shown as empty text.
    BaseFilledTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .padding(bottom = 2.dp)
            .constrainAs(emailField) {
                top.linkTo(subtitle.bottom)
                start.linkTo(parent.start)
            },
        value = email.orEmpty(),
        onValueChanged = {},
        hint = stringResource(R.string.email),
        enabled = false,
        leadingIcon = R.drawable.ic_email,
    )

    // The field is masked and asks for a password keyboard with a Done key. Done calls
    // onContinueClicked only when confirmButtonEnabled is true and isLoading is false, the same
    // condition that enables the button, so the keyboard can't submit while a request is running.
    BaseFilledTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 10.dp)
            .constrainAs(passwordField) {
                top.linkTo(emailField.bottom)
                start.linkTo(parent.start)
            },
        value = password,
        onValueChanged = onPasswordChanged,
        hint = stringResource(R.string.password),
        leadingIcon = R.drawable.ic_lock,
        isPassword = true,
        keyboardType = KeyboardType.Password,
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(
            onDone = { if (confirmButtonEnabled && !isLoading) onContinueClicked() },
        ),
    )

    // The note text is resolved from resources and anchored directly under the password field.
    val limitNoteText = stringResource(R.string.passward_limit_chars_note)
    Text(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = 20.dp)
            .constrainAs(limitNote) {
                top.linkTo(passwordField.bottom)
                start.linkTo(parent.start)
            },
        text = limitNoteText,
        color = appColors.primaryShadow4,
        textAlign = TextAlign.Start,
        style = Type.semiBold.body1,
    )

    // Only the Row is constrained, below the limit note; its checkbox and texts are placed left to
    // right by the Row itself.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, top = 8.dp)
            .constrainAs(privacyPolicyCheck) {
                top.linkTo(limitNote.bottom)
                start.linkTo(parent.start)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The end padding comes after size, so it is taken out of the 16dp box rather than added
        // to it.
        BaseCheckBox(
            modifier = Modifier
                .size(16.dp)
                .padding(end = 8.dp),
            checked = privacyPolicyChecked,
            onCheckChanged = onPrivacyPolicyCheckChanged,
        )
        Text(
            modifier = Modifier
                .padding(start = 4.dp),
            text = stringResource(id = R.string.i_agree_to),
            color = appColors.onBackground,
            textAlign = TextAlign.Start,
            style = Type.semiBold.body1,
        )
        // This text uses the info color, which sets it apart from the preceding agreement text.
        Text(
            text = stringResource(R.string.privacy_policy),
            color = appColors.info,
            textAlign = TextAlign.Start,
            style = Type.semiBold.body1,
        )
    }

    // The button links only its bottom to the parent, so it stays at the bottom of the screen no
    // matter how tall the chain above is. With confirmButtonEnabled true and isLoading true, it is
    // disabled and shows its progress state.
    BaseProgressButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 27.dp)
            .padding(horizontal = 20.dp)
            .constrainAs(button) {
                bottom.linkTo(parent.bottom)
            },
        textId = R.string.continuee,
        enabled = confirmButtonEnabled && !isLoading,
        isLoading = isLoading,
        onClick = onContinueClicked,
    )
}
