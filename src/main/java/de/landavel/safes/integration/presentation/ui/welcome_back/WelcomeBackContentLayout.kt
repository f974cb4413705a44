/*
 * Lays out the welcome-back password screen inside a ConstraintLayout scope that the caller
 * supplies: a welcome text, a note, a disabled email field, a password field with its note, a
 * forgot-password link and a continue button. All state arrives through constructor values, and
 * the layout holds none of its own. It reports input only through the onPasswordChanged,
 * onContinueClicked and onForgetPasswordClicked callbacks. Elements chain top to bottom from the
 * welcome text, each linked to the bottom of the one above, while the continue button alone is
 * pinned to the parent's bottom. The isLoading flag gates the continue button, keyboard Done and
 * the forgot-password link.
 */
package de.landavel.safes.integration.presentation.ui.welcome_back

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.integration.R

/**
 * The opt-in covers the experimental SoftwareKeyboardController API used through keyboardManager.
 * Constructor values are read-only vals, so a recomposition with new state needs a new instance.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal class WelcomeBackContentLayout(
    private val scope: ConstraintLayoutScope,
    private val appColors: Colors,
    private val email: String?,
    private val onContinueClicked: () -> Unit,
    private val password: String,
    private val onPasswordChanged: (String) -> Unit,
    private val keyboardManager: SoftwareKeyboardController?,
    private val isLoading: Boolean,
    private val onForgetPasswordClicked: () -> Unit,
) : (@Composable () -> Unit) {
    /**
     * Must run as the content of the ConstraintLayout that owns scope, because createRefs and
     * constrainAs only work within that layout's composition.
     */
    @Composable
    override fun invoke() {
        with(this.scope) {
            // Exactly seven references are taken, one per child below, and each constrainAs call
            // uses a different one.
            val (
                welcomeBackText,
                alreadyRegisteredNoteText,
                emailTextfield,
                passwordTextfield,
                passwordNoteTextfield,
                forgetPasswordTextfield,
                continueButton,
            ) = createRefs()
            Text(
                text = stringResource(R.string.welcome_back),
                modifier = Modifier.wrapContentSize()
                    .padding(top = 34.dp)
                    .constrainAs(welcomeBackText) {
                        // Linking both start and end to the parent centers the text horizontally,
                        // and the 34 dp top padding pushes it down from the parent top.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                color = this@WelcomeBackContentLayout.appColors.onBackground,
                textAlign = TextAlign.Center,
                style = Type.semiBold.h6
            )
            Text(
                text = stringResource(R.string.already_registered_note),
                modifier = Modifier.fillMaxWidth().wrapContentSize()
                    .padding(horizontal = 25.dp)
                    .padding(top = 28.dp)
                    .constrainAs(alreadyRegisteredNoteText) {
                        // Only start is linked, so the note sits at the parent's start edge below
                        // the welcome text, indented by the 25 dp horizontal padding.
                        top.linkTo(welcomeBackText.bottom)
                        start.linkTo(parent.start)
                    },
                color = this@WelcomeBackContentLayout.appColors.primaryShadow3,
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle1
            )
            // The email is shown for reference only: the field is disabled with a no-op change
            // handler, and a null email falls back to empty text.
            BaseFilledTextField(
                value = this@WelcomeBackContentLayout.email ?: "",
                onValueChanged = {},
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .padding(bottom = 2.dp)
                    .constrainAs(emailTextfield) {
                        top.linkTo(alreadyRegisteredNoteText.bottom)
                    },
                hint = stringResource(R.string.email),
                enabled = false,
                leadingIcon = R.drawable.ic_email,
            )
            // Keyboard Done calls onContinueClicked only while no request is loading, matching
            // the check that disables the continue button.
            BaseFilledTextField(
                value = this@WelcomeBackContentLayout.password,
                onValueChanged = this@WelcomeBackContentLayout.onPasswordChanged,
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .constrainAs(passwordTextfield) {
                        // There are no start or end links here, so the width comes from
                        // fillMaxWidth with 20 dp side padding.
                        top.linkTo(emailTextfield.bottom)
                    },
                hint = stringResource(R.string.password),
                leadingIcon = R.drawable.ic_lock,
                imeAction = ImeAction.Done,
                keyboardActions = KeyboardActions(onDone = {
                    if (!this@WelcomeBackContentLayout.isLoading) {
                        this@WelcomeBackContentLayout.onContinueClicked()
                    }
                }),
                keyboardType = KeyboardType.Password,
                isPassword = true,
            )
            Text(
                text = stringResource(R.string.passward_limit_chars_note),
                modifier = Modifier.wrapContentSize()
                    .padding(start = 20.dp)
                    .constrainAs(passwordNoteTextfield) {
                        // The note sits beneath the password field, and its 20 dp start padding
                        // lines it up with the text fields' side padding.
                        top.linkTo(passwordTextfield.bottom)
                        start.linkTo(parent.start)
                    },
                color = this@WelcomeBackContentLayout.appColors.primaryShadow4,
                textAlign = TextAlign.Start,
                style = Type.semiBold.body1
            )
            // Each tap hides the keyboard, even while loading, but the callback fires only when
            // isLoading is false. If keyboardManager is null, the hide is simply skipped.
            ClickableText(
                text = AnnotatedString(
                    text = stringResource(R.string.forgot_password),
                    spanStyle = SpanStyle(
                        color = this@WelcomeBackContentLayout.appColors.primaryShadow1,
                        textDecoration = TextDecoration.Underline
                    ),
                ),
                modifier = Modifier.wrapContentSize()
                    .padding(top = 24.dp)
                    .constrainAs(forgetPasswordTextfield) {
                        // The link is centered horizontally under the password note, with 24 dp of
                        // padding above it.
                        top.linkTo(passwordNoteTextfield.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                style = Type.regular.subtitle2,
                onClick = {
                    this@WelcomeBackContentLayout.keyboardManager?.hide()
                    if (!this@WelcomeBackContentLayout.isLoading) {
                        this@WelcomeBackContentLayout.onForgetPasswordClicked()
                    }
                },
            )
            // Both enabled and isLoading come from the same flag, so the button is disabled
            // exactly while isLoading is true.
            BaseProgressButton(
                textId = R.string.continuee,
                enabled = !this@WelcomeBackContentLayout.isLoading,
                isLoading = this@WelcomeBackContentLayout.isLoading,
                onClick = this@WelcomeBackContentLayout.onContinueClicked,
                modifier = Modifier.fillMaxWidth()
                    .padding(bottom = 27.dp)
                    .padding(horizontal = 20.dp)
                    .constrainAs(continueButton) {
                        // The button is anchored to the parent bottom rather than chained under
                        // the forgot-password link, so the gap between them depends on the
                        // parent's height.
                        bottom.linkTo(parent.bottom)
                    },
            )
        }
    }
}
