/*
 * Renders one onboarding page for an app rule: a rounded image, an optional icon, a centered text
 * from a string resource, and a help row with an icon and an underlined label that opens a fixed
 * video link. The colour palette from AppColor is passed down to the label builder so that the
 * main text and the link share the same colour.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_onboarding.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import de.landavel.safes.smart_app.R

/**
 * Public top-level constant opened by the help label; any code in the module can reuse it.
 */
const val YoutubeLink = "https://youtu.be/-P8hRCVudl8"

@Composable
fun AppRuleOnboardingItem(
    @StringRes textId: Int,
    @DrawableRes imageId: Int,
    @DrawableRes iconId: Int?,
    isLastPage: Boolean
) {
    // Read here because a CompositionLocal can only be read during composition, not inside the
    // non-composable onClick lambda below.
    val uriHandler = LocalUriHandler.current
    AppColor { colors ->
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            BaseImage(
                imageId = imageId,
                modifier = Modifier.clip(RoundedCornerShape(9.dp))
            )

            // When iconId is null, nothing is emitted and the 36dp gap disappears, so the text
            // sits only 24dp below the image.
            iconId?.let {
                BaseIcon(
                    iconId = it,
                    modifier = Modifier
                        .padding(top = 36.dp)
                        .requiredSize(40.dp)
                )
            }

            // The padding modifiers stack: 50dp on each side, then an extra 24dp on top.
            Text(
                text = stringResource(textId),
                modifier = Modifier
                    .padding(horizontal = 50.dp)
                    .padding(top = 24.dp),
                color = colors.primaryShadow7,
                textAlign = TextAlign.Center,
                style = Type.semiBold.body2
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 50.dp)
                    .padding(top = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                BaseIcon(
                    iconId = R.drawable.ic_smart_app_youtube
                )
                // The onClick offset argument is ignored, so a tap anywhere on the label opens the
                // link. The SpanStyle colour overrides the colour from the style parameter.
                ClickableText(
                    text = underlinedNeedMoreHelp(colors),
                    onClick = {
                        uriHandler.openUri(YoutubeLink)
                    },
                    style = Type.semiBold.body2,
                    modifier = Modifier
                        .padding(start = 6.dp)
                )
            }
        }
    }
}

@Composable
private fun underlinedNeedMoreHelp(colors: Colors): AnnotatedString {
    return buildAnnotatedString {

        // The span wraps the whole appended string, so every character of the label is underlined
        // and coloured.
        withStyle(
            style = SpanStyle(
                color = colors.primaryShadow7,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(stringResource(R.string.need_more_help))
        }
    }
}
