/*
 * Draws one outgoing chat message as a bubble whose look depends on the message's status. The
 * bubble shows the message text with its time underneath. A spinner appears next to the time while
 * the status is Pending. When the status is Failed, the bubble takes a different shade and a
 * tappable retry row appears beneath it that calls onRetryClick. All colours come from the palette
 * that AppColor passes in.
 */
package de.landavel.safes.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseProgressIndicator
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R
import de.landavel.safes.chat.domain.model.Message
import de.landavel.safes.chat.domain.model.MessageStatus

/**
 * onRetryClick is only wired up while the status is Failed, so in every other status it is never
 * invoked.
 */
@Composable
fun SendItem(item: Message, onRetryClick: () -> Unit) = AppColor { colors ->
    Row(
        Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .fillMaxWidth(0.8f),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Stacks the bubble above the optional retry row, with both aligned to the start edge of
        // this column.
        Column(
            modifier = Modifier.wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Failed message gets primaryShadow3 and every other status gets primaryShadow2; the
            // corners run topStart, topEnd, bottomEnd, bottomStart, so only the bottom-end corner
            // is a sharp 2dp.
            Column(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        color = if (item.status == MessageStatus.Failed) {
                            colors.primaryShadow3
                        } else {
                            colors.primaryShadow2
                        },
                        shape = RoundedCornerShape(24.dp, 24.dp, 2.dp, 24.dp)
                    )
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both text lines use primaryShadow7 whatever the background shade, so the
                // contrast rests on that colour against both bubble shades.
                Text(
                    text = item.message,
                    color = colors.primaryShadow7,
                    style = Type.semiBold.subtitle2,
                    textAlign = TextAlign.Start
                )

                Row(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.time,
                        color = colors.primaryShadow7,
                        style = Type.regular.caption,
                        textAlign = TextAlign.Start
                    )

                    // The 2dp start padding is applied after size(12.dp), so it sits inside the
                    // 12dp box and the indicator itself is drawn about 10dp wide.
                    if (item.status == MessageStatus.Pending) {
                        BaseProgressIndicator(
                            Modifier
                                .size(12.dp)
                                .padding(start = 2.dp),
                            color = colors.primaryShadow7
                        )
                    }
                }
            }

            // The retry row exists only while the message is in the Failed state; it disappears as
            // soon as the status changes.
            if (item.status == MessageStatus.Failed) {
                // The remembered source lives only while this branch is composed, so a message
                // that leaves Failed and fails again gets a new one.
                val interactionSource = remember {
                    MutableInteractionSource()
                }

                // The padding comes before clickable, so the 8dp gap above is not part of the tap
                // target, and passing indication = null means a tap shows no ripple.
                Row(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .wrapContentSize()
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onRetryClick
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BaseIcon(
                        iconId = R.drawable.ic_message_retry
                    )

                    // The label takes the palette's error colour, which sets it apart from the
                    // bubble's text colour.
                    Text(
                        text = stringResource(R.string.retry_message),
                        modifier = Modifier.padding(start = 2.dp),
                        color = colors.error,
                        style = Type.bold.caption,
                        textAlign = TextAlign.Start
                    )
                }
            }
        }
    }
}
