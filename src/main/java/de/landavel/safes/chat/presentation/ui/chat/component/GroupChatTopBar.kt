/*
 * Draws the top bar of a group chat as one 56dp row: a back control, an icon for a group or
 * announcement chat, the chat name above its member count, and an options control at the far end.
 * The caller passes in all data and both click handlers. The bar keeps no state of its own apart
 * from the remembered interaction sources. Colors come from the AppColor scope, so the background
 * and text colors follow whatever that wrapper supplies.
 */
package de.landavel.safes.chat.presentation.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R

/**
 * A null name shows as blank text rather than failing. The groupSize value is only formatted into
 * a string, so any Int, including zero, is shown as given.
 */
@Composable
internal fun GroupChatTopBar(
    name: String?,
    onBack: () -> Unit,
    onOptionClick: () -> Unit,
    groupSize: Int,
    isAnnouncement: Boolean
) {
    AppColor {
        // The with block brings the lambda parameter's members into scope, which is how the bare
        // background and onBackground below resolve.
        with(it) {
            // The background is set before the horizontal padding, so the color covers the full
            // width including the 16dp side insets.
            Row(
                modifier = Modifier
                    .background(background)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .requiredHeight(56.dp)
                    .imePadding(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The unbounded ripple lets the press effect spread past the icon's own bounds.
                BaseIcon(
                    modifier = Modifier
                        .clickable(
                            indication = ripple(bounded = false),
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = onBack
                        ),
                    iconId = R.drawable.ic_chat_back
                )
                Spacer(modifier = Modifier.width(8.dp))

                // This icon is fixed at 43dp, and isAnnouncement only chooses which drawable is
                // shown.
                BaseIcon(
                    modifier = Modifier.requiredSize(43.dp),
                    iconId = if(isAnnouncement) R.drawable.ic_announcement_chat else R.drawable.ic_group_chat,
                )
                // weight(1f) gives the text column all the width left over, which keeps the
                // options icon at the end and makes a long name shorten instead of pushing that
                // icon off screen.
                Column(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // With a single line and no soft wrap, a long name ends in an ellipsis.
                    Text(
                        text = name ?: "",
                        modifier = Modifier
                            .padding(start = 8.dp, top = 2.dp)
                            .wrapContentSize(),
                        style = Type.bold.h6,
                        color = onBackground,
                        textAlign = TextAlign.Start,
                        softWrap = false,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The weighted spacer takes up the free height, which keeps the name at the
                    // top of the column and the count at the bottom.
                    Spacer(Modifier.weight(1f))
                    // The count is formatted into the group_size string resource, so 5 members
                    // fills that resource's placeholder with 5.
                    Text(
                        text = stringResource(id = R.string.group_size, groupSize),
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 2.dp)
                            .wrapContentSize(),
                        style = Type.bold.caption,
                        color = onBackground,
                        textAlign = TextAlign.Start,
                    )
                }
                // This control has its own remembered interaction source, so pressing it does not
                // show the back icon's press state.
                BaseIcon(
                    modifier = Modifier
                        .clickable(
                            indication = ripple(bounded = false),
                            interactionSource = remember { MutableInteractionSource() },
                            onClick = onOptionClick
                        ),
                    iconId = R.drawable.ic_chat_option
                )
            }
        }
    }
}
