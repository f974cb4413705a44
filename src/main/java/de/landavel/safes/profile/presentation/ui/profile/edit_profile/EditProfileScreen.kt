/*
 * Builds the edit-profile screen: EditProfileScreen reads name, error, avatar, email and progress
 * state from a Hilt-provided EditProfileViewModel and passes them, with the view model's
 * callbacks, to the stateless EditProfileContent. EditProfileContent arranges an editable avatar,
 * a name field, a read-only email field, two progress indicators and a save button in a
 * ConstraintLayout. Navigation goes back to the caller through two effects: one fires when the
 * view model exposes an unhandled avatar-navigation event, and one fires when its result becomes
 * true.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.AvatarEditable
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressIndicator
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.profile.R

@Composable
fun EditProfileScreen(
    onBack: () -> Unit,
    navigateToChooseAvatar: () -> Unit,
    nameFocus: Boolean,
    model: EditProfileViewModel = hiltViewModel()
) {
    // The navigation event is consumed only once
    LaunchedEffect(model.navigateToChooseAvatar) {
        // The safe calls mean a null event or one already handled does nothing, and the effect
        // restarts only when a new event object replaces the old one.
        model.navigateToChooseAvatar?.getContentIfNotHandled()?.let {
            navigateToChooseAvatar()
        }
    }

    // The effect is keyed on the boolean, so it re-runs each time result changes, but only the
    // change to true leaves the screen.
    LaunchedEffect(model.result) {
        if (model.result) {
            onBack()
        }
    }

    BaseScaffold { snackbarController ->
        Column {
            BaseTopAppBar(R.string.edit_profile, onBack = onBack)
            // Arguments are positional, so their order must match EditProfileContent's parameters
            // exactly. A nameErrorMessage of -1 means no error and becomes an empty string,
            // because stringResource needs a real resource id. Progress is LiveData, so it reads
            // false until the first value arrives.
            EditProfileContent(
                model.name,
                model.nameIsError,
                if (model.nameErrorMessage != -1) stringResource(model.nameErrorMessage) else "",
                model.avatar,
                model::changeName,
                model::save,
                model::cacheDataAndNavigateToChooseAvatar,
                model.progress.observeAsState(false).value,
                model.email,
                nameFocus
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EditProfileContent(
    name: String,
    nameIsError: Boolean,
    nameErrorMessage: String,
    avatar: String?,
    onNameChanged: (text: String) -> Unit,
    onSaveClicked: () -> Unit,
    onAvatarClicked: () -> Unit,
    loading: Boolean,
    email: String,
    nameFocus: Boolean,
) {
    AppColor { colors ->
        ConstraintLayout(
            Modifier.fillMaxSize()
        ) {
            // Five references are created here for destructuring; the save button gets its own
            // reference inline through createRef().
            val (
                avatarRef,
                nameField,
                spinner,
                emailRef,
                buttonSpinner
            ) = createRefs()
            AvatarEditable(
                avatar = avatar,
                onAvatarClicked = onAvatarClicked,
                modifier = Modifier
                    .padding(4.dp)
                    .constrainAs(avatarRef) {
                        start.linkTo(parent.start, 4.dp)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    })

            // remember keeps one FocusRequester across recompositions, so the requestFocus call
            // below targets the same requester that is attached to the name field.
            val focusRequester = remember { FocusRequester() }
            // The controller can be null, so hiding the keyboard on Done is skipped when none is
            // available.
            val keyboardController = LocalSoftwareKeyboardController.current
            BaseFilledTextField(
                value = name,
                onValueChanged = onNameChanged,
                isError = nameIsError,
                errorMessage = nameErrorMessage,
                leadingIcon = R.drawable.ic_account,
                hint = stringResource(R.string.username),
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .constrainAs(nameField) {
                        top.linkTo(avatarRef.bottom, 4.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // fillToConstraints stretches the field between its start and end links,
                        // less the 32dp horizontal padding.
                        width = Dimension.fillToConstraints
                    }
                    .focusRequester(focusRequester),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                    onSaveClicked()
                }),
                imeAction = ImeAction.Done,
                maxLines = 1
            )

            // Keyed on Unit, the effect runs once while nameFocus stays true. It runs after
            // composition, when the focusRequester modifier is already attached, so the request
            // can find its field.
            if (nameFocus) {
                LaunchedEffect(Unit) {
                    focusRequester.requestFocus()
                }
            }

            // This spinner is linked to all four parent edges, which centers it over the whole
            // layout while loading.
            if (loading) {
                BaseProgressIndicator(
                    modifier = Modifier.constrainAs(spinner) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }

            // Disabled, with a no-op change callback, so the email is shown but can't be edited
            // here.
            BaseFilledTextField(
                value = email,
                onValueChanged = {},
                hint = stringResource(R.string.email),
                leadingIcon = R.drawable.ic_at,
                enabled = false,
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .constrainAs(emailRef) {
                        top.linkTo(nameField.bottom, 24.dp)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
            )

            // The second indicator near the bottom fades in and out with loading rather than
            // appearing abruptly.
            AnimatedVisibility(
                visible = loading,
                enter = fadeIn(initialAlpha = 0f),
                exit = fadeOut(targetAlpha = 0f),
                modifier = Modifier.constrainAs(buttonSpinner) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom, 16.dp)
                    end.linkTo(parent.end)
                }
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A 24dp horizontal padding gives the spacer 48dp of width. Because the
                    // centered row also holds the indicator, the indicator sits 24dp right of the
                    // horizontal center.
                    Spacer(modifier = Modifier.padding(horizontal = 24.dp))
                    BaseProgressIndicator(
                        modifier = Modifier.padding(8.dp)
                    )
                }
            }

            // Disabling the button while loading stops the button from starting another save until
            // progress turns false.
            BaseButton(
                text = stringResource(R.string.save),
                onClick = onSaveClicked,
                modifier = Modifier
                    .padding(bottom = 24.dp, start = 16.dp, end = 16.dp)
                    .constrainAs(createRef()) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    },
                enabled = !loading,
            )
        }
    }
}
