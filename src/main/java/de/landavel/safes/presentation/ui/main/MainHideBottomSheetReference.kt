/*
 * Packs the scope and sheet state into a lambda, so that hideBottomSheet can be passed as a plain
 * callback.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal fun MainHideBottomSheetReference(
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) = { hideBottomSheet(scope, bottomSheetState) }
