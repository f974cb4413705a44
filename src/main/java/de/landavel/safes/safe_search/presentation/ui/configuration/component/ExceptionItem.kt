/*
 * Renders one row of an exception list as a white card. The row holds the exception's word, a
 * tappable Allowed/Blocked label, a vertical separator and a delete icon. The caller passes the
 * row's position as isFirstItem and isLastItem, which pick the card's corner shape and decide
 * whether a bottom divider is drawn. Taps are not handled here: they go out through
 * onItemCheckChanged and onItemDeleteClicked. The only state kept is a remembered interaction
 * source for each clickable.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import de.landavel.safes.safe_search.R
import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.domain.model.Exception

@Composable
fun ExceptionItem(
    item: Exception,
    isLastItem: Boolean,
    isFirstItem: Boolean,
    onItemCheckChanged: (BlockState) -> Unit,
    onItemDeleteClicked: () -> Unit,
    isLoading: Boolean
) {
    // The colors for the text, dividers and icon all come from the appColors value that AppColor
    // passes into this block.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    // The last item rounds its bottom corners, the first its top corners
                    shape = if (isLastItem) {
                        // When one item is both first and last, this branch is tested first, so
                        // only its bottom corners are rounded.
                        RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                    } else if (isFirstItem) {
                        RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
                    } else {
                        RectangleShape
                    },
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // IntrinsicSize.Min gives the row the height of its tallest child, which the vertical
            // Divider's fillMaxHeight then matches instead of stretching to the available height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(vertical = 18.dp)
                    .padding(horizontal = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f lets the word take all the width left over, which pushes the label,
                // separator and icon to the end of the row.
                Text(
                    text = item.word,
                    modifier = Modifier.weight(1f),
                    color = appColors.onBackground,
                    style = Type.medium.subtitle2
                )
                // isLoading disables the click; the click passes the current
                // blockState, not a toggled one, so the caller decides the new state.
                Text(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = if (isLoading.not()) ripple(bounded = false) else null,
                            enabled = isLoading.not(),
                            onClick = { onItemCheckChanged.invoke(item.blockState) }
                        ),
                    text = when (item.blockState) {
                        // This when is used as a value without an else, so it must cover every
                        // BlockState case; a new case has to be added here and in the color choice
                        // below.
                        BlockState.Allowed -> stringResource(R.string.allowed)
                        BlockState.Blocked -> stringResource(R.string.blocked)
                    },
                    color = when (item.blockState) {
                        BlockState.Allowed -> appColors.success
                        BlockState.Blocked -> appColors.error
                    },
                    style = Type.semiBold.caption
                )
                // The padding comes before the 1dp width, so the separator takes 21dp of row
                // width: a 1dp line with 10dp of space on each side.
                Divider(
                    Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 10.dp)
                        .width(1.dp),
                    color = appColors.primaryShadow6
                )
                // This click has no ripple and no enabled flag, so unlike the state label it still
                // fires while isLoading is true.
                BaseIcon(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onItemDeleteClicked.invoke() }
                    ),
                    iconId = R.drawable.ic_delete_exception,
                    tint = appColors.primaryShadow4,
                )
            }

            // This divider separates the item from the next one and is left out after the last
            // item, whose bottom edge is the rounded end of the card.
            if(isLastItem.not()) {
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp),
                    color = appColors.primaryShadow6,
                    thickness = 1.dp
                )
            }
        }
    }
}
