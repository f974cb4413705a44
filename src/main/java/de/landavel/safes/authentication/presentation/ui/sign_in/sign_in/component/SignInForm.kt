/*
 * Renders a two-field sign-in form whose text belongs to the caller: each field shows the value
 * passed in and reports edits through its callback, so nothing typed is kept here. Two remembered
 * focus requesters link the fields. The email field takes focus when the form first appears, Next
 * moves to the password field, and Done there calls onSignInClicked.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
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
import androidx.compose.ui.unit.dp

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.BaseTextField

@Composable
fun SignInForm(
  modifier: Modifier,
  email: String,
  onEmailChanged: (String) -> Unit,
  password: String,
  onPasswordChanged: (String) -> Unit,
  onSignInClicked: () -> Unit
) {
  // Remembered so the same requester survives recomposition, because the email modifier and the
  // initial focus call must refer to one instance.
  val emailFocusRequester = remember { FocusRequester() }
  // Attached to the password field and targeted by the email field's Next keyboard action.
  val passFocusRequester = remember { FocusRequester() }

  // Focus the email field when the form first appears
  DisposableEffect(Unit) {
    // Called from an effect, which runs after composition is applied, so the requester is already
    // attached to the email field.
    emailFocusRequester.requestFocus()
    // Nothing needs releasing; DisposableEffect requires this block.
    onDispose { }
  }

  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    BaseTextField(
      modifier = Modifier
        .fillMaxWidth()
        .focusRequester(emailFocusRequester),
      value = email,
      onValueChanged = onEmailChanged,
      hint = stringResource(id = R.string.email),
      imeAction = ImeAction.Next,
      keyboardActions = KeyboardActions(onNext = { passFocusRequester.requestFocus() }),
      keyboardType = KeyboardType.Email,
    )
    BaseTextField(
      modifier = Modifier
        .fillMaxWidth()
        .focusRequester(passFocusRequester)
        .padding(top = 20.dp),
      value = password,
      onValueChanged = onPasswordChanged,
      hint = stringResource(id = R.string.password),
      imeAction = ImeAction.Done,
      keyboardActions = KeyboardActions(onDone = { onSignInClicked() }),
      keyboardType = KeyboardType.Text,
      isPassword = true
    )
  }
}
