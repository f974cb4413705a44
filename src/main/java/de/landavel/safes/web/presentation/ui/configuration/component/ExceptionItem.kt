/*
 * Draws one row in a list of web exceptions: the domain, a coloured Allowed/Blocked label that
 * reports taps through onItemCheckChanged, and a delete icon that calls onItemDeleteClicked. The
 * position flags choose the corner rounding, so stacked rows form one white card with rounded top
 * and bottom. Every row except the last draws a separator beneath itself. The row keeps no state
 * of its own, so the caller must pass an updated item before the label or colour will change.
 */
package de.landavel.safes.web.presentation.ui.configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.web.R
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.WebException

@Composable
fun ExceptionItem(
    item: WebException,
    isLastItem: Boolean,
    isFirstItem: Boolean,
    onItemCheckChanged: (blockState: BlockState) -> Unit,
    onItemDeleteClicked: () -> Unit,
    isLoading: Boolean
) = AppColor { appColors ->
    val shape = if (isLastItem) {
        RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
    } else if (isFirstItem) {
        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
    } else {
        RectangleShape
    }

    // The background is painted in the chosen shape, which gives the rounded look without clipping
    // the children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, shape = shape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(vertical = 18.dp)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 lets the domain take all width the fixed-size label, divider and icon leave
            // over.
            Text(
                text = item.domain,
                modifier = Modifier.weight(1F),
                color = appColors.onBackground,
                style = Type.medium.subtitle2
            )

            // Both whens list every BlockState, so a new state would have to be added to each.
            val statusText = when (item.blockState) {
                BlockState.Allowed -> stringResource(R.string.allowed)
                BlockState.Blocked -> stringResource(R.string.blocked)
            }

            val statusTextStyle = Type.semiBold.caption
            val statusTextColor = when (item.blockState) {
                BlockState.Allowed -> appColors.success
                BlockState.Blocked -> appColors.error
            }
            // isLoading removes the ripple and disables the click.
            Text(
                text = statusText,
                modifier = Modifier.clickable(
                    enabled = isLoading.not(),
                    indication = if (isLoading.not()) {
                        ripple(
                            bounded = false
                        )
                    } else {
                        null
                    },
                    interactionSource = remember { MutableInteractionSource() }
                ) {
                    // The callback receives the state the item has now, not the toggled one;
                    // tapping a Blocked item sends Blocked, and the caller works out the new
                    // state.
                    onItemCheckChanged(item.blockState)
                },
                color = statusTextColor,
                style = statusTextStyle
            )

            // fillMaxHeight works here because the Row is sized to IntrinsicSize.Min, so this
            // vertical line matches the height of the tallest child in the row.
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 10.dp)
                    .width(1.dp),
                color = appColors.primaryShadow6
            )

            // The delete tap has no visual indication and does not depend on isLoading.
            BaseIcon(
                Modifier.clickable(onClick = onItemDeleteClicked, indication = null, interactionSource = remember { MutableInteractionSource() }),
                R.drawable.ic_delete_exception,
                appColors.primaryShadow4
            )
        }
        // The separator sits between rows, inset by 18dp on each side, and is left out under the
        // last row so it does not cross the card's rounded bottom.
        if (isLastItem.not()) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp),
                thickness = 1.dp,
                color = appColors.primaryShadow6
            )
        }
    }
}
