/*
 * Fetches one page of SMS report entries for the child in defaultChildParam with a Ktor GET
 * request and returns the response's docs list without changes. BasePagingSource calls loadData
 * with a page index, and pageSize supplies the limit, so the path and page length both come from
 * this class.
 */
package de.landavel.safes.amt.data.remote.paging

import de.landavel.safes.amt.data.remote.AmtApi
import de.landavel.safes.amt.data.remote.model.call.SmsReportListResponse
import de.landavel.safes.amt.data.remote.model.sms.SmsReportResponse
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
 * Fixed page length of 50, sent as the limit through pageSize.
 */
private const val PageSize = 50

class SmsReportPagingSource(
  private val client: HttpClient,
  private val defaultChildParam: DefaultChildParam,
  private val param: AmtReportParam?,
) : BasePagingSource<SmsReportResponse>() {

  override suspend fun loadData(page: Int): List<SmsReportResponse> {
    val response =
      client
        .get {
          url {
            // The page index goes into the path plus one, so index 0 requests page 1 and index 2
            // requests page 3.
            path(
              AmtApi.GetSmsReport(
                defaultChildRequest = defaultChildParam.toDefaultChildRequest(),
                page = page + 1,
                limit = pageSize(),
              ),
            )
            contentType(ContentType.Application.Json)

            // app_name is fixed to sms here; the YouTube source sends youtube in the same slot.
            parameter("app_name", "sms")

            // Start and end are added only when param is non-null and maps to a non-null request;
            // otherwise the query has no time range.
            param?.toAmtReportRequest()?.let { request ->
              parameter("start", request.start)
              parameter("end", request.end)
            }
          }
        }
        .body<SmsReportListResponse>()

    return response.docs
  }

  override fun pageSize() = PageSize
}
