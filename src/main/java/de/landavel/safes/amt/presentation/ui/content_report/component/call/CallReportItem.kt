/*
 * Renders one row of a call report list and joins consecutive rows into a single white card.
 * Callers pass isFirst and isLast so that the first row rounds its top corners, the last row
 * rounds its bottom corners, and dividers separate the rows in between. Each row turns a
 * CallReport into display content through two top-level helpers: getIconByType picks the icon and
 * getTitle builds the text.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.domain.model.call.CallType
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun CallReportItem(
    item: CallReport,
    isLast: Boolean,
    isFirst: Boolean,
    onItemClick: () -> Unit
) {
    AppColor { appColors ->
        val shape = if (isLast) {
            RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
        } else if (isFirst) {
            RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
        } else {
            RectangleShape
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White, shape = shape)
                .padding(horizontal = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the first row gets top padding and only the last gets a bottom spacer; middle
            // rows are spaced by the divider's 12dp vertical padding.
            if (isFirst) Spacer(modifier = Modifier.height(12.dp))
            // remember keeps one interaction source across recompositions, and indication = null
            // means a tap shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onItemClick
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                BaseImage(
                    modifier = Modifier
                        .size(14.dp),
                    imageId = getIconByType(item.callType)
                )
                // weight(1f) lets the title fill the remaining width, which pushes the time text
                // to the end. Incoming and Outgoing calls use primaryShadow1, while every other
                // type (Blocked, Declined, Missed, LocalBlocked) uses the error colour.
                Text(
                    text = getTitle(item),
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = if (listOf<CallType>(
                            CallType.Incoming,
                            CallType.Outgoing
                        ).contains(item.callType)
                    ) appColors.primaryShadow1
                    else appColors.error,
                    textAlign = TextAlign.Start,
                    style = Type.bold.caption,
                )
                Text(
                    text = item.time,
                    color = appColors.primaryShadow4,
                    textAlign = TextAlign.End,
                    style = Type.semiBold.caption,
                )
            }
            // The last row ends with a spacer instead of a divider, so no line is drawn under the
            // card's rounded bottom.
            if (!isLast) Divider(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth()
                    .height(1.dp),
                color = appColors.primaryShadow6
            )
            else Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Builds the row title from the name, falling back to mobile when name is null, and appends the
 * count only when repeat exceeds 1. For example, name "Home" with repeat 3 gives "Home (3)", while
 * repeat 1 or 0 gives "Home".
 */
fun getTitle(item: CallReport): String {
    return if (item.repeat > 1) {
        (item.name ?: item.mobile) + " (${item.repeat})"
    } else item.name ?: item.mobile
}

/**
 * The when has no else branch, so it must cover every CallType, and a new constant needs a branch
 * here. LocalBlocked reuses the same icon as Blocked.
 */
fun getIconByType(type: CallType): Int {
    return when (type) {
        CallType.Blocked -> de.landavel.safes.amt.R.drawable.ic_amt_blocked_call
        CallType.Declined -> de.landavel.safes.amt.R.drawable.ic_amt_declined_call
        CallType.Incoming -> de.landavel.safes.amt.R.drawable.ic_amt_incoming_call
        CallType.Missed -> de.landavel.safes.amt.R.drawable.ic_amt_missed_call
        CallType.Outgoing -> de.landavel.safes.amt.R.drawable.ic_amt_outgoing_call
        CallType.LocalBlocked -> de.landavel.safes.amt.R.drawable.ic_amt_blocked_call
    }
}
