/*
 * Draws the messages screen's top bar at a fixed height, with a back icon on the left that calls
 * the caller's onBack and a centered title, both colored from the palette that AppColor supplies.
 */
package de.landavel.safes.chat.presentation.ui.messages.component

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
 * Applied through requiredHeight, so the bar stays this tall even when the parent's constraints
 * ask for less or more.
 */
private val AppBarHeight = 56.dp

@Composable
fun MessagesTopBar(onBack: () -> Unit) = AppColor { appColors ->

    Box(
        Modifier
            .background(appColors.background)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .requiredHeight(AppBarHeight)
    ) {
        // The unbounded ripple lets the press effect spread past the icon's bounds, and
        // remembering the interaction source keeps it across recompositions.
        BaseIcon(
            iconId = R.drawable.ic_chat_back,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(
                    indication = ripple(bounded = false),
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onBack
                ),
        )

        // The title is aligned to the whole Box rather than placed after the icon, so it stays at
        // the bar's middle because the horizontal padding is symmetric.
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = stringResource(id = R.string.messages),
            color = appColors.onBackground,
            style = Type.bold.subtitle2
        )
    }
}
