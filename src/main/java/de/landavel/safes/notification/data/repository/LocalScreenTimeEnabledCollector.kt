/*
 * Turns a nullable preference value into a plain Boolean, passing true and false through unchanged
 * and replacing null with true.
 */
package de.landavel.safes.notification.data.repository

import kotlinx.coroutines.flow.FlowCollector

internal class LocalScreenTimeEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // An unset preference counts as enabled
        collector.emit(value ?: true)
    }
}
