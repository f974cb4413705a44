/*
 * Draws the spacer placed at the end of the categories list, with its height taken from the shared
 * app constant.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.base.presentation.constant.AppConstants

internal object ComposableSingletonsSafeSearchConfigurationScreenKt1 {
    // Bottom spacer item so the list content clears the main bottom bar
    @Composable
    fun Content(
        itemScope: LazyItemScope,
    ) {
        with(itemScope) {
            // requiredHeight keeps this exact height even when the list's constraints would allow
            // more or less, so the gap never shrinks.
            Spacer(modifier = Modifier.requiredHeight(height = AppConstants.mainBottomPadding))
        }
    }
}
