/*
 * Adapts a stream of paged call report responses into a stream of paged domain call reports.
 */
package de.landavel.safes.amt.data.repository

import androidx.paging.PagingData
import de.landavel.safes.amt.data.remote.model.call.CallReportResponse
import de.landavel.safes.amt.domain.model.call.CallReport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallReportFlowMap(
    private val upstream: Flow<PagingData<CallReportResponse>>,
) : Flow<PagingData<CallReport>> {

    override suspend fun collect(collector: FlowCollector<PagingData<CallReport>>) {
        // Each collect call starts a fresh collection of the upstream flow and hands it a
        // collector wrapped around the caller's.
        upstream.collect(GetCallReportFlowCollector(collector))
    }
}
