/*
 * Returns null as the content type for every index, after reading items[index], which throws for
 * an index out of range.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

private class SearchResultContentTypeFactory(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
