/*
 * Converts a number to a flag that is true only when its integer part is above zero, so 0.9 and -1
 * both give false.
 */
package de.landavel.safes.notification.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal class TypeFilterEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        collector.emit(value.toInt() > 0)
    }
}
