/*
 * Shows a full-screen page with one underlined retry label in the center, and tapping the label
 * calls the supplied retry callback.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun RetryPage(retry: () -> Unit) {
    // AppColor hands in the theme colors, and primaryShadow1 from them tints the label.
    AppColor { colors ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The click handler ignores the character offset it receives because the whole string
            // is one span, so a tap on any character retries.
            ClickableText(
                text = AnnotatedString(
                    stringResource(id = R.string.retry),
                    SpanStyle(
                        color = colors.primaryShadow1,
                        textDecoration = TextDecoration.Underline
                    )
                ),
                modifier = Modifier
                    .padding(20.dp)
                    .wrapContentSize(),
                style = Type.bold.body2,
                onClick = {
                    retry()
                }
            )
        }
    }
}
