/*
 * Draws the instant block setting as a rounded, full-width row: a switch on the left, then a title
 * and a description stacked on its right. The switch is checked only when the status is Activated,
 * passes user toggles to the callback, and is disabled while loading. All colours come from the
 * palette that AppColor passes in as it.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R
import de.landavel.safes.smart_screen.domain.model.smart_screen.InstantBlockStatus

@Composable
fun InstantBlock(
    modifier: Modifier = Modifier,
    instantBlockState: InstantBlockStatus,
    onInstantBlockStateChanged: (Boolean) -> Unit,
    isLoading: Boolean,
) {
    // The 10 dp horizontal spacing also sets the corner radius and the gap between switch and
    // text, while the 12 dp vertical spacing also sets the end padding.
    AppColor {
        val verticalSpacing = 12.dp
        val horizontalSpacing = 10.dp

        // Clip comes before background so the fill follows the rounded corners. Both paddings come
        // after it, so they sit inside the coloured area: 24 dp start, 12 dp end, 12 dp top and
        // bottom.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(horizontalSpacing))
                .background(it.background)
                .padding(
                    horizontal = 0.dp,
                    vertical = verticalSpacing
                )
                .padding(
                    start = 24.dp,
                    end = verticalSpacing
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Any status other than Activated, not only a deactivated one, shows the switch as
            // unchecked.
            BaseSwitch(
                modifier = Modifier,
                checked = instantBlockState == InstantBlockStatus.Activated,
                onCheckChanged = onInstantBlockStateChanged,
                enabled = !isLoading
            )

            // The 10 dp start padding is what separates the text from the switch.
            Column(
                modifier = Modifier
                    .padding(start = horizontalSpacing)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.instant_block),
                    color = it.onBackground,
                    textAlign = TextAlign.Start,
                    style = Type.medium.body2,
                )
                // The caption-style description sits directly under the title, with no added
                // spacing.
                Text(
                    text = stringResource(id = R.string.instant_block_desc),
                    color = it.primaryShadow4,
                    textAlign = TextAlign.Start,
                    style = Type.medium.caption,
                )
            }
        }
    }
}
