/*
 * Fills the available space with a single centered, underlined "retry" link. Tapping the link
 * calls the caller's retry callback. The screen has no state of its own, so whatever the retry
 * does, such as reloading data, happens in the callback it is given.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component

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

@Composable
fun RetryPage(retry: () -> Unit) {
    // The colors parameter is provided by AppColor, so the link color follows the same palette as
    // NoData.
    AppColor { colors ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // ClickableText gives onClick the character offset that was tapped. The handler
            // ignores that offset, so a tap anywhere on the text calls retry exactly once.
            ClickableText(
                text = AnnotatedString(
                    text = stringResource(R.string.retry),
                    spanStyle = SpanStyle(
                        color = colors.primaryShadow1,
                        textDecoration = TextDecoration.Underline,
                    )
                ),
                modifier = Modifier
                    .padding(20.dp)
                    .wrapContentSize(),
                style = Type.bold.body2,
                onClick = { retry.invoke() },
            )
        }
    }
}
