/*
 * Wraps hideBottomSheet in a no-argument lambda that holds the scope and sheet state for later
 * use.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal fun MainHideBottomSheetAction(
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) = { hideBottomSheet(scope, bottomSheetState) }
