/*
 * Loads one page of YouTube activity reports for the default child and turns mixed JSON documents
 * into YoutubeReport domain objects. loadData first fetches the raw page with a Ktor GET and then
 * reads the child's avatar from ChildDao once. It parses each document twice: first as
 * YoutubeReportResponse to read reportType, then as the concrete search, comment or watch
 * response, whose mapper attaches the avatar. A document is dropped if either parse fails or if it
 * has any other type, so a page can hold fewer entries than the server returned.
 */
package de.landavel.safes.amt.data.remote.paging

import com.google.gson.JsonObject
import de.landavel.safes.amt.data.remote.AmtApi
import de.landavel.safes.amt.data.remote.model.YoutubeCommentResponse
import de.landavel.safes.amt.data.remote.model.YoutubeReportListResponse
import de.landavel.safes.amt.data.remote.model.YoutubeReportResponse
import de.landavel.safes.amt.data.remote.model.YoutubeSearchResponse
import de.landavel.safes.amt.data.remote.model.YoutubeWatchResponse
import de.landavel.safes.amt.data.repository.mapper.toAmtReportRequest
import de.landavel.safes.amt.data.repository.mapper.toYoutubeComment
import de.landavel.safes.amt.data.repository.mapper.toYoutubeSearch
import de.landavel.safes.amt.data.repository.mapper.toYoutubeWatch
import de.landavel.safes.amt.domain.model.AmtReportParam
import de.landavel.safes.amt.domain.model.YoutubeReport
import de.landavel.safes.base.data.util.BasePagingSource
import de.landavel.safes.child.data.local.dao.ChildDao
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.network.util.TypeConverter
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Page length of 50, passed as the limit in the request path.
 */
private const val PageSize = 50

class YoutubeReportPagingSource(
  private val client: HttpClient,
  private val defaultChildParam: DefaultChildParam,
  private val param: AmtReportParam?,
  private val childDao: ChildDao,
) : BasePagingSource<YoutubeReport>() {

  override suspend fun loadData(page: Int): List<YoutubeReport> {
    val response =
      client
        .get {
          url {
            // As in the SMS source, the page index is sent plus one, so index 1 asks the API for
            // page 2.
            path(
              AmtApi.GetYoutubeReport(
                defaultChildRequest = defaultChildParam.toDefaultChildRequest(),
                page = page + 1,
                limit = pageSize(),
              ),
            )
            contentType(ContentType.Application.Json)

            // app_name is fixed to youtube; start and end follow only when param and its mapped
            // request are both non-null.
            parameter("app_name", "youtube")

            param?.toAmtReportRequest()?.let { request ->
              parameter("start", request.start)
              parameter("end", request.end)
            }
          }
        }
        .body<YoutubeReportListResponse>()

    // Looked up once per page, outside the per-document loop, and handed to every mapper below.
    val childAvatar = childDao.getChildAvatar(defaultChildParam.childId)

    // Each document is parsed by its report type; unparsable or unknown ones are skipped.
    return response.docs
      .mapNotNull { element: JsonObject ->
        val reportType =
          runCatching {
              // Only reportType is read from this first parse; a thrown parse error or a missing
              // type gives null, which falls to the else branch.
              TypeConverter.gson.fromJson(element, YoutubeReportResponse::class.java)
            }
            .getOrNull()
            ?.reportType

        // Type strings must match exactly, including case, so a document typed "youtube_watch" is
        // dropped.
        when (reportType) {
          "YOUTUBE_SEARCH" -> {
            runCatching {
                TypeConverter.gson.fromJson(element, YoutubeSearchResponse::class.java)
              }
              .getOrNull()
              ?.let { response: YoutubeSearchResponse ->
                response.toYoutubeSearch(
                  childAvatar = childAvatar,
                )
              }
          }

          "YOUTUBE_COMMENT" -> {
            runCatching {
                TypeConverter.gson.fromJson(element, YoutubeCommentResponse::class.java)
              }
              .getOrNull()
              ?.let { response: YoutubeCommentResponse ->
                response.toYoutubeComment(
                  childAvatar = childAvatar,
                )
              }
          }

          "YOUTUBE_WATCH" -> {
            runCatching {
                TypeConverter.gson.fromJson(element, YoutubeWatchResponse::class.java)
              }
              .getOrNull()
              ?.let { response: YoutubeWatchResponse ->
                response.toYoutubeWatch(
                  childAvatar = childAvatar,
                )
              }
          }

          else -> null
        }
      }
  }

  override fun pageSize(): Int = PageSize
}
