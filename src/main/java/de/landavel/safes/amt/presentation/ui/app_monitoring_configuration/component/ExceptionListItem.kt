/*
 * Renders one row of a grouped exception list: the word, a coloured allowed/blocked label, a thin
 * vertical divider and a delete icon. The caller passes position flags so that stacked rows form a
 * single rounded white card. Tapping the label hands the row's current block state back to the
 * caller, which decides what happens next. Tapping the icon asks the caller to delete the row.
 * While loading, only the label stops reacting to clicks.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.component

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
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.model.Exception
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ExceptionListItem(
    item: Exception,
    isLastItem: Boolean,
    isFirstItem: Boolean,
    onItemCheckChanged: (BlockState) -> Unit,
    onItemDeleteClicked: () -> Unit,
    isLoading: Boolean,
) {
    AppColor { colors ->
        val shape = when {
            isLastItem -> RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
            isFirstItem -> RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            else -> RectangleShape
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, shape)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = 12.dp, vertical = 18.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Weight 1 lets the word take all leftover width, which pushes the label, divider
                // and icon to the trailing edge.
                Text(
                    text = item.word,
                    color = colors.onBackground,
                    style = Type.medium.subtitle2,
                    modifier = Modifier.weight(1f)
                )

                // Remembered so the same interaction source survives recomposition and ripple
                // state is not reset.
                val interactionSource = remember { MutableInteractionSource() }
                // While loading the ripple is dropped and the label does not react to clicks.
                val indication = if (isLoading) {
                    null
                } else {
                    // An unbounded ripple spreads past the small text bounds, so the touch
                    // feedback is visible.
                    ripple(
                        bounded = false
                    )
                }
                Text(
                    text = when (item.blockState) {
                        BlockState.Allowed -> {
                            stringResource(id = R.string.allowed)
                        }
                        BlockState.Blocked -> {
                            stringResource(id = R.string.blocked)
                        }
                    },
                    color = when (item.blockState) {
                        BlockState.Allowed -> {
                            colors.success
                        }
                        BlockState.Blocked -> {
                            colors.error
                        }
                    },
                    style = Type.semiBold.caption,
                    modifier = Modifier
                        .clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            enabled = !isLoading
                        ) {
                            // The current state is passed, not a toggled one, so the caller works
                            // out the new state.
                            onItemCheckChanged(item.blockState)
                        }
                )

                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = 10.dp)
                        .width(width = 1.dp),
                    color = colors.primaryShadow6
                )

                // This clickable has no indication and no enabled flag, so the icon gives no
                // ripple and stays tappable while loading.
                BaseIcon(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        onItemDeleteClicked()
                    },
                    iconId = R.drawable.ic_delete,
                    tint = colors.primaryShadow4
                )
            }

            // The last row omits the separator, so no line sits against the card's rounded bottom
            // edge.
            if (isLastItem.not()) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 18.dp),
                    color = colors.primaryShadow6,
                    thickness = 1.dp
                )
            }
        }
    }
}
