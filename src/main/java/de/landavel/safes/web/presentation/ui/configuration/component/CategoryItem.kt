/*
 * Draws one category row as a white card segment holding the category name and a switch that shows
 * whether the category is blocked. The row's position in the list sets its corner rounding and
 * whether a divider follows it, so stacked rows read as one rounded block. Switch changes go to
 * the caller's callback, and the switch is disabled while loading.
 */
package de.landavel.safes.web.presentation.ui.configuration.component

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

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.WebCategory

@Composable
fun CategoryItem(
    item: WebCategory,
    isLastItem: Boolean,
    isFirstItem: Boolean,
    onItemCheckChanged: (Boolean) -> Unit,
    isLoading: Boolean,
) {
    AppColor { appColors ->
        val shape = when {
            // The last-item case is checked first, so a one-item list, where both flags are true,
            // gets only its bottom corners rounded.
            isLastItem -> RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
            isFirstItem -> RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            else -> RectangleShape
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, shape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 18.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A weight of 1f gives the name all the width the switch does not use, which
                // pushes the switch to the right edge.
                Text(
                    text = item.name,
                    modifier = Modifier.weight(1f),
                    color = appColors.onBackground,
                    style = Type.medium.subtitle2
                )
                // The switch is on only for BlockState.Blocked and off for any other state. Its
                // changes are handed straight to onItemCheckChanged, and this item is not changed
                // here.
                BaseSwitch(
                    checked = item.blockState == BlockState.Blocked,
                    onCheckChanged = onItemCheckChanged,
                    enabled = !isLoading
                )
            }

            // The last row gets no divider, so no line sits above its rounded bottom edge.
            if (!isLastItem) {
                Divider(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp),
                    color = appColors.primaryShadow6,
                    thickness = 1.dp
                )
            }
        }
    }
}
