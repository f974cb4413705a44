/*
 * Shows one underlined, tappable retry label centred in all the space it is given, and calls the
 * caller's retry callback each time the label is tapped.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component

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
import de.landavel.safes.smart_screen.R

@Composable
fun RetryPage(retry: () -> Unit) {
    // The label's colour comes from the palette that AppColor passes into this lambda, so the
    // underline and text use its primaryShadow1.
    AppColor { appColors ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // ClickableText hands onClick the offset of the tapped character, but the lambda
            // ignores it, so a tap anywhere on the label starts a retry.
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
                onClick = { retry() },
            )
        }
    }
}
