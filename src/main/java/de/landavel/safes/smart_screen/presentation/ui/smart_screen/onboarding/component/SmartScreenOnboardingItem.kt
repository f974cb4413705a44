/*
 * Draws one onboarding page: an image clipped to rounded corners, a centered description from a
 * string resource, and a help row with a YouTube icon and underlined text. Tapping the row opens
 * YoutubeLink through the composition's URI handler. The help label comes from
 * underlinedNeedMoreHelp, which applies the same palette color as the description and adds an
 * underline.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.onboarding.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.smart_screen.R

/**
 * Both the row click and the text click below open this value, so changing it changes both
 * targets.
 */
const val YoutubeLink = "https://youtu.be/UtizdDfleTI"

@Composable
fun SmartScreenOnboardingItem(@StringRes textId: Int, @DrawableRes imageId: Int, isLastPage: Boolean) {
    // Read once during composition, so both click lambdas below call the same handler instance.
    val uriHandler = LocalUriHandler.current
    // AppColor hands in the palette. Both the description and the help label take primaryShadow7
    // from it, so they always match.
    AppColor { appColors ->
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // The 9dp corner clip is applied before drawing, so the image itself gets rounded
            // corners.
            BaseImage(modifier = Modifier.clip(RoundedCornerShape(9.dp)), imageId = imageId)
            Text(
                text = stringResource(id = textId),
                modifier = Modifier
                    .padding(horizontal = 50.dp)
                    .padding(top = 30.dp),
                color = appColors.primaryShadow7,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body2
            )
            // The whole row, icon included, is clickable with no ripple because indication is
            // null. The interaction source is remembered so it is kept across recompositions.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp)
                    .padding(top = 20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                    ) {
                        uriHandler.openUri(YoutubeLink)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                BaseIcon(iconId = R.drawable.ic_smart_screen_youtube)
                // The text carries its own click handler with the same openUri call. A tap on the
                // label and a tap elsewhere in the row therefore both open the link.
                ClickableText(
                    text = underlinedNeedMoreHelp(appColors),
                    modifier = Modifier.padding(start = 6.dp),
                    style = Type.semiBold.body2,
                    onClick = {
                        uriHandler.openUri(YoutubeLink)
                    }
                )
            }
        }
    }
}

/**
 * Marked Composable because stringResource can only be called during composition.
 */
@Composable
private fun underlinedNeedMoreHelp(appColors: Colors): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = appColors.primaryShadow7,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // Appended inside withStyle, so the whole resource string is both colored and
            // underlined.
            append(stringResource(id = R.string.need_more_help))
        }
    }
}
