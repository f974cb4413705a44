/*
 * Shows one underlined, bold retry label centred in all the space its parent gives, and calls the
 * supplied callback when the label is tapped. The label string comes from the safe_search module's
 * resources, not the home module's.
 */
package de.landavel.safes.home.presentation.ui.home.component.latest_apps_activity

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

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.safe_search.R

/**
 * The composable holds no state of its own, so the caller decides what a retry does and when to
 * stop showing this page.
 */
@Composable
fun RetryPage(retry: () -> Unit) {
    AppColor { colors ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The onClick lambda ignores the character offset it is given, so a tap anywhere on
            // the text calls retry. The single span covers the whole string, and its color
            // overrides any color in the style.
            ClickableText(
                modifier = Modifier
                    .padding(20.dp)
                    .wrapContentSize(),
                text = AnnotatedString(
                    text = stringResource(id = R.string.retry),
                    spanStyle = SpanStyle(
                        color = colors.primaryShadow1,
                        textDecoration = TextDecoration.Underline
                    )
                ),
                style = Type.bold.body2,
                onClick = {
                    retry()
                }
            )
        }
    }
}
