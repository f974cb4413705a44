/*
 * Shows one onboarding page as an image stacked above a centered caption, with the pair centered
 * in all the space available; the caption text comes from a string resource and its color from the
 * palette that AppColor passes to its lambda.
 */
package de.landavel.safes.web.presentation.ui.web_filter.onboarding.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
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
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * textId must be a string resource id, since it is resolved through stringResource; imageId is
 * passed unchanged to BaseImage.
 */
@Composable
fun WebFilterOnboardingItem(
    textId: Int,
    imageId: Int
) {
    AppColor { colors ->
        Column(
            Modifier.fillMaxSize(),
            Arrangement.Center,
            Alignment.CenterHorizontally
        ) {
            // The clip rounds the image corners with a 9dp radius.
            BaseImage(
                Modifier.clip(RoundedCornerShape(9.dp)),
                imageId = imageId
            )
            // The two padding calls add up: 50dp on each side narrows the wrapping width, and 30dp
            // on top sets the gap below the image.
            Text(
                text = stringResource(id = textId),
                modifier = Modifier
                    .padding(horizontal = 50.dp)
                    .padding(top = 30.dp),
                color = colors.primaryShadow7,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body2
            )
        }
    }
}
