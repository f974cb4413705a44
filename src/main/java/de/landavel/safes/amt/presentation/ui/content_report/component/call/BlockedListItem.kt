/*
 * Draws one row of a stacked list of blocked contacts, showing the contact's name, or its mobile
 * number when the name is null, beside an unblock label. The isFirst and isLast flags choose which
 * corners are rounded and whether top padding, a divider or bottom padding is added, so that
 * consecutive rows read as one rounded white card. Tapping anywhere on the row calls onItemClick.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.call.BlockedContact
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun BlockedListItem(
    item: BlockedContact,
    isLast: Boolean,
    isFirst: Boolean,
    onItemClick: () -> Unit,
) {
    AppColor { color ->

        val roundedShape: Shape = if (isLast) {
            RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)

        } else if (isFirst) {
            RoundedCornerShape(topEnd = 10.dp, topStart = 10.dp)

        } else {
            RectangleShape
        }
        // Remembered across recompositions so the clickable keeps the same interaction source;
        // because indication is null, no ripple is drawn on tap.
        val interactionSource = remember { MutableInteractionSource() }

        // Background comes before padding in the chain, so the white shape spans the full width,
        // including the 12dp horizontal inset.
        val columnModifier = Modifier
            .background(Color.White, roundedShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onItemClick
            )
            .fillMaxWidth()
            .padding(horizontal = 12.dp)

        Column(
            modifier = columnModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the first row gets top spacing here; the rows below rely on the previous row's
            // divider padding for their gap.
            if (isFirst) {
                Spacer(modifier = Modifier.height(12.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the name all the width left over after the label, which keeps
                // the label pinned to the end.
                Text(
                    text = item.name ?: item.mobile,
                    modifier = Modifier.weight(1f),
                    style = Type.bold.caption,
                    color = color.primaryShadow1,
                    textAlign = TextAlign.Start
                )

                // This label has no click handler of its own, so tapping it triggers the row's
                // onItemClick.
                Text(
                    text = stringResource(R.string.amt_unblock),
                    style = Type.semiBold.overline,
                    color = color.error,
                    textAlign = TextAlign.End,
                )
            }


            // Each row except the last ends with a divider whose 12dp vertical padding spaces it
            // from the next row.
            if (!isLast) {
                Divider(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .fillMaxWidth()
                        .height(1.dp),
                    color = color.primaryShadow6
                )
            } else {
                // The last row ends with a 12dp spacer, matching the first row's top spacing.
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
