/*
 * Renders a Compose sheet for editing a child's device profile: name, gender, birth year and
 * avatar. EditDeviceSheet connects an EditDeviceViewModel to the stateless EditChildContent by
 * passing current field values down and view-model setters up as callbacks. Launched effects push
 * the crop flag and child id into the view model, and forward its one-shot avatar-navigation event
 * to the caller. Errors appear as snackbars, and a consumed edit result closes the sheet.
 */
package de.landavel.safes.child.presentation.ui.edit_device

import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import de.landavel.safes.child.R
import de.landavel.safes.child.domain.model.Gender
import de.landavel.safes.child.presentation.ui.edit_device.component.EditDeviceForm
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetTopBar
import de.landavel.safes.base.presentation.ui.component.util.IntSnackbarEffect
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.component.util.StringSnackbarEffect
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun EditDeviceSheet(
    dismiss: () -> Unit,
    isFromCrop: Boolean,
    navigateToChooseAvatar: () -> Unit,
    childId: String?,
    viewModel: EditDeviceViewModel = hiltViewModel(),
) {
    // A system back press closes the sheet through the same dismiss callback as the top bar's back
    // action.
    BackHandler { dismiss() }

    // Reruns only when isFromCrop changes, writing the flag both to the fromCrop property and
    // through setIsFromCrop.
    LaunchedEffect(isFromCrop) {
        viewModel.fromCrop = isFromCrop
        viewModel.setIsFromCrop(isFromCrop)
    }
    // Keyed on the event object, so each new event restarts the effect; getContentIfNotHandled
    // makes sure one event triggers navigation at most once.
    LaunchedEffect(viewModel.navigateToChooseAvatar) {
        viewModel.navigateToChooseAvatar?.getContentIfNotHandled()?.let { navigateToChooseAvatar.invoke() }
    }
    // "-1" acts as a sentinel: the child is loaded either way, but the view model's childId is
    // only overwritten for other values. For example, "42" sets childId to "42" before loading,
    // "-1" loads with whatever childId the view model already holds, and null is not "-1", so null
    // is assigned.
    LaunchedEffect(childId) {
        if (childId != "-1") {
            viewModel.childId = childId
            viewModel.getChildByChildId()
        } else {
            viewModel.getChildByChildId()
        }
    }

    // Stays null until progress emits, which is why it is passed on as isLoading ?: false.
    val isLoading by viewModel.progress.observeAsState()

    BaseWrapScaffold(
        topBar = {
            SheetTopBar(
                titleId = R.string.edit_device,
                backgroundColor = Color.Transparent,
                onBack = dismiss,
            )
        },
    ) { snackbarController ->

        val childEditionResult by viewModel.childEditionResult.observeAsState()

        // Free-text messages and string-resource messages both surface as error snackbars through
        // the same controller.
        StringSnackbarEffect(viewModel.message) {
            snackbarController.show(type = SnackbarType.Error, message = it)
        }
        IntSnackbarEffect(viewModel.messageStringId) {
            snackbarController.show(type = SnackbarType.Error, message = it)
        }
        // getContentIfNotHandled yields the result only once, so the sheet closes on the first
        // successful edit. Later recompositions read null and do nothing.
        if (childEditionResult?.getContentIfNotHandled() != null) dismiss()

        // Save is enabled only when the name contains a non-whitespace character: "" and "   "
        // both disable it. A null avatar is passed on as an empty string.
        EditChildContent(
            onAvatarClick = viewModel::cacheDataAndNavigateToChooseAvatar,
            name = viewModel.name,
            onNameChanged = viewModel::setChildName,
            gender = viewModel.gender,
            onGenderChanged = viewModel::setChildGender,
            avatar = viewModel.avatar.orEmpty(),
            birthYear = viewModel.birthYear,
            isLoading = isLoading ?: false,
            isEnabled = viewModel.name.isNotEmpty() && !viewModel.name.isBlank(),
            onSaveClicked = viewModel::confirm,
            onBirthYearChanged = { viewModel.birthYear = it },
            childNameError = viewModel.childNameError
        )
    }
}

/**
 * Holds no state of its own; AppColor supplies the palette as it, which is used for colors here
 * and handed to EditDeviceForm.
 */
@Composable
private fun EditChildContent(
    onAvatarClick: () -> Unit,
    name: String,
    onNameChanged: (String) -> Unit,
    gender: Gender,
    onGenderChanged: (Gender) -> Unit,
    avatar: String,
    birthYear: String,
    isLoading: Boolean,
    isEnabled: Boolean,
    onSaveClicked: () -> Unit,
    onBirthYearChanged: (String) -> Unit,
    childNameError: Boolean,
) = AppColor {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // clip comes before background and clickable, so both the shaded fill and the ripple stay
        // inside the 88dp circle.
        BaseAsyncImage(
            modifier = Modifier
                .clip(CircleShape)
                .background(it.primaryShadow6)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onAvatarClick
                )
                .requiredSize(88.dp),
            url = avatar,
            placeHolderId = R.drawable.ic_child_avatar,
            errorId = R.drawable.ic_child_avatar,
        )

        // This caption opens the same avatar flow as the image, but with no click indication.
        Text(
            modifier = Modifier
                .padding(top = 4.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null, onClick = onAvatarClick
                ),
            text = stringResource(id = R.string.change_avatar),
            color = it.primaryShadow1,
            style = Type.semiBold.caption,
        )

        EditDeviceForm(
            appColors = it,
            childName = name,
            onChildNameChange = onNameChanged,
            childNameError = childNameError,
            birthYear = birthYear,
            onBirthYearChange = onBirthYearChanged,
            gender = gender,
            onGenderChange = onGenderChanged
        )

        // Disabled while loading even if the name is valid, so a save in progress cannot be
        // triggered again.
        BaseProgressButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 32.dp),
            textId = R.string.save,
            enabled = isEnabled && !isLoading,
            isLoading = isLoading,
            onClick = onSaveClicked,
        )
    }
}
