package de.landavel.safes.parent.data.repository

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream count to a "has pin code" flag: true when the count is greater than zero.
 */
internal class HasPinCodeMapCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Same rule as HasParentMapCollector: null or non-numbers throw, and fractions truncate
        // toward zero.
        val hasPinCode = (value as Number).toInt() > 0
        collector.emit(hasPinCode)
    }
}
