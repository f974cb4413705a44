/*
 * Builds a full-screen retry layout. The area is filled with the background color from AppColor
 * and padded by 16 dp. Optional content is centered, and a full-width primary button pinned to the
 * bottom calls onRetryClick.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType

@Composable
fun BaseRetry(
    @StringRes retryMessageId: Int,
    onRetryClick: () -> Unit,
    content: (@Composable () -> Unit)? = null
) {
    // The background is applied before the padding, so the color also fills the 16 dp margin
    // around the content.
    AppColor { colors ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The content comes before the button, so the button draws on top where they overlap;
            // null content leaves only the button.
            content?.invoke()
            // align(BottomCenter) overrides the Box's Center alignment for this button only.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                textId = retryMessageId,
                type = BaseButtonType.Primary,
                onClick = onRetryClick
            )
        }
    }
}
