/*
 * Draws a fixed-height white header for the smart app screen: a back arrow pinned left, an info
 * icon with the title in the centre, and a select or cancel text action pinned right. The bar
 * keeps no state of its own. The caller passes the three click callbacks and isSelectMode, and the
 * bar only shows that flag in the right-hand label and forwards taps. A Box holds the three groups
 * so each one is aligned on its own within the same height.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_app.R

private val DefaultTopBarHeight = 56.dp

@Composable
fun SmartAppTopBar(
    onBackClick: () -> Unit,
    onInfoClick: () -> Unit,
    onSelectClick: () -> Unit,
    isSelectMode: Boolean,
) {
    // All colours below come from the appColor passed to this lambda, except the background, which
    // is always white.
    AppColor { appColor ->

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(DefaultTopBarHeight)
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {

            // Only the back arrow uses IconButton, so it alone gets that component's default touch
            // target and pressed feedback.
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                BaseIcon(
                    iconId = de.landavel.safes.base.R.drawable.ic_arrow_back,
                    tint = appColor.primary
                )
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.align(Alignment.Center),
            ) {
                // With indication null, a tap shows no visual feedback, and remember keeps one
                // interaction source across recompositions. Because clickable comes before
                // padding, the 4dp horizontal padding is part of the tappable area.
                BaseIcon(
                    iconId = R.drawable.smart_app_info,
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onInfoClick
                        )
                        .padding(horizontal = 4.dp)
                )

                Text(
                    text = stringResource(R.string.smart_app),
                    style = Type.bold.subtitle2,
                    color = appColor.onBackground,
                )
            }

            // When isSelectMode is true the label reads cancel, and when it is false it reads
            // select. Both cases call the same onSelectClick, so the caller decides what a tap
            // does. The end padding comes before clickable, so the 16dp gap is not tappable.
            Text(
                text = stringResource(if (isSelectMode) R.string.cancel else R.string.select),
                style = Type.medium.overline,
                color = appColor.info,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onSelectClick
                    )
            )

        }
    }
}
