package de.landavel.safes.profile.presentation.ui.profile.child_management.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.child.domain.model.ChildAndDevice

/**
 * Draws one child's card; the two callbacks are passed in rather than handled here, so the caller
 * decides what the option and add-device actions do.
 */
@Composable
fun ChildItem(
    childAndDevice: ChildAndDevice,
    onChildOptionClicked: () -> Unit,
    onAddDeviceClicked: () -> Unit
) {
    // Modifier order matters: the top padding sits outside the rounded background as a gap above
    // the card, and the second 12.dp padding insets the content inside it.
    AppColor { appColor ->
        ConstraintLayout(
            Modifier
                .padding(top = 12.dp)
                .background(appColor.background, RoundedCornerShape(10.dp))
                .padding(12.dp)
                .fillMaxSize()
        ) {
            val (
                imageRef,
                moreRef,
                deviceNameRef
            ) = createRefs()

            Modifier.constrainAs(imageRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }

            Modifier.constrainAs(moreRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }

            Modifier.constrainAs(deviceNameRef) {
                start.linkTo(imageRef.end)
                top.linkTo(parent.top)
                end.linkTo(moreRef.start)
                width = Dimension.fillToConstraints
            }
        }
    }
}
