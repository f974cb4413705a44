package de.landavel.safes.safe_search.presentation.ui.configuration

/**
 * Maps an item index to its key using the given key function.
 */
class ExceptionKeyProvider(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // An index outside items throws IndexOutOfBoundsException before key runs.
        return key(index, items[index])
    }
}
