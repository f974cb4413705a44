/*
 * Fetches web reports for the default child one page at a time, for the shared paging base class.
 * Each load sends a GET request to the web report path and reads the `docs` list out of the
 * response body. If a date range is given, the request is narrowed to it. The request asks for 10
 * items per page, matching `pageSize()`.
 */
package de.landavel.safes.web.data.remote.paging

import de.landavel.safes.base.data.util.BasePagingSource
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.web.data.remote.WebApi
import de.landavel.safes.web.data.remote.model.WebReportResponse
import de.landavel.safes.web.data.remote.model.WebReportsResponse
import de.landavel.safes.web.data.repository.mapper.toWebReportRequest
import de.landavel.safes.web.domain.model.WebReportParam
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

internal class WebReportPagingSource(
    private val client: HttpClient,
    private val defaultChildParam: DefaultChildParam,
    private val param: WebReportParam?,
) : BasePagingSource<WebReportResponse>() {

    override fun pageSize(): Int = 10

    override suspend fun loadData(page: Int): List<WebReportResponse> = client.get {
        url {
            // The page sent to the server is `page + 1`, so page 0 from the base class asks for
            // server page 1.
            path(WebApi.GetWebReport(defaultChildParam.toDefaultChildRequest(), page + 1, 10))
            contentType(ContentType.Application.Json)
            // When `param` is null, no `start` or `end` query parameters are sent, so the report
            // is not narrowed by date.
            val request = param?.toWebReportRequest()
            if (request != null) {
                parameter("start", request.start)
                parameter("end", request.end)
            }
        }
    }.body<WebReportsResponse>().docs
}
