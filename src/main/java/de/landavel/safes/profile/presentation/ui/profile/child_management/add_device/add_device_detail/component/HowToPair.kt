/*
 * Builds the styled pairing instructions. Each of the two composable helpers returns an
 * AnnotatedString that alternates onBackground-colored text with primary-colored highlighted
 * words, all read from string resources. HowToPair passes howToPairContent to AppColor, which
 * supplies Colors values of the kind these helpers take as a parameter. Because stringResource is
 * composable, the helpers can only be called during composition.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.profile.R

@Composable
internal fun HowToPair() {
    AppColor(howToPairContent)
}

@Composable
internal fun annotatedPairDesc1(colors: Colors) =
    buildAnnotatedString {
        withStyle(SpanStyle(color = colors.onBackground)) {
            append(
                text = stringResource(R.string.install)
            )
        }
        withStyle(SpanStyle(color = colors.primary)) {
            // The spaces are appended inside the highlighted span, so the resource texts need no
            // leading or trailing spaces to stay separated from the neighbouring words.
            append(" ")
            append(
                text = stringResource(R.string.parental)
            )
            append(" ")
        }

        withStyle(SpanStyle(color = colors.onBackground)) {
            append(
                text = stringResource(R.string.on_your_kids_device)
            )
        }
    }

@Composable
internal fun annotatedPairDesc2(colors: Colors) =
    buildAnnotatedString {
        withStyle(SpanStyle(color = colors.onBackground)) {
            append(
                text = stringResource(R.string.open)
            )
        }
        withStyle(SpanStyle(color = colors.primary)) {
            append(" ")
            append(
                text = stringResource(R.string.parental)
            )
            append(" ")
        }

        withStyle(SpanStyle(color = colors.onBackground)) {
            append(
                text = stringResource(R.string.and_choose)
            )
        }
        // Unlike the first helper, this string ends on a highlighted span, so its last character
        // is a primary-colored space.
        withStyle(SpanStyle(color = colors.primary)) {
            append(" ")
            append(
                text = stringResource(R.string.child)
            )
            append(" ")
        }
    }
