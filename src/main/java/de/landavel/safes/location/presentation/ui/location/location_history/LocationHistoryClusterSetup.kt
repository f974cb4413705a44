/*
 * Sets up marker clustering for the history map inside a MapEffect keyed on items, so the block
 * reruns whenever the list changes. A single ClusterManager is created lazily and stored in shared
 * MutableState, which initClusterCameraIdle also reads.
 */
package de.landavel.safes.location.presentation.ui.location.location_history

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.compose.MapEffect
import com.google.maps.android.compose.MapsComposeExperimentalApi

import de.landavel.safes.location.presentation.ui.location.location_history.component.util.ChildLocationHistoryClusterRenderer
import de.landavel.safes.location.presentation.ui.location.location_history.component.view.model.ChildLocationHistoryClusterItem

@Suppress("unused")
@OptIn(MapsComposeExperimentalApi::class)
@Composable
internal fun initClusterSetup(
    context: Context,
    items: List<ChildLocationHistoryClusterItem>,
    clusterManager: MutableState<ClusterManager<ChildLocationHistoryClusterItem>?>,
) = MapEffect(items) { map ->
    if (clusterManager.value == null) {
        // Created only while the state is null, so reruns reuse one manager and renderer.
        val manager = ClusterManager<ChildLocationHistoryClusterItem>(context, map)
        manager.setRenderer(ChildLocationHistoryClusterRenderer(context, map, manager))
        clusterManager.value = manager
    }

    // Auto-cluster if items changed
    clusterManager.value?.clearItems()
    // Clustering the emptied set removes the previous markers before the new items arrive.
    clusterManager.value?.cluster()
    clusterManager.value?.addItems(items)
    // Renders the new list; an empty list leaves no markers.
    clusterManager.value?.cluster()
}
