/*
 * Adapts an (index, item) key function to take only an index, reading the item from the held list.
 */
package de.landavel.safes.amt.presentation.ui.content_report

class IndexedItemKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
