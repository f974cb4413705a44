/*
 * Shows a centered, underlined retry label that calls the supplied callback when tapped; what a
 * retry does is left to the caller.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting.component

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
import de.landavel.safes.notification.R

/**
 * Fills all the space its parent allows, so it is meant to stand in for a whole content area, such
 * as a failed load.
 */
@Composable
fun RetryPage(retry: () -> Unit) {
    AppColor { appColors ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            val retryText = stringResource(R.string.retry)
            // The span covers the whole string, so every character gets the primaryShadow1 color
            // and an underline, on top of the bold body2 style set below.
            val text = AnnotatedString(
                retryText,
                SpanStyle(
                    color = appColors.primaryShadow1,
                    textDecoration = TextDecoration.Underline
                )
            )

            // onClick gets the offset of the tapped character, which is ignored here, so a tap on
            // any character calls retry.
            ClickableText(
                text = text,
                modifier = Modifier
                    .padding(20.dp)
                    .wrapContentSize(),
                style = Type.bold.body2,
                onClick = { retry() }
            )
        }
    }
}
