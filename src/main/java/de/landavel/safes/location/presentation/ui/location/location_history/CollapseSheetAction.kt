/*
 * Collapses the bottom sheet of a BottomSheetScaffold when invoked, so it can be passed wherever a
 * no-argument callback is expected.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CollapseSheetAction(
    private val scope: CoroutineScope,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : () -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke() {
        // collapse() suspends while the sheet animates, so it runs in the supplied scope and
        // invoke returns before the sheet has finished moving.
        scope.launch {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
}
