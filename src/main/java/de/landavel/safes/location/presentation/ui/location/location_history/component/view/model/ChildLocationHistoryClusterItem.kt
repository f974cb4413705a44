/*
 * Wraps a position and a number as a clustering item. The number becomes the title, which the
 * cluster renderer draws as the point's marker label; snippet and z-index are left unset.
 */
package de.landavel.safes.location.presentation.ui.location.location_history.component.view.model

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class ChildLocationHistoryClusterItem(
    private val latLng: LatLng,
    private val number: Int
): ClusterItem {

    override fun getPosition(): LatLng {
        return latLng
    }

    override fun getTitle(): String {
        return number.toString()
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }
}
