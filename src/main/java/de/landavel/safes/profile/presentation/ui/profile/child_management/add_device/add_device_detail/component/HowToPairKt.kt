/*
 * Draws an elevated, rounded card that explains how to pair a device, in the colours of the
 * palette it is given. A one-line title is followed by three instruction lines stacked from the
 * top. The first two instructions are AnnotatedStrings built by annotatedPairDesc1 and
 * annotatedPairDesc2 from the same palette. The last instruction is a plain string resource in
 * onBackground. The card is inset 20 dp horizontally and 16 dp vertically, and its height wraps
 * its content.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * Card content explaining how to pair the device: a title followed by the pairing steps.
 */
internal val howToPairContent: @Composable ((Colors) -> Unit) = { appColor: Colors ->
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 16.dp)
            .padding(horizontal = 20.dp),
        shape = RoundedCornerShape(20.dp),
        elevation = 8.dp,
        color = appColor.background,
    ) {
        // The children keep their own spacing. The first two have 12 dp above them and the next
        // two have 8 dp. Only the last line adds the 20 dp bottom padding that closes the card.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is limited to one line with TextOverflow.Visible. A title longer than the
            // card therefore does not wrap or get an ellipsis; it is drawn past its bounds.
            Text(
                modifier = Modifier
                    .padding(start = 20.dp, top = 12.dp),
                text = stringResource(R.string.how_to_pair),
                color = appColor.primaryShadow2,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = Type.bold.subtitle1,
            )
            // No color argument is passed. Any part of the annotated text without its own colour
            // takes it from the style or the surrounding content color.
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.Start)
                    .padding(start = 20.dp, top = 12.dp),
                text = annotatedPairDesc1(colors = appColor),
                style = Type.medium.body2,
            )
            // Same layout as the first step, but with 8 dp instead of 12 dp above it, so the steps
            // sit closer together than the title and the first step.
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.Start)
                    .padding(start = 20.dp, top = 8.dp),
                text = annotatedPairDesc2(colors = appColor),
                style = Type.medium.body2,
            )
            // This is the only child with bottom padding. It supplies the 20 dp gap between the
            // last step and the card's lower edge.
            Text(
                modifier = Modifier
                    .padding(top = 8.dp, start = 20.dp, bottom = 20.dp),
                text = stringResource(id = R.string.device_pair_description_3),
                color = appColor.onBackground,
                textAlign = TextAlign.Start,
                style = Type.medium.body2,
            )
        }
    }
}
