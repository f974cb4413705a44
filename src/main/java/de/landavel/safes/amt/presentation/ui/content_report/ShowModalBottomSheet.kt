package de.landavel.safes.amt.presentation.ui.content_report

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that expands the given bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun showModalBottomSheet(
    modalBottomSheetState: ModalBottomSheetState
): suspend CoroutineScope.() -> Unit = {
    modalBottomSheetState.show()
}
