/*
 * Draws a full-width, clickable rounded row that centres an icon followed by a one-line bold
 * title, both given as resource ids. Colours come from the palette that AppColor passes to its
 * content lambda. Every tap on the row calls onItemClicked. The caller's modifier comes first in
 * the chain, so its constraints apply before the fill, clip, background and border.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * titleId must name a string resource and iconResId a drawable resource, since both are resolved
 * during composition.
 */
@Composable
fun AddChild(modifier: Modifier, @StringRes titleId: Int, @DrawableRes iconResId: Int, onItemClicked: () -> Unit) {
    // One 10.dp rounded shape serves clip, background and border, so fill and outline match. Clip
    // comes before clickable, so the ripple stays inside the corners. The interaction source is
    // remembered so it survives recomposition.
    AppColor { colors ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(colors.primaryShadow7, RoundedCornerShape(10.dp))
                .border(1.dp, colors.primaryShadow4, RoundedCornerShape(10.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onItemClicked
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The row has no fixed height, so this icon's 14.dp top and bottom padding sets it.
            BaseIcon(
                Modifier
                    .padding(top = 14.dp, bottom = 14.dp)
                    .align(Alignment.CenterVertically),
                iconResId
            )

            // The title wraps its content and sits 8.dp after the icon. With maxLines of 1, a long
            // title stays on one line instead of making the row taller.
            Text(
                text = stringResource(titleId),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                color = colors.primaryShadow3,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.bold.body2
            )
        }
    }
}
