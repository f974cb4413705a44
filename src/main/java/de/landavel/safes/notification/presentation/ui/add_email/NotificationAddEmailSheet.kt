/*
 * Shows a sheet where the user types an email address and saves it, closing itself once the save
 * produces a result. NotificationAddEmailSheet gets its NotificationAddEmailViewModel from Hilt
 * and reads the email text, error flag, enabled flag and error message id from it. It observes the
 * progress LiveData and passes everything down to the stateless AddMailContent. Edits go back
 * through setEmail, and the save button or the keyboard's Done key calls saveEmail. When
 * setEmailResult yields content, the effect calls onBack.
 */
package de.landavel.safes.notification.presentation.ui.add_email

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetTopBar
import de.landavel.safes.notification.R

@Composable
fun NotificationAddEmailSheet(
    onBack: () -> Unit,
    model: NotificationAddEmailViewModel = hiltViewModel()
) {
    // The controller can be null when no software keyboard is available, so it is only used with a
    // safe call.
    val softKeyController = LocalSoftwareKeyboardController.current

    // The system back press goes to the same onBack callback that the top bar's close action uses.
    BackHandler {
        onBack()
    }

    // Close the sheet once the email has been saved
    LaunchedEffect(model.setEmailResult) {
        // The effect restarts whenever setEmailResult changes. A null result, or a null return
        // from getContentIfNotHandled, leaves the sheet open.
        if(model.setEmailResult?.getContentIfNotHandled() != null) {
            onBack()
        }
    }

    BaseWrapScaffold(
        topBar = {
            SheetTopBar(
                titleId = R.string.enter_your_email_address,
                backgroundColor = Color.Transparent,
                onBack = onBack
            )
        }
    ) { scaffoldState ->

        val progress by model.progress.observeAsState(false)

            
            // After starting the save, the keyboard is hidden so that the progress button and any
            // error stay visible.
            AddMailContent(
                modifier = Modifier.fillMaxWidth(),
                email = model.parentEmail,
                emailIsError = model.emailIsError,
                isEnabled = model.emailIsEnabled,
                onEmailChanged = model::setEmail,
                onContinueClicked = {
                    model.saveEmail()
                    softKeyController?.hide()
                },
                loading = progress,
                errorMessageId = model.errorMessageId
            )

    }
}

@Composable
fun AddMailContent(
    modifier: Modifier,
    email: String,
    emailIsError: Boolean,
    isEnabled: Boolean,
    onEmailChanged: (String) -> Unit,
    onContinueClicked: () -> Unit,
    loading: Boolean,
    errorMessageId: Int?
) {
    // Remembering the requester keeps one instance across recompositions, so the effect below
    // focuses the same field the modifier is attached to.
    val emailFocus = remember { FocusRequester() }
    // The Unit key runs this only once, after the first composition. By then the focusRequester
    // modifier is attached, so the field takes focus as soon as the sheet opens.
    LaunchedEffect(Unit ) {
        emailFocus.requestFocus()
    }
    AppColor {
        Column(
            modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            val emailHint = stringResource(id = R.string.email_sample)
            val onDone = KeyboardActions(
                onDone = {
                    if (isEnabled && !loading) {
                        onContinueClicked()
                    }
                }
            )
            // With no error id the text field gets an empty message, for example while the input
            // is still valid.
            val errorMessage =
                errorMessageId?.let { stringResource(id = errorMessageId) } ?: ""

            BaseFilledTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 10.dp)
                    .focusRequester(emailFocus),
                value = email,
                onValueChanged = onEmailChanged,
                hint = emailHint,
                isError = emailIsError,
                errorMessage = errorMessage,
                imeAction = ImeAction.Done,
                keyboardActions = onDone,
                keyboardType = KeyboardType.Email
            )
            // Disabling the button while loading keeps repeated taps from calling saveEmail more
            // than once during a single save.
            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = 24.dp,
                        end = 0.dp,
                        bottom = 0.dp
                    ),
                textId = R.string.save,
                enabled = isEnabled && !loading,
                isLoading = loading,
                onClick = onContinueClicked
            )
        }
    }
}
