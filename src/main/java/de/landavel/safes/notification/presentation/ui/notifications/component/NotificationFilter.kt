/*
 * Renders the time filters as a horizontally scrolling row of chips and reports taps to the
 * caller. It keeps no selection of its own: the highlighted chip is whichever equals the filter
 * passed in, so a tap changes nothing until the caller passes the new filter back. Selected chips
 * swap background and text colours, primaryShadow1 with primaryShadow7 text against primaryShadow7
 * with onBackground text.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.NotificationTimeFilter

/**
 * Row of time-filter chips above the list, in NotificationTimeFilter order. The unread chip also
 * shows the unread count once it is loaded.
 */
@Composable
fun NotificationFilter(
    filter: NotificationTimeFilter,
    onTimeFilterSelectChanged: (NotificationTimeFilter) -> Unit,
    unreadCount: Int?,
    getUnreadCountLoading: Boolean,
) {
    // Asks getFilter for indices 0 through 5 and drops nulls, so a null index simply has no chip.
    // remember has no key, so the list is built once and kept across recompositions.
    val filters = remember { (0..5).mapNotNull { NotificationTimeFilter.getFilter(it) } }

    AppColor { appColors ->
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            contentPadding = PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip gets its own remembered interaction source, and indication = null means
            // taps show no ripple. Tapping the chip that is already selected still calls
            // onTimeFilterSelectChanged.
            items(filters) { item ->
                val isSelected = item == filter
                // The when is an expression with no else, so it must cover every filter value. A
                // new filter won't compile until it gets a label here.
                val title = stringResource(
                    id = when (item) {
                        NotificationTimeFilter.Unread -> R.string.unread
                        NotificationTimeFilter.All -> R.string.all
                        NotificationTimeFilter.Today -> R.string.today
                        NotificationTimeFilter.LastWeek -> R.string.last_week
                        NotificationTimeFilter.LastTenDays -> R.string.last_ten_days
                        NotificationTimeFilter.LastMonth -> R.string.last_month
                    }
                )
                // The count is appended only on the Unread chip, once the count is non-null and no
                // reload is running. For example, "Unread" with count 3 reads "Unread (3)". During
                // a reload it reads just "Unread", even though an older count exists.
                Text(
                    text = if (item == NotificationTimeFilter.Unread && unreadCount != null && !getUnreadCountLoading) {
                        "$title ($unreadCount)"
                    } else {
                        title
                    },
                    modifier = Modifier
                        .background(
                            if (isSelected) appColors.primaryShadow1 else appColors.primaryShadow7,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onTimeFilterSelectChanged(item) }
                        )
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = if (isSelected) appColors.primaryShadow7 else appColors.onBackground,
                    style = Type.semiBold.subtitle2,
                )
            }
        }
    }
}
