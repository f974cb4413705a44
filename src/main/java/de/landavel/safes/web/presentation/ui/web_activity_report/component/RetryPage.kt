/*
 * Shows one underlined retry link centred in the full available area and runs the caller's retry
 * callback when it is tapped. The link text comes from the retry string resource, coloured from
 * AppColor and drawn in the bold body2 style.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report.component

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
import de.landavel.safes.web.R

/**
 * The page keeps no state of its own, so any reload, and any move away from this page, is left to
 * the caller.
 */
@Composable
fun RetryPage(retry: () -> Unit) {
    AppColor { colors ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The single span covers the whole string, so colour and underline apply to every
            // character. The tapped character offset that ClickableText reports is ignored, so a
            // tap anywhere on the text calls retry once.
            ClickableText(
                text = AnnotatedString(
                    text = stringResource(R.string.retry),
                    spanStyle = SpanStyle(
                        color = colors.primaryShadow1,
                        textDecoration = TextDecoration.Underline
                    )
                ),
                modifier = Modifier
                    .padding(20.dp)
                    .wrapContentSize(),
                style = Type.bold.body2,
            ) { retry() }
        }
    }
}
