/*
 * Builds the add-a-device screen for one child: a scaffold with a top bar that has a back action,
 * and a body listing four platforms. Tapping a row passes the child id to that platform's
 * navigation callback. getChildPlatformItems supplies a fixed list, and AddNewDeviceContent hands
 * it and the callbacks to a single rounded card. The order of that list and the order of the
 * branches in AddNewDeviceConstraintContent must stay aligned, because only a row's position
 * decides which callback it triggers.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.profile.R
import de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.component.ChildPlatformItemConstraintLayoutContent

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
        topBar = { BaseTopAppBar(titleId = R.string.add_a_device, onBack = onBack) },
        content = {
            AddNewDeviceContent(navigateToIosAddDevice,navigateToAndroidAddDevice,navigateToWindowsAddDevice,navigateToMacAddDevice
            ,childId)
        },
    )
}
@Composable
private fun AddNewDeviceContent(onIosClicked:(String)-> Unit,onAndroidClicked:(String) -> Unit,onWindowsClicked:(String) -> Unit,onMacClicked: (String) -> Unit,childId: String
) {
    // Reading the State through by gives the plain list, and this content recomposes whenever that
    // state's value changes.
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
 * One card with a row per platform; the row position picks the platform callback (iOS, Android,
 * Windows, macOS), which gets childId.
 */
@Composable
private fun ConstraintLayoutScope.AddNewDeviceConstraintContent(
    colors: Colors,
    list: List<PlatformItemData>,
    onIosClicked: (String) -> Unit,
    childId: String,
    onAndroidClicked: (String) -> Unit,
    onWindowsClicked: (String) -> Unit,
    onMacClicked: (String) -> Unit
) {
    val card = createRef()
    Surface(
        modifier = Modifier
            .padding(20.dp)
            .fillMaxWidth()
            .constrainAs(card) {
                // Linking top, start and end but not bottom keeps the card at the top of the
                // screen, centered horizontally, with its height set by its rows.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        shape = RoundedCornerShape(25.dp),
        color = colors.background
    ) {
        Column {
            list.forEachIndexed { index, item ->
                val onClick = when (index) {
                    // Index 0 passes the iOS lambda through unchanged, while indices 1 and 2 wrap
                    // theirs. Index 3, and any further row, falls into else and goes to the Mac
                    // callback.
                    0 -> onIosClicked
                    1 -> AndroidAddDeviceCallback(onAndroidClicked)
                    2 -> WindowsAddDeviceCallback(onWindowsClicked)
                    else -> MacAddDeviceCallback(onMacClicked)
                }
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = item.isEnabled) { onClick(childId) }
                ) {
                    // The inner click handler is an empty lambda because the row's clickable
                    // modifier handles taps. The last flag is true only for the final row, which
                    // is index 3 in the four-item list. The trailing () invokes the value this
                    // call returns.
                    ChildPlatformItemConstraintLayoutContent(
                        this, {}, item.isEnabled, item.imageId, item.titleId, colors, index == list.size - 1
                    )()
                }
            }
        }
    }
}

@Composable
private fun getChildPlatformItems(): State<List<PlatformItemData>> {
    // A new list is built on every composition and stored in the remembered state. Its order
    // defines the index-to-platform mapping used above: iOS, Android, Windows, macOS.
    return rememberUpdatedState(
        listOf(
            PlatformItemData(
                titleId = R.string.ios,
                imageId = R.drawable.ic_ios_platform,
                isEnabled = true,
            ),
            PlatformItemData(
                titleId = R.string.android,
                imageId = R.drawable.ic_android_platform,
                isEnabled = true
            ),
            PlatformItemData(
                titleId = R.string.windows,
                imageId = R.drawable.ic_windows_platform,
                isEnabled = true
            ),
            PlatformItemData(
                titleId = R.string.mac_os,
                imageId = R.drawable.ic_ios_platform,
                isEnabled = true
            )
        )
    )
}
