package de.landavel.safes.amt.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import de.landavel.safes.amt.data.remote.model.call.CallReportResponse
import de.landavel.safes.amt.domain.model.call.CallReport
import kotlinx.coroutines.flow.FlowCollector

class GetCallReportFlowCollector(
    private val collector: FlowCollector<PagingData<CallReport>>
) : FlowCollector<PagingData<CallReportResponse>> {
    override suspend fun emit(value: PagingData<CallReportResponse>) {
        // A new CallReportResponseMapper is made for every PagingData emitted, and items are mapped
        // lazily as pages load.
        collector.emit(
            value = value.map(CallReportResponseMapper())
        )
    }
}
