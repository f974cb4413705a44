/*
 * Shows a sheet with three ways to pick an avatar: open an image from the gallery, take a camera
 * photo, or go to a default avatar screen. Gallery and camera results are turned into a Base64
 * string of the image URI and passed to navigateToCrop. The camera path goes through the view
 * model: a LaunchedEffect keyed on its tempUri launches the camera when that value is non-null,
 * and the camera callback later reads the same tempUri. Camera permission is checked before
 * takePhoto, and a refusal shows an error snackbar.
 */
package de.landavel.safes.child.presentation.ui.choose_avatar

import android.Manifest
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.compose.BackHandler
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

/**
 * Wires the launchers, the permission state and the view model to the three click handlers of
 * ChooseAvatarContent; the top bar's back action calls navigateBackToAddChild, while system back
 * calls onDismiss.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ChooseAvatarSheet(
    onDismiss: () -> Unit,
    navigateToCrop: (String) -> Unit,
    navigateToDefaultChildAvatar: () -> Unit,
    navigateBackToAddChild: () -> Unit,
    viewModel: ChooseAvatarViewModel = hiltViewModel()
) {
    // Replaces the default system back handling while the sheet is shown, so back only runs
    // onDismiss.
    BackHandler { onDismiss() }

    // Resolved here because stringResource needs composition, while the permission callback that
    // shows it runs outside composition.
    val translatedCameraPermissionDenied = stringResource(R.string.camera_permission_denied)

    // The camera writes the photo to the URI it was launched with, which is tempUri, so the result
    // callback encodes that same URI rather than getting one back.
    val cameraLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess && viewModel.tempUri != null) {
                val imageUri =
                    Base64.encodeToString(viewModel.tempUri.toString().toByteArray(), Base64.DEFAULT)
                navigateToCrop(imageUri)
            }
            // Runs whether the photo was taken or cancelled, so the view model hears about every
            // camera attempt.
            viewModel.setParentTakePhotoStatus()
        }

    val galleryLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            uri?.let {
                // The URI is Base64-encoded before it is passed to navigateToCrop, so the
                // receiving side has to decode it the same way.
                val imageUri = Base64.encodeToString(it.toString().toByteArray(), Base64.DEFAULT)
                imageUri?.let(navigateToCrop)
            }
        }

    // Runs again only when tempUri changes; while it is null, nothing is launched.
    LaunchedEffect(viewModel.tempUri) {
        viewModel.tempUri?.let {
            cameraLauncher.launch(it)
        }
    }

    BaseWrapScaffold(
        topBar = {
            SheetTopBar(
                R.string.choose_an_avatar,
                Color.Transparent,
                navigateBackToAddChild
            )
        }
    ) {
        // The callback runs after the user answers the request started below, so granting
        // permission goes straight to takePhoto without a second tap; it uses the scaffold
        // content's lambda parameter to show the error snackbar.
        val cameraPermissionState =
            rememberPermissionState(permission = Manifest.permission.CAMERA) { permissionGranted ->
                if (permissionGranted) {
                    viewModel.takePhoto()
                } else {
                    it.show(
                        SnackbarType.Error,
                        message = translatedCameraPermissionDenied
                    )
                }
            }

        // Gallery selection is limited to image MIME types.
        ChooseAvatarContent(
            onChooseFromGalleryClick = {
                galleryLauncher.launch(arrayOf("image/*"))
            },
            onTakePhotoClick = {
                if (cameraPermissionState.status.isGranted) {
                    viewModel.takePhoto()
                } else {
                    cameraPermissionState.launchPermissionRequest()
                }
            },
            onSelectDefaultAvatarClick = navigateToDefaultChildAvatar
        )
    }
}

/**
 * Draws three tappable rows in one rounded white card; the row index picks the callback, icon and
 * label together, so the three when blocks must keep the same order.
 */
@Composable
fun ChooseAvatarContent(
    onChooseFromGalleryClick: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onSelectDefaultAvatarClick: () -> Unit
) {
    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For example, index 1 gets the take-photo icon, the take_photo label and
            // onTakePhotoClick, and index 2 gets the default-avatar icon and label.
            repeat(3) { index ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple()
                        ) {
                            // Indexes outside 0 to 2 do nothing here, but repeat(3) never produces
                            // them.
                            when (index) {
                                0 -> onChooseFromGalleryClick()
                                1 -> onTakePhotoClick()
                                2 -> onSelectDefaultAvatarClick()
                            }
                        }
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BaseIcon(
                        iconId = when (index) {
                            0 -> R.drawable.ic_choose_gallery
                            1 -> R.drawable.ic_take_a_photo
                            else -> R.drawable.ic_choose_default
                        }
                    )
                    Text(
                        modifier = Modifier.padding(start = 8.dp),
                        text = stringResource(
                            id = when (index) {
                                0 -> R.string.choose_from_gallery
                                1 -> R.string.take_photo
                                else -> R.string.select_an_avatar
                            }
                        ),
                        color = colors.primary,
                        style = Type.semiBold.body2
                    )
                }

                // Dividers go only between rows, so three rows get two dividers and the last row
                // has none.
                if (index != 2) {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        color = colors.primaryShadow6
                    )
                }
            }
        }
    }
}
