/*
 * Adapts an (index, category) key function to an index-only one by reading items[index], which
 * throws when out of range.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import de.landavel.safes.amt.domain.model.Category

class CategoryItemKey(
    val key: (index: Int, item: Category) -> Any,
    val items: List<Category>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
