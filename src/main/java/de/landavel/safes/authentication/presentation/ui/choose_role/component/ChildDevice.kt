/*
 * Draws a tappable card with the child-device picture above its label, using colors from AppColor.
 * The caller's onClick is the card's only behavior, and each tap shows a ripple tracked by a
 * remembered interaction source. The card is always 180dp tall whatever its content, inset 70dp on
 * each side and 34dp from the top.
 */
package de.landavel.safes.authentication.presentation.ui.choose_role.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ChildDevice(onClick: () -> Unit) {
    // Modifier order matters here. The outer paddings come before the size, clip, background and
    // clickable, so the inset area is neither painted nor tappable. The two inner 12dp vertical
    // paddings stack, giving 24dp above and below the content inside the card.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .padding(horizontal = 70.dp)
                .padding(top = 34.dp)
                .fillMaxWidth()
                .requiredHeight(180.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(
                    appColors.background,
                    RoundedCornerShape(10.dp)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick
                )
                .padding(vertical = 12.dp)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fills the width that remains after the 70dp side insets.
            BaseImage(
                Modifier.fillMaxWidth(),
                R.drawable.pic_authentication_child_device
            )
            Text(
                text = stringResource(id = R.string.authentication_child_device),
                modifier = Modifier.padding(top = 8.dp),
                color = appColors.primaryShadow1,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body1
            )
        }
    }
}
