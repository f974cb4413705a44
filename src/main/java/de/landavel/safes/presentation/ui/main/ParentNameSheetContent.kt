/*
 * Shows the parent-name sheet for a back stack entry. Its only input is a callback that hides the
 * bottom sheet, using the scope and sheet state given at construction.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.chat.presentation.ui.messages.get_parent_name_sheet.ParentNameSheet
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
internal class ParentNameSheetContent(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope, entry: NavBackStackEntry) {
        ParentNameSheet(
            {
                // Hides the same ModalBottomSheetState this instance was constructed with,
                // launched through the stored scope.
                hideBottomSheet(scope, bottomSheetState)
            }
        )
    }
}
