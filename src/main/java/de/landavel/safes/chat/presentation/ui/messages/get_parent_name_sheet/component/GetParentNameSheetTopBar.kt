/*
 * Draws the header row of the parent-name sheet: a back icon pinned to the start and a centred
 * title, both inside a full-width Box with 18 dp of horizontal padding. Colours come from the
 * AppColor wrapper, which passes its palette to the content lambda. Tapping the icon calls onBack
 * directly, and the composable holds no state apart from the remembered interaction source.
 */
package de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

@Composable
fun GetParentNameSheetTopBar(
    onBack: () -> Unit
) {
    AppColor { appColors ->

        Box(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {

            // The unbounded ripple lets touch feedback spread past the 24 dp icon. The interaction
            // source is remembered so that the same instance is kept across recompositions.
            BaseIcon(
                Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        indication = ripple(
                            bounded = false
                        ),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onBack
                    ),
                R.drawable.ic_chat_back
            )

            // The title is aligned against the whole padded Box rather than the space after the
            // icon, so it stays centred whatever the width of the icon.
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = stringResource(id = R.string.choose_a_name),
                color = appColors.primary,
                style = Type.bold.h6
            )
        }
    }
}
