/*
 * Turns an (index, item) key function into an index-only one by looking up items[index].
 */
package de.landavel.safes.smart_app.presentation.smart_app

private class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
