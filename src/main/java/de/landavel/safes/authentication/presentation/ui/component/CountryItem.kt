/*
 * Draws one tappable row of a country list, showing a flag image beside the country name, with a
 * divider underneath. Colours come from the palette that AppColor passes into its lambda. The
 * caller decides what a tap does through onClick, and whether the divider is drawn through
 * isLastItem.
 */
package de.landavel.safes.authentication.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.glide.GlideImage

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The onClick callback fires for a tap anywhere in the row. When isLastItem is true, the divider
 * is left out so the list does not end with a line.
 */
@Composable
fun CountryItem(
    item: CountryCode,
    onClick: () -> Unit,
    isLastItem: Boolean
) {
    // The interaction source is remembered so the same instance survives recomposition of this
    // item, which keeps the ripple state from being reset.
    AppColor { appColors ->
        val interactionSource = remember { MutableInteractionSource() }
        // Because clickable sits on the whole Column, the flag, the name and the divider area all
        // react to a tap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = appColors.background,
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = onClick
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The flag is padded by 8dp on each side, then fixed at 26 by 17.5 dp whatever the
                // row allows. The clip and the border use the same 2dp shape, so the border
                // follows the rounded corners.
                GlideImage(
                    imageModel = item.flag ?: "",
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .requiredSize(width = 26.dp, height = 17.5.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .border(0.5.dp, appColors.primaryShadow1, RoundedCornerShape(2.dp))
                )
                // weight(1f) gives the name all the width left after the flag.
                Text(
                    text = item.name,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .weight(1f),
                    color = appColors.primary,
                    style = Type.medium.body2
                )
            }
            if (!isLastItem) {
                // The 12dp horizontal inset matches the row padding, so the divider lines up with
                // the content.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp),
                    color = appColors.primaryShadow6,
                    thickness = 1.dp
                )
            }
        }
    }
}
