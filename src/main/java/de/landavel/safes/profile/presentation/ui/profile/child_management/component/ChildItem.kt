/*
 * Renders one child as a rounded card row, using a ConstraintLayout to place the avatar at the top
 * start, a more icon at the top end and a text column stretched between them. Everything shown
 * comes from a single ChildAndDevice. Both taps go straight to the caller's callbacks, and the row
 * keeps no state of its own.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.profile.R

@Composable
fun ChildItem(
    childAndDevice: ChildAndDevice,
    onChildOptionClicked: () -> Unit,
    onAddDeviceClicked: () -> Unit
) {
    // AppColor hands the current palette to this block, so every colour below comes from appColor
    // rather than fixed values.
    AppColor { appColor ->
        ConstraintLayout(
            Modifier
                .padding(top = 12.dp)
                .background(appColor.background, RoundedCornerShape(10.dp))
                .padding(12.dp)
                .fillMaxSize()
        ) {
            // createRefs yields three references here, and each is bound to exactly one child
            // through constrainAs.
            val (
                imageRef,
                moreRef,
                deviceNameRef
            ) = createRefs()

            // A null avatar becomes an empty string through orEmpty, and the student flag is
            // passed along with it.
            AvatarImage(Modifier.constrainAs(imageRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }, childAndDevice.child.avatar.orEmpty(), childAndDevice.child.student)

            // Tapping the more icon calls onChildOptionClicked.
            BaseIcon(Modifier.constrainAs(moreRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }.clickable(onClick = onChildOptionClicked), R.drawable.ic_more)

            // The name, then the paired device, the school note or the way to pair one.
            Column(Modifier.constrainAs(deviceNameRef) {
                start.linkTo(imageRef.end)
                top.linkTo(parent.top)
                end.linkTo(moreRef.start)
                // fillToConstraints gives the column exactly the space between the avatar's end
                // and the icon's start, so the text cannot run under either of them.
                width = Dimension.fillToConstraints
            }.padding(horizontal = 12.dp)) {
                Text(childAndDevice.child.name, style = Type.bold.body2, color = appColor.onBackground)
                val device = childAndDevice.device
                // Order matters here: a paired device is shown even for a student. Only an
                // unpaired child who is not a student gets the AddDevice action.
                when {
                    device != null -> Text(device.deviceName, style = Type.medium.caption, color = appColor.primaryShadow3)
                    childAndDevice.child.student -> Text(stringResource(R.string.child_management_student_info), style = Type.medium.caption, color = appColor.primaryShadow3)
                    else -> {
                        Text(stringResource(R.string.child_management_not_paired_yet), style = Type.medium.caption, color = appColor.primaryShadow3)
                        AddDevice(onAddDeviceClicked)
                    }
                }
            }
        }
    }
}
