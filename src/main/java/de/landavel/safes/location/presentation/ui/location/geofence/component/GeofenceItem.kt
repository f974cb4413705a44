/*
 * Draws one geofence as a card in a list. The card's top row holds the title, plus delete and edit
 * icons. The bottom row shows the address next to a location icon. The caller passes the item's
 * list position to pick which card corners are rounded. The component holds no data of its own:
 * clicks leave only through the two callbacks, and the remembered interaction sources are its only
 * state.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.Geofence

/**
 * The two position flags come from the caller. The item supplies only title, address and
 * schoolFence here.
 */
@Composable
fun GeofenceItem(
    item: Geofence,
    isLastItem: Boolean,
    isFirstItem: Boolean,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // Every color below is read from the colors value that AppColor passes into this lambda.
    AppColor { colors ->
        val cornerShape = when {
            // The first branch wins when both flags are true, as in a one-item list. Such a card
            // gets only its top corners rounded.
            isFirstItem -> {
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            }

            // Only reached when isFirstItem is false, so the last card of a longer list rounds its
            // bottom corners.
            isLastItem -> {
                RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
            }

            else -> {
                // Middle cards have square corners. The 12.dp top margin still leaves a gap
                // between cards.
                RectangleShape
            }
        }
        // The first paddings come before clip and background, so they act as an outer margin. The
        // final 12.dp padding insets the content inside the card. The clip uses cornerShape as
        // well.
        val cardModifier = Modifier
            .padding(top = 12.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(shape = cornerShape)
            .background(
                color = colors.background,
                shape = cornerShape
            )
            .padding(12.dp)
        // The card stacks two rows: title with actions on top, address below.
        Column(
            modifier = cardModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title row aligns to the top, so icons taller or shorter than the text line up
            // with its top edge.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the title all width the icons leave free, so the icons keep
                // their size. maxLines = 1 cuts a long title to one line.
                Text(
                    text = item.title, modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp),
                    color = colors.primary,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = Type.semiBold.body2
                )
                // When schoolFence is true, no icons are drawn, so neither callback can fire for
                // that item.
                if (!item.schoolFence) {
                    Row(
                        modifier = Modifier
                            .wrapContentSize(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each icon gets its own remembered interaction source, which stays the
                        // same across recompositions. With indication set to null, taps show no
                        // ripple or other visual feedback.
                        val deleteInteractionSource = remember { MutableInteractionSource() }
                        BaseIcon(
                            modifier = Modifier.clickable(
                                interactionSource = deleteInteractionSource,
                                indication = null
                            ) {
                                onDeleteClick()
                            },
                            iconId = R.drawable.ic_delete_geofence
                        )
                        // 4.dp gap keeps the delete and edit icons apart.
                        Spacer(modifier = Modifier.width(4.dp))
                        val editInteractionSource = remember { MutableInteractionSource() }
                        BaseIcon(
                            modifier = Modifier.clickable(
                                interactionSource = editInteractionSource,
                                indication = null
                            ) {
                                onEditClick()
                            },
                            iconId = R.drawable.ic_edit_geofence
                        )
                    }
                }
            }
            // The top padding separates the address row from the title row inside the card.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BaseIcon(modifier = Modifier, iconId = R.drawable.ic_geofence_location)
                // The address is not weighted, so it takes only the width it needs. maxLines = 1
                // still limits it to a single line.
                Text(
                    text = item.address, modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 6.dp),
                    color = colors.primaryShadow3,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = Type.semiBold.caption
                )
            }
        }
    }
}
