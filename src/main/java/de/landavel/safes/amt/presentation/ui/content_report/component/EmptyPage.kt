/*
 * Shows a blank page by filling all available space with an empty box that aligns its content to
 * the top start.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun EmptyPage() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
    }
}
