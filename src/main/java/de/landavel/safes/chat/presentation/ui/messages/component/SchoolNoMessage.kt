/*
 * Renders the school version of FamilyNoMessage, with the same image, layout and styling and only
 * a different string resource.
 */
package de.landavel.safes.chat.presentation.ui.messages.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R

/**
 * Takes no parameters, so callers cannot change the text, image or size, and it always fills the
 * space it is given.
 */
@Composable
fun SchoolNoMessage() {
    // The colors argument supplies primaryShadow4 for the message text.
    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BaseImage(imageId = R.drawable.no_message)
            // Sits with the image as one group in the vertical middle because the column uses
            // Arrangement.Center.
            Text(
                text = stringResource(R.string.school_no_message),
                color = colors.primaryShadow4,
                style = Type.medium.subtitle2,
                textAlign = TextAlign.Center
            )
        }
    }
}
