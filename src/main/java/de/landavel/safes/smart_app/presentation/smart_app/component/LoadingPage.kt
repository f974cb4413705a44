/*
 * Shows a progress indicator centered in a Box that uses the caller's modifier, with its tint
 * taken from the palette that AppColor provides.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseProgressIndicator

@Composable
fun LoadingPage(
    modifier: Modifier = Modifier
) {
    // The color comes from the lambda's palette, not a fixed value.
    AppColor { colors ->
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            BaseProgressIndicator(
                color = colors.primaryShadow2,
            )
        }
    }
}
