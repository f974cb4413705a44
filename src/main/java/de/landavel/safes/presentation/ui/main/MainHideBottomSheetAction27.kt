/*
 * Returns a no-argument lambda that calls hideBottomSheet with the captured scope and sheet state.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal fun MainHideBottomSheetAction27(
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) = { hideBottomSheet(scope, bottomSheetState) }
