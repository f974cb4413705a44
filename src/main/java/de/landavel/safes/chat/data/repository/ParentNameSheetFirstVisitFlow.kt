/*
 * Wraps a preferences flow so that ParentNameSheetFirstVisitFlowCollector turns each Preferences
 * snapshot into a Boolean before it reaches the downstream collector.
 */
package de.landavel.safes.chat.data.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParentNameSheetFirstVisitFlow constructor(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            ParentNameSheetFirstVisitFlowCollector(collector)
        )
    }
}
