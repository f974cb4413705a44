package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import de.landavel.safes.location.domain.model.LocationSearch

/**
 * Returning null for every row keeps all rows in one reuse pool.
 */
class ItemTypeFunction(private val items: List<LocationSearch>): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        // All items share the same (null) content type
        return null
    }
}
