/*
 * Draws the notification screen's top bar: a settings icon at the left edge, a filter icon at the
 * right edge and a bold title in the centre. Colours come from the value AppColor passes to its
 * content lambda. The bar holds no state of its own: the filter state arrives as a flag and taps
 * go straight to the caller's callbacks.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R

/**
 * requiredHeight enforces this height even against parent constraints; with 16dp vertical padding
 * on each side, 24dp remain for the icons and title.
 */
private val AppBarHeight = 56.dp

@Composable
fun NotificationTopBar(
    isNotificationFiltered: Boolean,
    onSettingClick: () -> Unit,
    onFilterClick: () -> Unit
) {
    AppColor {
        // The Box centres its content by default, so the title sits in the middle while each icon
        // overrides this with its own edge alignment.
        Box(
            Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(it.background)
                .padding(vertical = 16.dp)
                .padding(horizontal = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            // The remembered interaction source keeps the same instance across recompositions, and
            // the unbounded ripple can spread beyond the icon's bounds.
            BaseIcon(
                Modifier
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onSettingClick
                    ),
                iconId = R.drawable.ic_notification_setting,
            )
            BaseIcon(
                Modifier
                    .align(Alignment.CenterEnd)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = remember(onFilterClick) { { onFilterClick() } }
                    ),
                iconId = if (isNotificationFiltered) {
                    R.drawable.ic_notification_filtered
                } else {
                    R.drawable.ic_notification_filter
                }
            )
            // wrapContentSize keeps the title only as large as its text.
            Text(
                stringResource(R.string.notification),
                Modifier.wrapContentSize(),
                color = it.onBackground,
                textAlign = TextAlign.Center,
                style = Type.bold.body1
            )
        }
    }
}
