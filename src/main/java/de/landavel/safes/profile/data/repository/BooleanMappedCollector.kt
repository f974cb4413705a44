/*
 * Forwards nullable Boolean values downstream as non-null ones, so downstream collectors only ever
 * see true or false.
 */
package de.landavel.safes.profile.data.repository

import kotlinx.coroutines.flow.FlowCollector

class BooleanMappedCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // A missing preference counts as disabled
        downstream.emit(value ?: false)
    }
}
