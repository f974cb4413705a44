/*
 * Implements the web-filtering repository for one child. Rule reads and edits, domain exceptions,
 * activity reports, counts and a weekly summary go to the server through a Ktor HttpClient, while
 * an onboarding flag is kept in a Preferences DataStore. Each remote method builds its path from a
 * WebApi value made from the child request mapped out of DefaultChildParam. It then decodes the
 * response into a remote model and converts it with a mapper into a domain model. Date-bound
 * reports compute their range at call time, so their results follow the device's current day.
 */
package de.landavel.safes.web.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.map

import de.landavel.safes.base.data.util.DateUtil
import de.landavel.safes.base.data.util.Paging
import de.landavel.safes.base.util.DateUtils
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.web.data.remote.WebApi
import de.landavel.safes.web.data.remote.model.SearchWebActivityReportResponse
import de.landavel.safes.web.data.remote.model.UrlWebActivityReportResponse
import de.landavel.safes.web.data.remote.model.WebReportCountResponse
import de.landavel.safes.web.data.remote.model.WebRuleResponse
import de.landavel.safes.web.data.remote.model.WeekWebReportResponse
import de.landavel.safes.web.data.remote.paging.WebReportPagingSource
import de.landavel.safes.web.data.repository.mapper.toDaySummeryReport
import de.landavel.safes.web.data.repository.mapper.toDeleteExceptionRequest
import de.landavel.safes.web.data.repository.mapper.toDomainExceptionRequest
import de.landavel.safes.web.data.repository.mapper.toLastWeekSearchReportSummery
import de.landavel.safes.web.data.repository.mapper.toSearchReport
import de.landavel.safes.web.data.repository.mapper.toSearchWebActivityDetail
import de.landavel.safes.web.data.repository.mapper.toUpdateCategoryRuleRequest
import de.landavel.safes.web.data.repository.mapper.toUpdateWebExceptionRequest
import de.landavel.safes.web.data.repository.mapper.toUrlWebActivityDetail
import de.landavel.safes.web.data.repository.mapper.toWebReportCount
import de.landavel.safes.web.data.repository.mapper.toWebRule
import de.landavel.safes.web.domain.model.AddWebExceptionParam
import de.landavel.safes.web.domain.model.DeleteWebExceptionParam
import de.landavel.safes.web.domain.model.LastWeekWebReportSummery
import de.landavel.safes.web.domain.model.SearchWebActivityDetail
import de.landavel.safes.web.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.web.domain.model.ToggleWebExceptionBlockStateParam
import de.landavel.safes.web.domain.model.UrlWebActivityDetail
import de.landavel.safes.web.domain.model.WebActivityType
import de.landavel.safes.web.domain.model.WebReport
import de.landavel.safes.web.domain.model.WebReportCount
import de.landavel.safes.web.domain.model.WebReportParam
import de.landavel.safes.web.domain.model.WebReportType
import de.landavel.safes.web.domain.model.WebRule
import de.landavel.safes.web.domain.model.fillWeekDays
import de.landavel.safes.web.domain.repository.WebRepository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Both dependencies come in through the injected constructor and are shared by every method. The
 * client serves all remote calls, and the DataStore serves only the onboarding flag.
 */
