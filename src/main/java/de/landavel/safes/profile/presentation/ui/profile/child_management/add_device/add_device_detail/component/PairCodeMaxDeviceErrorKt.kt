/*
 * Shows the device-limit message as a centred row on a tinted, rounded background, in the caller's
 * palette. It uses no Surface: the background is painted by drawBehind in primaryShadow7 and the
 * text is in the error color. The padding comes first in the modifier chain, so the clip and the
 * painted background cover only the area inside 40 dp side insets and a 16 dp bottom inset.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * Error row on a rounded background showing [R.string.generate_qr_code_max_device].
 *
 */
internal val pairCodeMaxDeviceErrorContent: @Composable ((Colors) -> Unit) = { colors: Colors ->
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 40.dp, end = 40.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(10.dp))
            .drawBehind {
                // The rectangle fills the whole draw area. toPx converts the radius with the
                // current density, so at density 2 the 15 dp corners are 30 px. A 15 dp curve lies
                // inside the 10 dp clip curve, so the visible corners follow the 15 dp radius.
                drawRoundRect(
                    cornerRadius = CornerRadius(15.dp.toPx(), 15.dp.toPx()),
                    color = colors.primaryShadow7,
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
        content = {
            Text(
                modifier = Modifier
                    .align(alignment = Alignment.CenterVertically)
                    .padding(start = 20.dp)
                    .padding(vertical = 12.dp),
                text = stringResource(R.string.generate_qr_code_max_device),
                color = colors.error,
                style = Type.bold.subtitle1,
                textAlign = TextAlign.Center,
            )
        },
    )
}
