/*
 * Handles a picked location: it stores the chosen coordinates in a shared state and then collapses
 * the scaffold's bottom sheet.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.MutableState
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UpdateLatLngAndCollapse(
    private val scope: CoroutineScope,
    private val currentLatLng: MutableState<LatLng?>,
    private val bottomSheetScaffoldState: BottomSheetScaffoldState
) : (LatLng) -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    override fun invoke(it: LatLng) {
        // The state is written synchronously, so readers see the new position at once, while the
        // collapse animation runs later in the launched coroutine.
        currentLatLng.value = it
        scope.launch { bottomSheetScaffoldState.bottomSheetState.collapse() }
    }
}