class WebRepositoryImpl @Inject constructor(
    private val client: HttpClient,
    private val dataStore: DataStore<Preferences>
) : WebRepository {
    /**
     * Sends a GET for the child's rule and decodes the body as WebRuleResponse before mapping it
     * to the domain WebRule.
     */
    override suspend fun getRule(defaultChildParam: DefaultChildParam): WebRule {
        return client
            .get {
                url {
                    path(WebApi.GetWebRule(defaultChildParam.toDefaultChildRequest()))
                    contentType(ContentType.Application.Json)
                }
            }
            .body<WebRuleResponse>()
            .toWebRule()
    }

    /**
     * Posts the category block-state change built by toUpdateCategoryRuleRequest. The response is
     * read as Unit and nothing is returned, so the caller gets no updated rule back from this
     * call.
     */
    override suspend fun toggleCategoryState(
        defaultChildParam: DefaultChildParam,
        toggleCategoryBlockStateParam: ToggleCategoryBlockStateParam
    ) {
        client
            .post {
                url {
                    path(WebApi.UpdateWebRule(defaultChildParam.toDefaultChildRequest()))
                    contentType(ContentType.Application.Json)
                    setBody(toggleCategoryBlockStateParam.toUpdateCategoryRuleRequest())
                }
            }
            .body<Unit>()
    }

    /**
     * Posts an exception's new block state to the domain-exception endpoint. Like
     * toggleCategoryState, it reads the response as Unit and returns nothing.
     */
    override suspend fun updateWebException(
        defaultChildParam: DefaultChildParam,
        toggleWebExceptionBlockStateParam: ToggleWebExceptionBlockStateParam
    ) {
        client
            .post {
                url {
                    path(WebApi.UpdateDomainException(defaultChildParam.toDefaultChildRequest()))
                    contentType(ContentType.Application.Json)
                    setBody(toggleWebExceptionBlockStateParam.toUpdateWebExceptionRequest())
                }
            }
            .body<Unit>()
    }

    /**
     * Unlike the other edit calls, this one returns a rule: the WebRuleResponse in the POST reply
     * is mapped to a WebRule.
     */
    override suspend fun addDomainException(
        defaultChildParam: DefaultChildParam,
        addWebExceptionParam: AddWebExceptionParam
    ): WebRule {
        return client
            .post {
                url {
                    path(WebApi.AddDomainException(defaultChildParam.toDefaultChildRequest()))
                    contentType(ContentType.Application.Json)
                    setBody(addWebExceptionParam.toDomainExceptionRequest())
                }
            }
            .body<WebRuleResponse>()
            .toWebRule()
    }

    /**
     * The edit block writes true under the shared key. No method here ever writes false, so once
     * set, the flag stays set as far as this repository is concerned.
     */
    override suspend fun confirmOnboarding() {
        dataStore.edit { preferences ->
            preferences[WebRepository.WebOnboardingConfirmPreferenceKey] = true
        }
    }

    /**
     * A missing key reads as false, so the flow emits false until confirmOnboarding has run. It
     * emits again whenever the stored preferences change.
     */
    override fun isOnboardingConfirmed(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[WebRepository.WebOnboardingConfirmPreferenceKey] ?: false
        }
    }


    /**
     * Fetches only page 1 with a limit of 10 URL entries for today. It returns the mapped entries
     * paired with totalDocs, which can exceed the list size. For example, 10 entries with a total
     * of 37 tells the caller there is more activity than shown.
     */
    override suspend fun last10UrlWebActivityReport(param: DefaultChildParam): Pair<List<UrlWebActivityDetail>, Int> {
        // The day is read once and used as both the start and the end bound, so the range covers a
        // single day even if the clock passes midnight while the request is being built.
        val currentDay = DateUtil.getFormattedCurrentDay()
        val result = client
            .get {
                url {
                    path(
                        WebApi.GetWebActivityReport(
                            param.toDefaultChildRequest(),
                            currentDay,
                            currentDay,
                            WebActivityType.Url
                        )
                    )
                    contentType(ContentType.Application.Json)
                    parameter("page", 1)
                    parameter("limit", 10)
                }
            }
            .body<UrlWebActivityReportResponse>()

        // Each entry's date string is parsed once, and the resulting time and date parts are
        // handed separately to the mapper.
        return result.docs.map { doc ->
            DateUtil.parseDateTime(doc.date).let { parsedDate ->
                doc.toUrlWebActivityDetail(parsedDate.time, parsedDate.date)
            }
        } to result.totalDocs
    }

    /**
     * Mirrors last10UrlWebActivityReport, but requests WebActivityType.Search and decodes search
     * entries. Paging, the single-day range and the total pairing are the same.
     */
    override suspend fun last10SearchWebActivityReport(param: DefaultChildParam): Pair<List<SearchWebActivityDetail>, Int> {
        val currentDay = DateUtil.getFormattedCurrentDay()
        val result = client
            .get {
                url {
                    path(
                        WebApi.GetWebActivityReport(
                            param.toDefaultChildRequest(),
                            currentDay,
                            currentDay,
                            WebActivityType.Search
                        )
                    )
                    contentType(ContentType.Application.Json)
                    parameter("page", 1)
                    parameter("limit", 10)
                }
            }
            .body<SearchWebActivityReportResponse>()

        return result.docs.map { doc ->
            DateUtil.parseDateTime(doc.date).let { parsedDate ->
                doc.toSearchWebActivityDetail(parsedDate.time, parsedDate.date)
            }
        } to result.totalDocs
    }

    /**
     * Sends a DELETE whose JSON body, from toDeleteExceptionRequest, identifies the exception to
     * remove. The response is read as Unit.
     */
    override suspend fun deleteDomainException(
        defaultChildParam: DefaultChildParam,
        deleteWebExceptionParam: DeleteWebExceptionParam
    ) {
        client
            .delete {
                url {
                    path(WebApi.deleteDomainException(defaultChildParam.toDefaultChildRequest()))
                    contentType(ContentType.Application.Json)
                    setBody(deleteWebExceptionParam.toDeleteExceptionRequest())
                }
            }
            .body<Unit>()
    }

    /**
     * Returns one count per response item for today only, using the same date as both the start
     * and the end of the range.
     */
    override suspend fun getWebReportCount(
        defaultChildParam: DefaultChildParam,
        types: List<WebReportType>
    ): List<WebReportCount> {
        val currentDate = DateUtil.getFormattedCurrentDay()
        return client
            .get {
                url {
                    path(
                        WebApi.GetWebReportCount(
                            defaultChildParam.toDefaultChildRequest(),
                            currentDate,
                            currentDate
                        )
                    )
                    contentType(ContentType.Application.Json)
                    // Enum names are joined with commas, so types [A, B] are sent as "A,B". An
                    // empty list still sends report_type with an empty value.
                    parameter(
                        "report_type",
                        types.joinToString(separator = ",") { type -> type.name }
                    )
                }
            }
            .body<List<WebReportCountResponse>>()
            .map { it.toWebReportCount() }
    }

    /**
     * The range comes from DateUtils.getWeekDuration, with first passed as the start and second as
     * the end. The per-day responses are mapped to day summaries and combined into one
     * LastWeekWebReportSummery, which then goes through fillWeekDays before it is returned.
     */
    override suspend fun getWeeklyWebReportSummery(defaultChildParam: DefaultChildParam): LastWeekWebReportSummery {
        val weekDuration = DateUtils.getWeekDuration()
        return client
            .get {
                url {
                    path(
                        WebApi.GetLastWeekWebReportSummery(
                            defaultChildParam.toDefaultChildRequest(),
                            weekDuration.first,
                            weekDuration.second
                        )
                    )
                    contentType(ContentType.Application.Json)
                }
            }
            .body<List<WeekWebReportResponse>>()
            .map { it.toDaySummeryReport() }
            .let { days -> days.toLastWeekSearchReportSummery() }
            .fillWeekDays()
    }

    /**
     * Returns a paging flow instead of fetching directly. The factory lambda builds a new
     * WebReportPagingSource each time the Pager asks for one, as on a refresh, because Paging does
     * not reuse an invalidated source. A null param is passed through unchanged.
     */
    override suspend fun getWebReport(
        defaultChildParam: DefaultChildParam,
        param: WebReportParam?
    ): Flow<PagingData<WebReport>> {
        return Pager(
            config = Paging.getDefaultRemoteConfig(),
            pagingSourceFactory = { WebReportPagingSource(client, defaultChildParam, param) }
        )
            .flow
            .map { pagingData -> pagingData.map { it.toSearchReport() } }
    }
}
