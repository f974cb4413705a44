/*
 * Builds a callback with no arguments; each time it is called, it launches a hide of the given
 * bottom sheet in the given coroutine scope.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal fun hideSheet(scope: CoroutineScope, state: ModalBottomSheetState): () -> Unit {
    return {
        scope.launch {
            state.hide()
        }
    }
}
