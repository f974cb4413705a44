/*
 * Shows the screen where the user picks between a parent device and a child device.
 * ChooseRoleScreen connects the view model: leaving the screen and tapping the parent option both
 * call setChooseRoleVisitState, while the child option calls the given navigation callback.
 * ChooseRoleContent hides the status bar while it is shown, then stacks three background images
 * under a centred column with the title and both options.
 */
package de.landavel.safes.authentication.presentation.ui.choose_role

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.presentation.ui.authentication.component.ParentDevice
import de.landavel.safes.authentication.presentation.ui.choose_role.component.ChildDevice
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ChooseRoleScreen(
    navigateToDownloadSafesKidSheet: () -> Unit,
    model: ChooseRoleViewModel = hiltViewModel()
) {
    // Keyed on Unit, so it runs once per entry into composition; onDispose records the visit
    // whenever the screen leaves composition, even if no option was tapped.
    DisposableEffect(Unit) {
        onDispose { model.setChooseRoleVisitState() }
    }

    ChooseRoleContent(
        onParentDeviceClick = { model.setChooseRoleVisitState() },
        onChildDeviceClick = navigateToDownloadSafesKidSheet,
    )
}

@Composable
fun ChooseRoleContent(
    onParentDeviceClick: () -> Unit,
    onChildDeviceClick: () -> Unit,
) {
    AppColor { colors ->
        val systemUiController = rememberSystemUiController()
        // onDispose shows the status bar again, so screens shown after this one get it back; the
        // effect restarts if a different controller instance is remembered.
        DisposableEffect(systemUiController) {
            systemUiController.isStatusBarVisible = false

            onDispose {
                systemUiController.isStatusBarVisible = true
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundColor)
        ) {
            BaseImage(
                modifier = Modifier.align(Alignment.TopEnd),
                R.drawable.pic_choose_role_background_top
            )
            BaseImage(
                modifier = Modifier.align(Alignment.BottomStart),
                R.drawable.pic_choose_role_background_bottom
            )
            // matchParentSize fills the Box without changing its size, and drawing it after the
            // two corner images puts it above them.
            BaseImage(
                modifier = Modifier.matchParentSize(),
                R.drawable.pic_choose_role_background
            )
            // Declared last, so it draws above all three background images.
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.authentication_title),
                    color = colors.info,
                    textAlign = TextAlign.Center,
                    style = Type.bold.h4,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                ParentDevice(onParentDeviceClick)
                ChildDevice(onChildDeviceClick)
            }
        }
    }
}

/**
 * parseColor turns the six-digit hex string into an ARGB int with full alpha, once when the file
 * is first loaded.
 */
private val BackgroundColor = Color(android.graphics.Color.parseColor("#F4F4F4"))
