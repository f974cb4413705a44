/*
 * Shows a centered progress indicator as a loading state, filling the space it is given; the
 * indicator takes its tint from the colors that AppColor passes into its content lambda.
 */
package de.landavel.safes.home.presentation.ui.home.component.web_surf_activity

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
 * Composable responsible to show loading page state.
 */
@Composable
fun LoadingPage(size: Dp = 200.dp) {
    // The Box sits inside this lambda so that the appColors value is in scope for the indicator
    // below.
    AppColor { appColors ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .size(size),
            contentAlignment = Alignment.Center
        ) {
            // Box's center alignment keeps the indicator centered.
            BaseProgressIndicator(color = appColors.primaryShadow2)
        }
    }
}
