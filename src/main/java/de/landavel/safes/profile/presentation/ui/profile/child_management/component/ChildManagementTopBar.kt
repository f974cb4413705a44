/*
 * Draws a fixed-height top bar for the child management screen, with a back arrow at the start
 * edge and the screen title centred over the full width. The caller's onBack is passed straight to
 * the icon button, and every colour comes from the palette that AppColor hands its content lambda
 * as it.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * Used with requiredHeight, so the bar stays 56 dp tall even when the parent's constraints differ.
 */
private val AppBarHeight = 56.dp

@Composable
fun ChildManagementTopBar(
    onBack: () -> Unit,
) {
    AppColor {
        // The paddings stack: 16 dp top and bottom leave 24 dp of the 56 dp for content, and the
        // 18 dp end padding shifts the centred title 9 dp toward the start.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(it.background)
                .padding(vertical = 16.dp)
                .padding(end = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            // Aligned on its own to CenterStart, overriding the Box's Center default, so the arrow
            // sits at the leading edge.
            IconButton(
                onClick = onBack,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                BaseIcon(
                    iconId = de.landavel.safes.base.R.drawable.ic_arrow_back,
                    tint = it.primary
                )
            }
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 6 dp start padding counts in the wrapped width, so the text itself sits
                // about 3 dp past the centre point.
                Text(
                    text = stringResource(id = R.string.child_management),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 6.dp),
                    color = it.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.bold.subtitle2
                )
            }
        }
    }
}
