/*
 * Passes the map's camera-idle signal to the shared cluster manager, but only once the camera has
 * stopped moving.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import androidx.compose.runtime.MutableState

import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.CameraPositionState

import de.landavel.safes.location.presentation.ui.location.location_history.component.view.model.ChildLocationHistoryClusterItem

@Suppress("unused")
internal suspend fun initClusterCameraIdle(
    cameraPositionState: CameraPositionState,
    clusterManager: MutableState<ClusterManager<ChildLocationHistoryClusterItem>?>
) {
    // The safe call below makes this a no-op while the manager is still null.
    if (!cameraPositionState.isMoving) {
        clusterManager.value?.onCameraIdle()
    }
}
