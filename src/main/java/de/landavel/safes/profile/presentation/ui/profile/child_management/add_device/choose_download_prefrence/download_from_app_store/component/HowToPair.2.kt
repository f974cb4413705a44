package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.download_from_app_store.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.profile.R

/**
 * Only opens the app colour scope; the two annotated builders below are not called from here.
 */
@Composable
fun HowToPair() {
    AppColor {
    }
}

@Composable
private fun annotatedPairDesc1(colors: Colors): AnnotatedString {
    // The middle span takes the primary colour and the outer spans take onBackground.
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
            // The separating spaces sit inside the highlighted span, so the neighbouring strings
            // are appended with no spaces of their own.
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
 * Same pattern as annotatedPairDesc1, with two highlighted words instead of one.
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
            // The space after the last word also takes the primary colour.
            append(" ")
            append(stringResource(R.string.child))
            append(" ")
        }
    }
}
