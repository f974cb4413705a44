/*
 * Renders the empty state for family messages: a no-message image stacked over a short text, with
 * the pair centered in whatever space the caller gives.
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

@Composable
fun FamilyNoMessage() {
    // The text color comes from the palette that AppColor passes in rather than being hard-coded.
    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Placed before the text, so it sits directly above it.
            BaseImage(imageId = R.drawable.no_message)
            // textAlign centers each wrapped line, while horizontalAlignment only centers the Text
            // block itself.
            Text(
                text = stringResource(R.string.family_no_message),
                color = colors.primaryShadow4,
                style = Type.medium.subtitle2,
                textAlign = TextAlign.Center
            )
        }
    }
}
