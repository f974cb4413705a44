/*
 * Wraps an upstream flow of paged call report responses and, on collection, passes each emitted
 * page through a collector that maps its items to domain call reports.
 */
package de.landavel.safes.amt.data.repository

import androidx.paging.PagingData
import de.landavel.safes.amt.data.remote.model.call.CallReportResponse
import de.landavel.safes.amt.domain.model.call.CallReport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetCallLogFlow(private val upstream: Flow<PagingData<CallReportResponse>>) :
    Flow<PagingData<CallReport>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CallReport>>) {
        // Each collect starts a fresh collection of the upstream flow.
        upstream.collect(
            collector = GetCallLogFlowCollector(collector = collector)
        )
    }
}
