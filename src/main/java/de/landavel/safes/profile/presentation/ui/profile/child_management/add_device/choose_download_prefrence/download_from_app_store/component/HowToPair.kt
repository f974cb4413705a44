/*
 * Draws a rounded, raised card of pairing steps: a one-line bold heading followed by three lines
 * of body text. The overload that takes a `Colors` lays out the card. The no-argument overload
 * gets a palette from `AppColor` and passes it on. Two private builders put together the first two
 * step lines as `AnnotatedString`s, colouring plain words with `onBackground` and highlighted
 * words with `primary`. All text comes from string resources, so the builders can only be called
 * from a composable.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

@Composable
fun HowToPair(appColor: Colors) {
    // The two padding calls add 16dp above and below and 32dp on each side, outside the surface,
    // so the card sits inset within the full width.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 16.dp)
            .padding(horizontal = 32.dp),
        shape = RoundedCornerShape(25.dp),

        color = appColor.background,
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading is held to one line with visible overflow, so a long translation is not
            // shortened with an ellipsis and may draw past its bounds.
            Text(
                text = stringResource(R.string.how_to_pair),
                modifier = Modifier
                    .padding(start = 20.dp, top = 12.dp),
                style = Type.bold.subtitle1,
                color = appColor.primaryShadow2,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )


            // No colour argument is given here because every character gets its colour from a span
            // set by the builder.
            Text(
                text = annotatedPairDesc1(appColor),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp, top = 12.dp),
                style = Type.medium.body2
            )


            Text(
                text = annotatedPairDesc2(appColor),
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 20.dp, top = 8.dp),
                style = Type.medium.body2
            )

            // Only this last line sets a 20dp bottom padding, which gives the card its inner
            // spacing at the bottom; it uses plain `onBackground` because it has no highlighted
            // words.
            Text(
                text = stringResource(R.string.device_pair_description_3),
                modifier = Modifier
                    .padding(start = 20.dp, top = 8.dp, bottom = 20.dp),
                color = appColor.onBackground,
                textAlign = TextAlign.Start,
                style = Type.medium.body2
            )
        }
    }
}

/**
 * The how-to-pair card in the current app colours.
 */
@Composable
fun HowToPair() {
    // The palette passed to the lambda is handed straight to the colour-taking overload.
    AppColor { appColor ->
        HowToPair(appColor)
    }
}

/**
 * Joins three resource strings and colours the middle one with `primary`, giving a plain,
 * highlighted, plain sequence.
 */
@Composable
private fun annotatedPairDesc1(colors: Colors): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colors.onBackground
            )
        ) {
            append(stringResource(R.string.install))
        }
        withStyle(
            SpanStyle(
                color =
                colors.primary
            )
        ) {
            // The spaces on both sides of the highlighted word come from here, so the neighbouring
            // resources need no leading or trailing spaces.
            append(" ")
            append(stringResource(R.string.parental))
            append(" ")
        }
        withStyle(
            SpanStyle(
                color =
                colors.onBackground
            )
        ) {
            append(stringResource(R.string.on_your_kids_device))
        }
    }
}


/**
 * Follows the same pattern with four segments that alternate plain and highlighted; the last
 * segment is highlighted, so the string ends with its trailing space.
 */
@Composable
private fun annotatedPairDesc2(colors: Colors): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = colors.onBackground
            )
        ) {
            append(stringResource(R.string.open))
        }
        withStyle(
            SpanStyle(
                color =
                colors.primary
            )
        ) {
            append(" ")
            append(stringResource(R.string.parental))
            append(" ")
        }
        withStyle(
            SpanStyle(
                color =
                colors.onBackground
            )
        ) {
            append(stringResource(R.string.and_choose))
        }
        withStyle(
            SpanStyle(
                color =
                colors.primary
            )
        ) {
            // The space padding is repeated here, so the highlighted word is set apart from the
            // text before it in the same way as in the first builder.
            append(" ")
            append(stringResource(R.string.child))
            append(" ")
        }
    }
}
