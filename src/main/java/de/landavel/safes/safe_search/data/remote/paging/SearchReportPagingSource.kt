/*
 * Loads search reports for the default child one page at a time over Ktor. Each loadData call
 * sends a GET whose path comes from SafeSearchApi.GetSearchReport. It can add a start and end
 * range taken from param, then unwraps the docs list of SearchReportsResponse.
 */
package de.landavel.safes.safe_search.data.remote.paging

import de.landavel.safes.base.data.util.BasePagingSource
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.safe_search.data.remote.SafeSearchApi
import de.landavel.safes.safe_search.data.remote.model.SearchReportResponse
import de.landavel.safes.safe_search.data.remote.model.SearchReportsResponse
import de.landavel.safes.safe_search.data.repository.mapper.toSearchReportRequest
import de.landavel.safes.safe_search.domain.model.SearchReportParam
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

class SearchReportPagingSource(
    private val client: HttpClient,
    private val defaultChildParam: DefaultChildParam,
    val param: SearchReportParam?,
) : BasePagingSource<SearchReportResponse>() {
    /**
     * The page passed in is sent as page + 1, so page 0 asks the API for page 1.
     */
    override suspend fun loadData(page: Int) = client.get {
        url {
            path(
                SafeSearchApi.GetSearchReport(
                    defaultChildRequest = defaultChildParam.toDefaultChildRequest(),
                    page = page + 1,
                    limit = 10,
                )
            )
        }
        // Keep the limit of 10 in the path equal to pageSize() below.
        contentType(ContentType.Application.Json)
        // When param is null, no start or end query parameters are added.
        param?.toSearchReportRequest()?.let {
            parameter(
                key = "start",
                value = it.start,
            )
            parameter(
                key = "end",
                value = it.end,
            )
        }
    }.body<SearchReportsResponse>().docs

    override fun pageSize(): Int = 10
}
