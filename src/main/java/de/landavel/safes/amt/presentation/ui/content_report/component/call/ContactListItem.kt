/*
 * Renders one contact as a full-width, clickable white row showing the contact's name, meant to be
 * stacked in a list. The isLast flag sets both the row's background shape and what follows the
 * name, so callers should pass true only for the final row. Colors come from the AppColor
 * callback.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.domain.model.call.Contact
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
internal fun ContactListItem(item: Contact, isLast: Boolean, onItemClick: () -> Unit) {
    AppColor { appColors ->
        val cardShape = if (isLast) {
            // Only the bottom corners are rounded, so the final row closes the stack while its top
            // edge still meets the row above flush.
            RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
        } else {
            RectangleShape
        }

        // Background and clickable come before padding, so the white fill and the tap area cover
        // the full width including the 12dp side insets. A null indication means a tap shows no
        // ripple.
        Column(
            modifier = Modifier
                .background(Color.White, cardShape)
                .fillMaxWidth()
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onItemClick() }
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.name,
                modifier = Modifier.fillMaxWidth(),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Start,
                style = Type.bold.caption
            )
            // Inner rows get a divider with 12dp above and below it. The last row gets a plain
            // 12dp spacer, keeping the same bottom gap without a line along the rounded edge.
            if (!isLast) {
                Divider(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .fillMaxWidth()
                        .height(1.dp),
                    color = appColors.primaryShadow6
                )
            } else {
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
