package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.profile.R

/**
 * childId goes unchanged to whichever platform callback is chosen.
 */
@Composable
fun AddNewDeviceScreen(
    onBack: () -> Unit,
    childId: String,
    navigateToAndroidAddDevice:(String) ->Unit,
    navigateToWindowsAddDevice: (String) ->Unit,
    navigateToMacAddDevice: (String) -> Unit,
    navigateToIosAddDevice: (String) -> Unit,
    viewModel: AddNewDeviceViewModel = hiltViewModel()
) {
    BaseScaffold(
        topBar = { BaseTopAppBar(id = R.string.add_a_device, onBackArrowClicked = onBack) },
        snackBarContent = {
            AddNewDeviceContent(navigateToIosAddDevice,navigateToAndroidAddDevice,navigateToWindowsAddDevice,navigateToMacAddDevice
            ,childId)
        },
    )
}
@Composable
private fun AddNewDeviceContent(onIosClicked:(String)-> Unit,onAndroidClicked:(String) -> Unit,onWindowsClicked:(String) -> Unit,onMacClicked: (String) -> Unit,childId: String
) {
    val list by getChildPlatformItems()
    AppColor { colors ->
        Divider(color = colors.primaryShadow7, thickness = 1.dp)
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.primaryShadow7)
        ) {
            AddNewDeviceConstraintContent(colors, list,onIosClicked,childId,onAndroidClicked,onWindowsClicked,onMacClicked)
        }
    }
}

/**
 * Four fixed entries in the order iOS, Android, Windows, macOS, each with info = true.
 * rememberUpdatedState rebuilds the list on every recomposition and writes it into the same State.
 */
@Composable
private fun getChildPlatformItems(): State<List<PlatformItemData>> {
    return rememberUpdatedState(
        listOf(
            PlatformItemData(
                title = R.string.ios,
                icon = R.drawable.ic_ios_platform,
                info = true,
            ),
            PlatformItemData(
                title = R.string.android,
                icon = R.drawable.ic_android_platform,
                info = true
            ),
            PlatformItemData(
                title = R.string.windows,
                icon = R.drawable.ic_windows_platform,
                info = true
            ),
            PlatformItemData(
                title = R.string.mac_os,
                icon = R.drawable.ic_ios_platform,
                info = true
            )
        )
    )
}
