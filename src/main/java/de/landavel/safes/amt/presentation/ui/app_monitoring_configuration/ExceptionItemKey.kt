/*
 * Adapts an (index, exception) key function to an index-only one by reading items[index], which
 * throws when out of range.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import de.landavel.safes.amt.domain.model.Exception

class ExceptionItemKey(
    val key: (index: Int, item: Exception) -> Any,
    val items: List<Exception>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key(index, items[index])
}
