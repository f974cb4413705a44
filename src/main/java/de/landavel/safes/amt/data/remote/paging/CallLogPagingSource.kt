/*
 * Loads call log entries for one phone number, one page at a time. Each load builds an
 * AmtApi.GetCallLog path from the default child and call log parameters, sends a GET through the
 * shared Ktor client and returns the docs list of the decoded CallLogsResponse. The class supplies
 * BasePagingSource with data through loadData and with its page size through pageSize.
 */
package de.landavel.safes.amt.data.remote.paging

import de.landavel.safes.amt.data.remote.AmtApi
import de.landavel.safes.amt.data.remote.model.call.CallLogsResponse
import de.landavel.safes.amt.data.remote.model.call.CallReportResponse
import de.landavel.safes.amt.data.repository.mapper.toCallLogRequest
import de.landavel.safes.amt.domain.model.call.CallLogParam
import de.landavel.safes.base.data.util.BasePagingSource
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Serves both as the request limit and as the value pageSize returns, so the two always match.
 */
private const val PageSize = 1000

internal class CallLogPagingSource(
    private val client: HttpClient,
    private val defaultChildParam: DefaultChildParam,
    private val param: CallLogParam,
) : BasePagingSource<CallReportResponse>() {
    /**
     * The page index is shifted by one before it is sent, so page 0 requests API page 1.
     */
    override suspend fun loadData(page: Int): List<CallReportResponse> {
        return client.get {
            url {
                path(
                    AmtApi.GetCallLog(
                        defaultChildRequest = defaultChildParam.toDefaultChildRequest(),
                        request = param.toCallLogRequest(),
                        page = page + 1,
                        limit = PageSize
                    )
                )
                contentType(ContentType.Application.Json)
            }
        }.body<CallLogsResponse>().docs
    }

    override fun pageSize(): Int = PageSize
}
