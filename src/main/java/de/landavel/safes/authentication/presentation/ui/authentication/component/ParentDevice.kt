/*
 * Draws a fixed-height, rounded, tappable card with an image above a centered caption, colored
 * from the palette that AppColor supplies; tapping anywhere on the card calls the caller's
 * onClick.
 */
package de.landavel.safes.authentication.presentation.ui.authentication.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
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
fun ParentDevice(onClick: () -> Unit) = AppColor { appColors ->
    val interactionSource = remember { MutableInteractionSource() }
    // Modifier order matters here: the outer padding comes first, so the 70dp side and 40dp top
    // margins stay outside the clickable area, and clip comes before clickable, so the ripple
    // stays inside the rounded corners. requiredHeight keeps 180dp even against parent
    // constraints, and the inner 12dp vertical padding leaves 156dp for content.
    Column(
        Modifier
            .padding(horizontal = 70.dp)
            .padding(top = 40.dp)
            .fillMaxWidth()
            .requiredHeight(180.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(appColors.background, RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                onClick = onClick
            )
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BaseImage(
            modifier = Modifier.fillMaxWidth(),
            imageId = R.drawable.pic_authentication_parent_device
        )
        // The caption is loaded from resources, and centered alignment keeps wrapped lines
        // balanced under the image.
        Text(
            text = stringResource(R.string.authentication_parent_device),
            modifier = Modifier.padding(top = 8.dp),
            color = appColors.primaryShadow1,
            textAlign = TextAlign.Center,
            style = Type.semiBold.body1
        )
    }
}
