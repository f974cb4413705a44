/*
 * Turns a key function that takes an index and an item into the index-only form a lazy list
 * expects, by looking the item up in items.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import de.landavel.safes.location.domain.model.LocationSearch

class ItemKeyFunction(private val key: (index: Int, item: LocationSearch) -> Any, private val items: List<LocationSearch>): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
