/*
 * Turns clustered location-history points into map markers drawn from inflated layouts. The
 * ClusterManager drives this renderer. Groups get a bitmap showing how many items they hold.
 * Single points get a bitmap of their title, which ChildLocationHistoryClusterItem fills with its
 * number. Each icon request inflates a new view and converts it to a bitmap.
 */
package de.landavel.safes.location.presentation.ui.location.location_history.component.util

import android.content.Context

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

import de.landavel.safes.location.presentation.ui.location.location_history.component.view.ChildHistoryMarkerView
import de.landavel.safes.location.presentation.ui.location.location_history.component.view.ClusterMarkerView
import de.landavel.safes.location.presentation.ui.location.location_history.component.view.model.ChildLocationHistoryClusterItem

class ChildLocationHistoryClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ChildLocationHistoryClusterItem>
) : DefaultClusterRenderer<ChildLocationHistoryClusterItem>(context, map, clusterManager) {

    /**
     * Supplies the group icon to the base renderer; a cluster of 12 items yields a bitmap reading
     * "12".
     */
    override fun getDescriptorForCluster(cluster: Cluster<ChildLocationHistoryClusterItem>): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(
            ClusterMarkerView(context).render(cluster.size.toString())
        )
    }

    /**
     * Writes the same count bitmap straight into the marker options before the group marker is
     * added.
     */
    override fun onBeforeClusterRendered(
        cluster: Cluster<ChildLocationHistoryClusterItem>,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                ClusterMarkerView(context).render(cluster.size.toString())
            )
        )
    }

    /**
     * Sets a single point's icon from item.title, so item number 4 is drawn as "4".
     */
    override fun onBeforeClusterItemRendered(
        item: ChildLocationHistoryClusterItem,
        markerOptions: MarkerOptions
    ) {
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(
                ChildHistoryMarkerView(context).render(item.title)
            )
        )
    }
}
