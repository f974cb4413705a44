package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue

/**
 * State-change check for the main bottom sheet; rejects every requested change.
 */
@ExperimentalMaterialApi
object MainBottomSheetValueChange : (ModalBottomSheetValue) -> Boolean {

    /**
     * Ignores its argument, so no target value ever gets approved.
     */
    override operator fun invoke(it: ModalBottomSheetValue): Boolean = false
}
