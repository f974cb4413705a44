package de.landavel.safes.amt.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import de.landavel.safes.amt.data.remote.model.call.CallReportResponse
import de.landavel.safes.amt.data.repository.mapper.toCallReport
import de.landavel.safes.amt.domain.model.call.CallReport
import kotlinx.coroutines.flow.FlowCollector

class GetCallLogFlowCollector(
    private val collector: FlowCollector<PagingData<CallReport>>,
) : FlowCollector<PagingData<CallReportResponse>> {
    // Maps each page of responses to domain call reports before passing it on
    override suspend fun emit(value: PagingData<CallReportResponse>) {
        // PagingData.map converts items lazily as each page loads, so toCallReport runs during
        // downstream collection, not here.
        collector.emit(value.map { it.toCallReport() })
    }
}
