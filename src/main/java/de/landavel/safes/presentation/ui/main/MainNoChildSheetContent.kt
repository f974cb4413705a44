/*
 * Supplies content for the no-child bottom sheet, showing NoChildSheet with a dismiss callback
 * that hides the sheet through NoChildSheetHideAction.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.features.presentation.ui.no_child.NoChildSheet
import kotlinx.coroutines.CoroutineScope

/**
 * The back stack entry is ignored, and each recomposition builds a new dismiss lambda.
 */
internal fun MainNoChildSheetContent(
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
): @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
    NoChildSheet(onDismiss = NoChildSheetHideAction(scope, bottomSheetState))
}
