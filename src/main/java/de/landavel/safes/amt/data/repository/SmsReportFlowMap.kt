/*
 * Turns a flow of paged SMS report responses into a flow of paged domain SMS reports; an inner
 * collector receives each upstream paging snapshot and forwards a mapped one downstream.
 */
package de.landavel.safes.amt.data.repository

import androidx.paging.PagingData
import androidx.paging.map
import de.landavel.safes.amt.data.remote.model.sms.SmsReportResponse
import de.landavel.safes.amt.data.repository.mapper.toSmsReport
import de.landavel.safes.amt.domain.model.sms.SmsReport
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SmsReportFlowMap(
    private val upstream: Flow<PagingData<SmsReportResponse>>,
) : Flow<PagingData<SmsReport>> {

    override suspend fun collect(collector: FlowCollector<PagingData<SmsReport>>) {
        upstream.collect(SmsCollector(collector))
    }

    private class SmsCollector(private val downstream: FlowCollector<PagingData<SmsReport>>) :
        FlowCollector<PagingData<SmsReportResponse>> {

        override suspend fun emit(value: PagingData<SmsReportResponse>) {
            // PagingData.map applies toSmsReport to each item as its page loads, rather than
            // converting everything up front.
            downstream.emit(value.map { it.toSmsReport() })
        }
    }
}
