/*
 * Renders a two-field profile form: an editable name field that passes edits and a Done action up
 * to the caller, and a disabled field that only shows the email. The nameFocus flag drives focus
 * on the name field, and pressing Done hides the soft keyboard before calling onDoneClicked.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.BaseTextField

@Composable
fun EditProfileForm(
    modifier: Modifier,
    @StringRes hint: Int,
    name: String,
    nameIsError: Boolean,
    nameErrorMessage: String,
    onNameChanged: (String) -> Unit,
    onDoneClicked: () -> Unit,
    @StringRes emailHint: Int,
    email: String,
    nameFocus: Boolean
) {
    // The requester is remembered so the same instance stays attached to the name field across
    // recompositions, and requestFocus only works once the modifier below has attached it.
    val nameFocusRequester = remember { FocusRequester() }
    // Keyed on nameFocus, the effect reruns only when the flag changes, so focus is requested when
    // it turns true and nothing happens when it turns false.
    LaunchedEffect(key1 = nameFocus) {
        if (nameFocus) {
            nameFocusRequester.requestFocus()
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    LaunchedEffect(key1 = Unit) {
    }
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BaseTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .focusRequester(nameFocusRequester),
            value = name,
            onValueChanged = onNameChanged,
            hint = stringResource(id = hint),
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                onDoneClicked()
            }),
            isError = nameIsError,
            errorMessage = nameErrorMessage
        )
        BaseTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            value = email,
            enabled = false,
            onValueChanged = {},
            hint = stringResource(id = emailHint)
        )
    }

}
