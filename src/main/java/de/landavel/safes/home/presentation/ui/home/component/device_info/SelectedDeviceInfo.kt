/*
 * Lays out the home page header in a ConstraintLayout. SelectedDeviceInfo takes the app colors and
 * runs the header content inside the layout scope. The three constraint builders below place the
 * center column at the parent's top. They pin the support and messages icons to that column's top
 * line, one at each edge.
 */
package de.landavel.safes.home.presentation.ui.home.component.device_info

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.child.domain.model.BatteryLevel

/**
 * Header of the home page: the child's phone, last seen and battery, with the support icon at the
 * start and the messages icon at the end.
 */
@Composable
fun SelectedDeviceInfo(
    modifier: Modifier,
    deviceName: String,
    timeDifferenceDescription: String?,
    percentage: Int?,
    getChildLocationLoading: Boolean,
    batteryState: BatteryLevel?,
    onPremiumSupportClick: () -> Unit,
    onMessagesClick: () -> Unit,
    messagingAccess: Boolean,
    hasNewMessage: Boolean
) {
    AppColor { appColors ->
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The content builder's result is invoked at once by the trailing () inside this
            // scope. The caller's modifier goes to that content, while the layout itself always
            // fills the width.
            SelectedDeviceInfoConstraintLayoutContent(
                scope = this,
                modifier = modifier,
                onSupportClick = onPremiumSupportClick,
                onMessagesClick = onMessagesClick,
                hasNewMessage = hasNewMessage,
                childName = deviceName,
                appColors = appColors,
                childLastSeen = timeDifferenceDescription,
                childBatteryLevel = batteryState,
                childBatteryPercentage = percentage
            )()
        }
    }
}

/**
 * Linking both start and end to the parent centers the element horizontally at the parent's top.
 */
internal fun defaultConstraints(): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * Aligns the top with the given column's top and pins the element to the parent's start, so the
 * icon shares the column's top line.
 */
internal fun supportConstraints(columnRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(columnRef.top)
    start.linkTo(parent.start)
}

/**
 * Mirror of supportConstraints: same top as the column, pinned to the parent's end.
 */
internal fun messagesConstraints(columnRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(columnRef.top)
    end.linkTo(parent.end)
}
