/*
 * Takes the caller's Colors palette and draws a full-width card telling the user that the device
 * limit has been reached. The card uses the palette's background color and the text uses its error
 * color. Because the lambda is typed @Composable, it can only be invoked from composable code. The
 * message comes from stringResource, so it follows the current locale. The card is rounded with
 * clip(15 dp) on the outer full-width bounds; the padding that follows insets the Surface by 32 dp
 * on each side and 16 dp above and below.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * Renders a rounded [Surface] in the background color holding a [Row]
 * that shows [R.string.generate_qr_code_max_device] centered in the error color.
 * */
internal val addDeviceMaxDeviceContent: @Composable ((Colors) -> Unit) = { appColor: Colors ->
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .padding(horizontal = 32.dp)
            .padding(vertical = 16.dp),
        shape = RoundedCornerShape(15.dp),
        color = appColor.background,
    ) {
        // The Text fills the row's width, so TextAlign.Center is what centres the message. Its
        // start padding is applied after fillMaxWidth, so it narrows the text area. With an 8 dp
        // start inset and no end inset, the centred text sits 4 dp right of the card's centre.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            content = {
                Text(
                    modifier = Modifier
                        .padding(top = 14.dp, bottom = 14.dp)
                        .align(Alignment.CenterVertically)
                        .fillMaxWidth()
                        .padding(start = 8.dp)
                        .align(Alignment.CenterVertically),
                    text = stringResource(R.string.generate_qr_code_max_device),
                    color = appColor.error,
                    style = Type.bold.body1,
                    textAlign = TextAlign.Center,
                )
            },
        )
    }
}
