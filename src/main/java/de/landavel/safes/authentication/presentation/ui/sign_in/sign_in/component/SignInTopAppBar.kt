/*
 * Draws a fixed-height, centered bar for the sign-in screen with one line of text: a plain prompt
 * followed by an underlined sign-up link. A private helper builds the text from string resources
 * and the colors that AppColor supplies. Taps are matched by character offset, so only the link
 * part calls the sign-up callback.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun SignInTopAppBar(
    onSignupClicked: () -> Unit,
) {
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(appColors.background)
                .padding(
                    horizontal = 0.dp,
                    vertical = 16.dp
                ).padding(end = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                val annotatedTitle = annotatedTopBarTitle(appColors)
                val signUp = stringResource(R.string.sign_up)

                // Both texts come from the same sign_up resource, so indexOf finds where the link
                // starts; with a 15-character prompt plus the space, the link begins at offset 16.
                ClickableText(
                    text = annotatedTitle,
                    modifier = Modifier.wrapContentSize(),
                    style = Type.bold.button,
                    onClick = { offset ->
                        // Only clicks from the start of the "sign up" part onward trigger the callback
                        val startIndex = annotatedTitle.indexOf(signUp)
                        if (offset <= annotatedTitle.length && startIndex <= offset) {
                            onSignupClicked()
                        }
                    }
                )
            }
        }
    }
}


@Composable
private fun annotatedTopBarTitle(
    colors: Colors

): AnnotatedString = buildAnnotatedString {
    // The separating space goes in the plain span, so the underline starts at the first letter of
    // the link.
    withStyle(style = SpanStyle(color = colors.onBackground)) {
        append(stringResource(R.string.sign_in_here_or))
        append(" ")
    }
    withStyle(
        style = SpanStyle(
            color = colors.info,
            textDecoration = TextDecoration.Underline,
        )
    ) {
        append(stringResource(R.string.sign_up))
    }
}

/**
 * Applied with requiredHeight, so the bar keeps this height even if the parent's constraints are
 * smaller.
 */
private val AppBarHeight = 56.dp
