/*
 * Shows a full-screen, centered, underlined retry link that calls the supplied callback when
 * tapped.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component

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
 * Keeps no state of its own, so the caller decides what retry does, and each tap calls the lambda
 * again.
 */
@Composable
internal fun RetryPage(retry: () -> Unit) {
    // AppColor provides the theme palette, and the link takes its color from the primaryShadow1
    // entry.
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // ClickableText gives onClick the offset of the tapped character, and this handler
            // ignores it, so a tap anywhere on the text triggers retry. The underline and color
            // come from the span style, while the bold body2 style sets the font.
            ClickableText(
                text = AnnotatedString(
                    text = stringResource(id = R.string.retry),
                    spanStyle = SpanStyle(
                        color = appColors.primaryShadow1,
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
