/*
 * Loads call report entries for the default child, one page at a time. Each request carries
 * app_name "call" and, when a report parameter is given, start and end bounds. Each load builds an
 * AmtApi.GetCallReport path, sends a GET through the shared Ktor client and returns the docs of
 * the decoded CallReportListResponse.
 */
package de.landavel.safes.amt.data.remote.paging

import de.landavel.safes.amt.data.remote.AmtApi
import de.landavel.safes.amt.data.remote.model.call.CallReportListResponse
import de.landavel.safes.amt.data.remote.model.call.CallReportResponse
import de.landavel.safes.amt.data.repository.mapper.toAmtReportRequest
import de.landavel.safes.amt.domain.model.AmtReportParam
import de.landavel.safes.base.data.util.BasePagingSource
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Smaller than the call log page size, and used for both the request limit and pageSize.
 */
private const val PageSize = 50

internal class CallReportPagingSource(
    private val client: HttpClient,
    private val defaultChildParam: DefaultChildParam,
    val param: AmtReportParam?,
) : BasePagingSource<CallReportResponse>() {

    /**
     * The page + 1 shift means page 0 requests API page 1.
     */
    override suspend fun loadData(page: Int): List<CallReportResponse> {
        return client.get {
            url {
                path(
                    AmtApi.GetCallReport(
                        defaultChildRequest = defaultChildParam.toDefaultChildRequest(),
                        page = page + 1,
                        limit = PageSize
                    )
                )
                contentType(ContentType.Application.Json)
                parameter("app_name", "call")
                // When param is null, no start or end parameters are sent; otherwise both come
                // from the converted AmtReportRequest.
                param?.run {
                    val data = toAmtReportRequest()
                    parameter("start", data.start)
                    parameter("end", data.end)
                }
            }
        }.body<CallReportListResponse>().docs
    }

    override fun pageSize(): Int = PageSize
}
