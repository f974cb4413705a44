/*
 * Shows a sheet with three ways to set a parent avatar: pick an image document, take a camera
 * photo, or open the default avatar screen. Both the picked and the captured image reach
 * navigateToCrop as the Base64 encoding of the URI's text, not of the image bytes. The camera path
 * first checks CAMERA permission and then calls viewModel.takePhoto. A LaunchedEffect watching
 * viewModel.tempUri launches TakePicture once that URI is non-null, and the result callback
 * navigates on success and then calls setParentTakePhotoStatus. ChooseAvatarContent draws the rows
 * and maps each row index to its callback, icon and label.
 */
package de.landavel.safes.parent.presentation.choose_avatar

import android.Manifest
import android.net.Uri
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
fun ParentChooseAvatarSheet(
    onDismiss: () -> Unit,
    navigateToCrop: (base64EncodedImageUri: String) -> Unit,
    navigateToDefaultParentAvatar: () -> Unit,
    navigateBackToEditProfile: () -> Unit,
    viewModel: ChooseAvatarViewModel = hiltViewModel()
) {
    // System back calls onDismiss, while the top bar's back arrow calls navigateBackToEditProfile,
    // so the two back actions lead to different exits.
    BackHandler(onBack = { onDismiss() })

    // Read here during composition because the permission callback below runs outside composition,
    // where stringResource cannot be called.
    val cameraPermissionDeniedMessage = stringResource(id = R.string.camera_permission_denied)

    // success is true only when the camera wrote to the URI passed to launch.
    // setParentTakePhotoStatus runs on both success and cancel.
    val takePhoto = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { success ->
            if (success && viewModel.tempUri != null) {
                // Base64.DEFAULT wraps the output every 76 characters and ends it with a newline,
                // so the string handed on contains line breaks.
                val base64Uri = Base64.encodeToString(
                    viewModel.tempUri.toString().toByteArray(),
                    Base64.DEFAULT
                )
                navigateToCrop(base64Uri)
            }
            viewModel.setParentTakePhotoStatus()
        }
    )

    // Keyed on navigateToCrop, so the lambda given to the launcher is rebuilt only when that
    // callback changes. A null uri means the picker was cancelled, and nothing happens.
    val onChoosePhoto = remember<(Uri?) -> Unit>(navigateToCrop) {
        { uri: Uri? ->
            uri?.let { imageUri ->
                val base64Uri = Base64.encodeToString(
                    imageUri.toString().toByteArray(),
                    Base64.DEFAULT
                )
                base64Uri?.let { navigateToCrop(it) }
            }
        }
    }
    val choosePhoto = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = onChoosePhoto
    )

    // Reruns only when tempUri changes value. A new non-null URI opens the camera once, and an
    // unchanged URI does not relaunch it.
    LaunchedEffect(key1 = viewModel.tempUri) {
        viewModel.tempUri?.let { uri ->
            takePhoto.launch(uri)
        }
    }

    BaseWrapScaffold(
        topBar = {
            SheetTopBar(
                titleId = R.string.choose_an_avatar,
                backgroundColor = Color.Transparent,
                onBack = navigateBackToEditProfile
            )
        }
    ) { snackbarController ->

        val state = rememberPermissionState(Manifest.permission.CAMERA, onPermissionResult = {
            if (it) {
                // On grant the photo flow continues at once, so the user need not tap again. On
                // denial an error snackbar is shown instead.
                viewModel.takePhoto()
            } else {
                snackbarController.show(
                    type = SnackbarType.Error,
                    message = cameraPermissionDeniedMessage
                )
            }
        })

        // The gallery row launches the picker directly because OpenDocument needs no runtime
        // permission here.
        ChooseAvatarContent(
            onChooseFromGalleryClick = { choosePhoto.launch(arrayOf("image/*")) },
            onTakePhotoClick = {
                if (state.status.isGranted) {
                    viewModel.takePhoto()
                } else {
                    // The outcome arrives in onPermissionResult above, not here.
                    state.launchPermissionRequest()
                }
            },
            onSelectDefaultAvatarClick = navigateToDefaultParentAvatar
        )
    }
}

@Composable
fun ChooseAvatarContent(
    onChooseFromGalleryClick: () -> Unit,
    onTakePhotoClick: () -> Unit,
    onSelectDefaultAvatarClick: () -> Unit
) = AppColor { colors ->
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index i is the only link between a row's action, icon, label and divider. Adding a
        // row means changing the range, all three when blocks and the divider check.
        for (i in 0..2) {
            // remember is called inside the loop, so each row gets its own interaction source by
            // call position. This works because the row count is fixed.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = ripple()
            // Keyed on the callbacks so a row never keeps a stale lambda after the caller passes
            // new ones.
            val onClick = remember(i, onChooseFromGalleryClick, onTakePhotoClick, onSelectDefaultAvatarClick) {
                {
                    when (i) {
                        0 -> onChooseFromGalleryClick()
                        1 -> onTakePhotoClick()
                        2 -> onSelectDefaultAvatarClick()
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = onClick
                    )
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The else branch cannot be reached while i stays within 0..2.
                val iconRes = when (i) {
                    0 -> R.drawable.ic_choose_gallery
                    1 -> R.drawable.ic_take_a_photo
                    2 -> R.drawable.ic_choose_default
                    else -> 0
                }
                BaseIcon(iconId = iconRes)

                val textRes = when (i) {
                    0 -> R.string.choose_from_gallery
                    1 -> R.string.take_photo
                    2 -> R.string.select_an_avatar
                    else -> 0
                }
                Text(
                    text = stringResource(id = textRes),
                    modifier = Modifier.padding(start = 8.dp),
                    color = colors.primary,
                    style = Type.semiBold.body2
                )
            }
            // Draws separators after rows 0 and 1 only, giving two dividers between three rows and
            // none below the last.
            if (i != 2) {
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
