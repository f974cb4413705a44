/*
 * Draws one category row for a grouped list: a white card section with a name label, a switch
 * showing whether the category is blocked and a separating divider. The caller supplies the row's
 * position, the loading flag and the toggle callback, so this composable keeps no state of its
 * own.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.model.Category
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun CategoryListItem(
    item: Category,
    isLastItem: Boolean,
    isFirstItem: Boolean,
    onItemCheckChanged: (Boolean) -> Unit,
    isLoading: Boolean,
) {
    AppColor { appColors ->
        val shape = when {
            // isLastItem is tested first, so a single-item list (both first and last) gets only
            // its bottom corners rounded.
            isLastItem -> RoundedCornerShape(
                bottomStart = 10.dp,
                bottomEnd = 10.dp,
            )
            isFirstItem -> RoundedCornerShape(
                topStart = 10.dp,
                topEnd = 10.dp,
            )
            else -> RectangleShape
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, shape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The vertical and horizontal paddings are applied one after another and add up to 18
            // dp above and below and 12 dp at each side.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 18.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weight of 1f lets the name fill the remaining width, which keeps the switch
                // at the right edge.
                Text(
                    text = item.name,
                    modifier = Modifier.weight(1f),
                    color = appColors.onBackground,
                    style = Type.medium.subtitle2,
                )
                // The switch is on only for BlockState.Blocked and off for any other state; it
                // shows a new value only after the caller passes an updated item.
                BaseSwitch(
                    checked = item.blockState == BlockState.Blocked,
                    onCheckChanged = onItemCheckChanged,
                    enabled = !isLoading,
                )
            }
            // The last row gets no divider, so nothing is drawn across its rounded bottom.
            if (isLastItem.not()) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp),
                    color = appColors.primaryShadow6,
                    thickness = 1.dp,
                )
            }
        }
    }
}
