/*
 * Shows a full-screen loading state: a progress indicator centred in a box and tinted with a
 * colour that AppColor supplies to its content lambda.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseProgressIndicator

/**
 * The size parameter defaults to 100.dp and goes only to the Box modifier, never to the indicator
 * itself.
 */
@Composable
fun LoadingPage(
    size: Dp = 100.dp
) {
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .size(size),
            contentAlignment = Alignment.Center,
        ) {
            BaseProgressIndicator(
                color = appColors.primaryShadow2,
            )
        }
    }
}
