/*
 * Adapts a key that takes an index and an item into one that takes only the index.
 */
package de.landavel.safes.base.presentation.ui.component

internal class AmPmKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
