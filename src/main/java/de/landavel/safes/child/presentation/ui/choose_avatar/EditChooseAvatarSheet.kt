/*
 * Shows a sheet with three ways to set an avatar: pick an image document, take a camera photo, or
 * go to the default avatars. Gallery and camera results are encoded as Base64 text and handed to
 * navigateToCrop. The camera path goes through the view model: a tap calls viewModel.takePhoto()
 * once camera permission is granted, and only a change of viewModel.tempUri to a non-null value
 * starts the camera, with that uri as the output target. Each camera result, whether success or
 * cancel, then reports back through setParentTakePhotoStatus().
 */
package de.landavel.safes.child.presentation.ui.choose_avatar

import android.Manifest
import android.util.Base64
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseWrapScaffold
import de.landavel.safes.base.presentation.ui.component.SheetTopBar
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.R

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EditChooseAvatarSheet(
    onDismiss: () -> Unit,
    navigateToCrop: (String) -> Unit,
    navigateToDefaultChildAvatar: () -> Unit,
    navigateBackToEditChild: () -> Unit,
    viewModel: ChooseAvatarViewModel = hiltViewModel(),
) {
    // System back calls onDismiss, while the top bar's back action calls navigateBackToEditChild,
    // so the two back routes lead to different places.
    BackHandler { onDismiss() }

    // Read here during composition because stringResource is composable and the permission
    // callback that shows the message is not.
    val cameraPermissionDeniedMessage = stringResource(id = R.string.camera_permission_denied)

    val takePhoto = rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture()) { success ->
        if (success && viewModel.tempUri != null) {
            // The crop destination receives the image uri as Base64 text
            val base64Uri = Base64.encodeToString(
                viewModel.tempUri.toString().toByteArray(Charsets.UTF_8),
                Base64.DEFAULT,
            )
            // Only reached when the camera reports success and tempUri is still non-null; a
            // cancelled capture navigates nowhere.
            navigateToCrop(base64Uri)
        }
        // Runs after every camera result, including failure or cancel.
        viewModel.setParentTakePhotoStatus()
    }

    // The picker returns null when the user backs out, and then nothing happens; unlike the camera
    // path, no view model status is updated.
    val choosePhoto = rememberLauncherForActivityResult(contract = ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let {
            // Uses the same DEFAULT flags as the camera path, so both routes give the crop
            // destination text in the same format.
            Base64.encodeToString(it.toString().toByteArray(Charsets.UTF_8), Base64.DEFAULT)?.let { base64Uri ->
                navigateToCrop(base64Uri)
            }
        }
    }

    // The effect restarts only when tempUri changes. Because it is keyed on the value, setting the
    // same uri again does not relaunch the camera.
    LaunchedEffect(viewModel.tempUri) {
        viewModel.tempUri?.let {
            takePhoto.launch(it)
        }
    }

    BaseWrapScaffold(topBar = {
        SheetTopBar(
            R.string.choose_an_avatar,
            Color.Transparent,
            navigateBackToEditChild,
        )

    }, content = { snackbarController ->
        val cameraPermissionState = rememberPermissionState(Manifest.permission.CAMERA, onPermissionResult = { granted ->
            if (granted) {
                // Reached after the system permission dialog returns granted, so the photo flow
                // continues without a second tap.
                viewModel.takePhoto()
            } else {
                // Denial leaves the sheet open and shows an error snackbar.
                snackbarController.show(type = SnackbarType.Error, message = cameraPermissionDeniedMessage)
            }
        })

        EditChooseAvatarContent(
            onChooseFromGalleryClick = {
                choosePhoto.launch(arrayOf("image/*"))
            },
            onTakePhotoClick = {
                if (cameraPermissionState.status.isGranted) {
                    // Permission is already held, so the flow skips the request and goes straight
                    // to the view model.
                    viewModel.takePhoto()
                } else {
                    // The outcome arrives in the onPermissionResult callback above, not here.
                    cameraPermissionState.launchPermissionRequest()
                }
            },
            onSelectDefaultAvatarClick = navigateToDefaultChildAvatar,
        )
    })
}

/**
 * Draws the three options as rows in one rounded white card and forwards taps to the given
 * callbacks.
 */
@Composable
private fun EditChooseAvatarContent(
    onChooseFromGalleryClick: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onSelectDefaultAvatarClick: () -> Unit,
) {
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index i picks each row's action, icon and label in three separate when blocks.
            // Adding or reordering a row means changing the range, all three blocks and the
            // divider check together.
            for (i in 0..2) {
                // Remembered per loop position, so with the fixed count of three, each row keeps
                // its own interaction source across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                val indication = ripple()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(interactionSource = interactionSource, indication = indication) {
                            when (i) {
                                0 -> onChooseFromGalleryClick.invoke()
                                1 -> onTakePhotoClick.invoke()
                                2 -> onSelectDefaultAvatarClick.invoke()
                            }
                        }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BaseIcon(
                        iconId = when (i) {
                            // The else branches below are never reached for indices 0 to 2.
                            0 -> R.drawable.ic_choose_gallery
                            1 -> R.drawable.ic_take_a_photo
                            2 -> R.drawable.ic_choose_default
                            else -> 0
                        },
                    )

                    Text(
                        text = stringResource(
                            when (i) {
                                0 -> R.string.choose_from_gallery
                                1 -> R.string.take_photo
                                2 -> R.string.select_an_avatar
                                else -> 0
                            },
                        ),
                        modifier = Modifier.padding(start = 8.dp),
                        color = appColors.primary,
                        style = Type.semiBold.body2,
                    )
                }
                // Draws dividers only between rows: after rows 0 and 1, but not after the last
                // row.
                if (i != 2) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = appColors.primaryShadow6,
                    )
                }
            }
        }
    }
}
