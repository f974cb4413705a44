/*
 * Draws one selectable contact row for building a group chat: a circular avatar that falls back to
 * the contact's initial, the contact's name, and a checkbox. Tapping the row or the checkbox
 * reports the new selection through a single callback. The composable never stores the selection
 * itself, so the caller must supply an updated contact for the checkmark to change. Below the row
 * it draws a divider, or a tall spacer when the row is the last one.
 */
package de.landavel.safes.chat.presentation.ui.create_group_chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseCheckBox
import de.landavel.safes.base.presentation.ui.component.BaseTextPainter
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.domain.model.SelectableChatContact

/**
 * The body is the content lambda passed to AppColor, which supplies the appColors used for every
 * color below.
 */
@Composable
fun GroupItem(
    isLastItem: Boolean,
    contact: SelectableChatContact,
    onItemSelectedChange: (isSelected: Boolean) -> Unit
) = AppColor { appColors ->
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // A tap anywhere on the row reports the negation of contact.selected, so a selected
        // contact reports false. With indication set to null there is no press ripple. The
        // interaction source is remembered so it persists across recompositions.
        Row(
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onItemSelectedChange(!contact.selected) }
                )
                .padding(horizontal = 30.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Shows the contact's initial while the avatar loads or when it fails
            val painter = BaseTextPainter(
                textColor = appColors.primaryShadow3,
                backgroundSize = Size(50f, 50f),
                text = contact.name?.takeIf { it.isNotEmpty() }
                    ?.substring(0, 1)
                    ?.uppercase()
                    .orEmpty(),
                textMeasurer = rememberTextMeasurer()
            )
            // Placeholder and error share one painter, so a name like "anna" shows "A" in both
            // cases, and a null or empty name shows no letter. A null avatar is passed as an empty
            // url.
            BaseAsyncImage(
                modifier = Modifier
                    .requiredSize(50.dp)
                    .clip(CircleShape)
                    .border(1.dp, appColors.primaryShadow5, CircleShape),
                url = contact.avatar.orEmpty(),
                placeHolder = painter,
                error = painter
            )
            // The 1f weight lets the name fill the leftover width, which keeps the checkbox at the
            // row's end. Only a null name shows "-", while an empty name renders as empty text.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1f),
                text = contact.name ?: "-",
                style = Type.semiBold.body1,
                textAlign = TextAlign.Start,
                color = appColors.onBackground
            )
            // The checkbox passes its own new value straight to the same callback the row click
            // uses.
            BaseCheckBox(
                modifier = Modifier.size(18.dp),
                checked = contact.selected,
                onCheckChanged = onItemSelectedChange
            )
        }

        // Every row except the last gets an inset divider below it.
        if (!isLastItem) {
            Divider(
                modifier = Modifier
                    .padding(vertical = 12.dp, horizontal = 30.dp)
                    .height(1.dp),
                color = appColors.primaryShadow6
            )
        } else {
            // The last row gets an 82dp block filled with the background color instead of a
            // divider.
            Spacer(
                modifier = Modifier
                    .background(appColors.background)
                    .height(82.dp)
            )
        }
    }
}
