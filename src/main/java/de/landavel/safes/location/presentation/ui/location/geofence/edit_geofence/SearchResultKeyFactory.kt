/*
 * Supplies lazy-list keys by passing each index and items[index] to the key function and returning
 * its result. An index out of range throws.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

private class SearchResultKeyFactory(
    private val key: ((index: Int, Any) -> Any),
    private val items: List<Any>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
