/*
 * Draws a fixed-height top bar for the new-messages screen, with a clickable icon at the left edge
 * and a bold title centred across the width. Colours come from the set that AppColor hands to its
 * lambda. Tapping the icon calls onBack, so the caller owns navigation.
 */
package de.landavel.safes.chat.presentation.ui.new_message.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R

/**
 * requiredHeight below enforces exactly this height even when parent constraints differ.
 */
private val AppBarHeight = 56.dp

@Composable
fun NewMessagesTopBar(
    onBack: () -> Unit
) {
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .background(color = appColors.background)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .requiredHeight(AppBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // remember keeps one interaction source across recompositions, so ripple state
            // survives redraws.
            val interactionSource = remember { MutableInteractionSource() }
            // An unbounded ripple spreads beyond the small icon's bounds instead of being clipped
            // to them.
            BaseIcon(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = false),
                        onClick = onBack
                    ),
                iconId = R.drawable.ic_chat_back
            )
            // The 16dp padding is equal on both sides, so Center keeps the title at the bar's true
            // midpoint regardless of the icon.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(R.string.messages),
                style = Type.bold.subtitle2,
                color = appColors.onBackground
            )
        }
    }
}
