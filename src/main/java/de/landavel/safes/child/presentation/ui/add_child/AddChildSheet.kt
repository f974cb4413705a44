/*
 * Shows the form for adding a child: an avatar picker, name, birth year and gender fields, and a
 * confirm button. AddChildSheet reads every field from AddChildViewModel and passes it, together
 * with the view model's setters, into the stateless AddChildContent. Effects consume one-shot
 * view-model events and turn them into calls to the navigation callbacks the sheet was given.
 * Error messages arrive either as text or as string resource ids, and both are shown as error
 * snackbars.
 */
package de.landavel.safes.child.presentation.ui.add_child

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetTopBar
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.R
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.presentation.ui.add_child.component.AddChildForm

/**
 * Only the callbacks touch navigation; the view model decides when to fire them by publishing
 * event objects.
 */
@Composable
fun AddChildSheet(
    onDismiss: () -> Unit,
    onCreateComplete: (childId: String) -> Unit,
    navigateToChooseAvatar: () -> Unit,
    isFromCrop: Boolean,
    viewModel: AddChildViewModel = hiltViewModel()
) {
    // One-shot events from the view model are consumed here
    LaunchedEffect(viewModel.navigateToChooseAvatar) {
        // The effect is keyed on the event object, so it runs again only when a new object is
        // assigned. The null-safe chain skips navigation while no event exists or its content
        // comes back null.
        viewModel.navigateToChooseAvatar?.getContentIfNotHandled()?.let {
            navigateToChooseAvatar()
        }
    }
    // Runs on first composition and again whenever the caller passes a different flag, so the view
    // model always holds the current crop state.
    LaunchedEffect(isFromCrop) {
        viewModel.setIsFromCrop(isFromCrop)
    }
    LaunchedEffect(viewModel.createChildSuccess) {
        // The event carries the new child's id, which goes straight to the caller.
        viewModel.createChildSuccess?.getContentIfNotHandled()?.let {
            onCreateComplete(it)
        }
    }

    // The top bar's back action dismisses the sheet directly and does not go through the view
    // model.
    BaseWrapScaffold(
        topBar = {
            SheetTopBar(
                titleId = R.string.pair_new_device,
                Color.Transparent,
                onBack = onDismiss
            )
        },
        content = { snackbarController ->
            StringSnackbarEffect(viewModel.message) {
                // Text messages and resource-id messages are observed separately, so either source
                // can raise the same error-styled snackbar.
                snackbarController.show(SnackbarType.Error, message = it)
            }
            IntSnackbarEffect(viewModel.messageStringId) {
                snackbarController.show(SnackbarType.Error, message = it)
            }
            AddChildContent(
                avatarUri = viewModel.childAvatar,
                onAvatarClick = viewModel::cacheDataAndNavigateToChooseAvatar,
                childNameError = viewModel.childNameError,
                childName = viewModel.childName,
                onChildNameChange = viewModel::setChildName,
                birthYear = viewModel.birthYear,
                onBirthYearChange = viewModel::setChildBirthYear,
                gender = viewModel.gender,
                onGenderChange = viewModel::setChildGender,
                onConfirmClick = viewModel::confirm,
                loading = viewModel.progress.observeAsState(false).value)
        }
    )
}

/**
 * Holds no state of its own. Every value and handler comes from the caller, so the layout can be
 * reused or previewed without a view model.
 */
@Composable
private fun AddChildContent(
    avatarUri: String?,
    onAvatarClick: () -> Unit,
    childNameError: Boolean,
    childName: String,
    onChildNameChange: (String) -> Unit,
    birthYear: String,
    onBirthYearChange: (String) -> Unit,
    gender: Gender,
    onGenderChange: (Gender) -> Unit,
    onConfirmClick: () -> Unit,
    loading: Boolean
) {
    // AppColor supplies the theme palette that the avatar, caption and form use.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Clipping comes before background and clickable, so both the shaded circle and the
            // ripple stay inside the circle. A null uri is passed as an empty string, and the same
            // child-avatar drawable serves as both placeholder and error image.
            BaseAsyncImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(appColors.primaryShadow6)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onAvatarClick
                    )
                    .requiredSize(88.dp)
                ,
                url = avatarUri.orEmpty(),
                placeHolderId = R.drawable.ic_child_avatar,
                errorId = R.drawable.ic_child_avatar
            )
            // The caption triggers the same handler as the image but sets indication to null. This
            // enlarges the tap target without drawing a second ripple.
            Text(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onAvatarClick
                    ),
                text = stringResource(id = R.string.choose_avatar),
                color = appColors.primaryShadow1,
                style = Type.semiBold.caption
            )
            // The form gets only a name error flag, so birth year and gender have no error display
            // here.
            AddChildForm(
                appColors = appColors,
                childName = childName,
                onChildNameChange = onChildNameChange,
                childNameError = childNameError,
                birthYear = birthYear,
                onBirthYearChange = onBirthYearChange,
                gender = gender,
                onGenderChange = onGenderChange
            )
            // Loading comes from observeAsState(false). The button is therefore enabled before the
            // progress LiveData first emits, and it stays disabled while progress is true, which
            // blocks repeated confirms.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = 32.dp,
                        horizontal = 16.dp
                    ),
                textId = R.string.child_management_generate_pair_code,
                enabled = !loading,
                onClick = onConfirmClick
            )
        }
    }
}
