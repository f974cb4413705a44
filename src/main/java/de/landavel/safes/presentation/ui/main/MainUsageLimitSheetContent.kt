/*
 * Supplies content for the usage-limit bottom sheet, showing UsageLimitNotAvailableSheet with a
 * dismiss callback from UsageLimitSheetHideAction that hides the sheet in the given scope.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.smart_app.presentation.not_available.UsageLimitNotAvailableSheet
import kotlinx.coroutines.CoroutineScope

/**
 * The back stack entry is not used, and a new dismiss lambda is made on every recomposition.
 */
internal fun MainUsageLimitSheetContent(
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    UsageLimitNotAvailableSheet(onDismiss = UsageLimitSheetHideAction(scope, bottomSheetState))
}
