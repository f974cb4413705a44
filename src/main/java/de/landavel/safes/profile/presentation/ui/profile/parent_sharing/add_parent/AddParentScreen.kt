/*
 * Builds the screen for inviting another parent to a family by email and choosing that parent's
 * role. AddNewParentScreen reads state from AddParentViewModel and passes it into the stateless
 * AddNewParentContent, which sends edits and the invite action back as callbacks. Which access the
 * account has decides whether choosing Full access changes the role or opens the payment screen.
 * Errors from the view model appear as snackbars, and any non-null result closes the screen
 * through onBack.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.add_parent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.access.domain.model.ParentSharingAccess
import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseRadioButton
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTextField
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.parentsharing.PermissionType

/**
 * Connects the view model to the content and handles side effects: it sets the family id, closes
 * the screen once a result arrives, and shows error snackbars.
 */
@Composable
fun AddNewParentScreen(
    familyId: String,
    onBack: () -> Unit,
    navigateToPayment: () -> Unit,
    viewModel: AddParentViewModel = hiltViewModel()
) {
    // Holds ParentSharingAccess.default until the LiveData emits, so the Full access check uses
    // the default value until the real access is known.
    val access by viewModel.parentSharingAccess.observeAsState(ParentSharingAccess.default)

    // Keyed on familyId, so setFamilyId runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(familyId) {
        viewModel.setFamilyId(familyId)
    }

    // Null means no outcome yet; any non-null value counts as finished, whatever it contains.
    val result = viewModel.result.collectAsState().value
    // Keyed on result, so onBack fires once for each new value rather than on every recomposition.
    LaunchedEffect(result) {
        if (result != null) {
            onBack()
        }
    }

    BaseScaffold(
        topBar = {
            BaseTopAppBar(
                titleId = R.string.parent_sharing,
                onBack = onBack
            )
        }
    ) {
        // Each message goes to the scaffold's snackbar, passed in as it, and is always shown with
        // the Error type.
        StringSnackbarEffect(viewModel.message) { message ->
            it.show(SnackbarType.Error, message = message)
        }

        // email, permission and isEmailValid are read as plain view model properties, while
        // progress is observed as LiveData.
        val email = viewModel.email
        val permission = viewModel.permission
        // Defaults to false before progress emits, so the invite button starts enabled.
        val loading = viewModel.progress.observeAsState(false).value
        val isEmailValid = viewModel.isEmailValid
        // The arguments are positional and must follow AddNewParentContent's parameter order;
        // navigateToPayment is named at its own position, which is what lets the last argument
        // stay positional.
        AddNewParentContent(
            email,
            viewModel::setEmailAddress,
            permission,
            viewModel::setPermissionValue,
            loading,
            isEmailValid,
            viewModel::inviteMember,
            navigateToPayment = navigateToPayment,
            access.fullAccess
        )
    }
}

/**
 * Stateless layout: every value comes in as a parameter and every change goes out through a
 * callback.
 */
@Composable
fun AddNewParentContent(
    email: String,
    onEmailChanged: (String) -> Unit,

    permission: PermissionType,
    onPermissionChanged: (PermissionType) -> Unit,

    loading: Boolean,
    isEmailValid: Boolean,
    onConfirmClicked: () -> Unit,
    navigateToPayment: () -> Unit,
    isFullAccessAvailable: Boolean
) {
    // May be null when no keyboard controller is available, hence the safe call in onDone.
    val controller = LocalSoftwareKeyboardController.current
    AppColor { colors ->
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Pressing Done on the keyboard hides it and then runs the same confirm action as
                // the invite button.
                BaseTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 56.dp),
                    value = email,
                    onValueChanged = onEmailChanged,
                    hint = stringResource(id = R.string.email),
                    isError = !isEmailValid,
                    errorMessage = stringResource(R.string.invalid_email),
                    imeAction = ImeAction.Done,
                    keyboardActions = KeyboardActions(onDone = {
                        controller?.hide()
                        onConfirmClicked()
                    })
                )

                Text(
                    modifier = Modifier
                        .align(Alignment.Start)
                        .padding(start = 20.dp, top = 16.dp),
                    color = colors.primary,
                    text = stringResource(R.string.role),
                    style = Type.regular.body2,
                )

                // Each radio button has weight(1f), so they split the row equally, and their 4dp
                // inner paddings make the gap between them.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Ignores unchecked events, so tapping the selected Reporter button never
                    // clears the choice.
                    BaseRadioButton(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 8.dp, end = 4.dp)
                            .weight(1f),
                        titleId = R.string.reporter,
                        checked = permission == PermissionType.Read,
                        onCheckChanged = { if (it) onPermissionChanged(PermissionType.Read) },


                    )
                    // Shown as checked only while permission is FullAccess.
                    BaseRadioButton(
                        modifier = Modifier
                            .padding(start = 4.dp, top = 8.dp, end = 20.dp)
                            .weight(1f),
                        titleId = R.string.full_access,
                        checked = permission == PermissionType.FullAccess,
                        onCheckChanged = {
                            // Without full access available, selecting it leads to the payment screen
                            if (it && !isFullAccessAvailable) {
                                // The permission is not changed here, so the previous role stays
                                // selected while payment opens.
                                navigateToPayment()
                            } else {
                                // Runs for every change event not sent to payment, including an
                                // unchecked one, and sets FullAccess.
                                onPermissionChanged(PermissionType.FullAccess)
                            }
                        }
                    )
                }
            }

            // Aligned to the bottom of the Box, so it sits over the Column; it is disabled while
            // loading, which blocks a second invite during a pending request.
            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = 22.dp,
                        bottom = AppConstants.mainBottomPadding
                    ),
                textId = R.string.invite,
                enabled = !loading,
                isLoading = loading,
                onClick = onConfirmClicked
            )
        }
    }
}
