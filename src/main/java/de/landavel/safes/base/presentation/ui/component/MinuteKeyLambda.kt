/*
 * Lets callers look up keys by index only; the index must be within items.
 */
package de.landavel.safes.base.presentation.ui.component

class MinuteKeyLambda<T>(
    private val key: (index: Int, item: T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
