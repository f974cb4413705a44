package de.landavel.safes.parent.data.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream count to a "has parent" flag: true when the count is greater than zero.
 */
internal class HasParentMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Throws on null or non-numeric values; toInt truncates, so 0.9 gives false.
        val hasParent = (value as Number).toInt() > 0
        collector.emit(hasParent)
    }
}
