package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Empty vertical space of the given height in dp.
 */
@Composable
fun BaseVerticalSpacer(height: Int) {
    Spacer(modifier = Modifier.height(height.dp))
}
