/*
 * Draws a fixed-height sign-up top bar whose single line of text reads as a prompt followed by an
 * underlined sign-in link. annotatedTopBarTitle builds the two-colored text, and SignupTopAppBar
 * renders it and calls onSignInClicked only when the tap lands at or after the sign-in part.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup.component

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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * requiredHeight uses this value even when the parent offers a different height.
 */
private val AppBarHeight = 56.dp

@Composable
fun SignupTopAppBar(onSignInClicked: () -> Unit) {
    AppColor { colors ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(AppBarHeight)
                .background(colors.background)
                .padding(vertical = 16.dp)
                .padding(end = 18.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center
            ) {
                // Built from the same colors AppColor supplies, so the link color follows the
                // current palette.
                val topBarTitle = annotatedTopBarTitle(colors)
                // Must be the same resource appended at the end of the title, so indexOf finds
                // where the link starts.
                val signInText = stringResource(R.string.sign_in)
                // The click offset is a character index into topBarTitle. If the prefix plus its
                // space take 15 characters, the link starts at 15: offset 10 is ignored and offset
                // 17 calls onSignInClicked.
                ClickableText(
                    modifier = Modifier.wrapContentSize(),
                    text = topBarTitle,
                    style = Type.bold.button,
                    onClick = { offset ->
                        val startIndex = topBarTitle.indexOf(signInText)

                        // if the offset is after the Sign In string return
                        if (offset > topBarTitle.length) return@ClickableText

                        // if does not intersect return
                        if (startIndex > offset) return@ClickableText

                        // else: SignIn was clicked
                        onSignInClicked()
                    }
                )
            }
        }
    }
}

@Composable
private fun annotatedTopBarTitle(colors: Colors): AnnotatedString =
    with(AnnotatedString.Builder()) {
        withStyle(SpanStyle(color = colors.onBackground)) {
            append(stringResource(id = R.string.sign_up_now_or))
            // This space sits in the prefix's styled span, so it counts toward the index where the
            // link text begins.
            append(" ") // extra space needed
        }
        withStyle(
            SpanStyle(
                color = colors.info,
                textDecoration = TextDecoration.Underline
            )
        ) {
            // Underline and info color mark this span as the tappable part.
            append(stringResource(id = R.string.sign_in))
        }
        toAnnotatedString()
    }
