/*
 * Returns the dismiss lambda for the usage-limit sheet, which calls hideBottomSheet with the
 * captured scope and state.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal fun UsageLimitSheetHideAction(
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState
) = { hideBottomSheet(scope, bottomSheetState) }
