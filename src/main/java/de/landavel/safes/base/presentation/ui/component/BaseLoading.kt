/*
 * Shows an indeterminate circular spinner tinted with the secondary color that AppColor passes to
 * its content lambda.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The BaseLoading [Composable] displays a loading indicator.
 */
@Composable
fun BaseLoading() {
    AppColor {
        // The spinner grows as large as its parent allows, and padding applied after fillMaxSize
        // keeps it 16dp inside each edge.
        CircularProgressIndicator(
            color = it.secondary,
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        )
    }
}
