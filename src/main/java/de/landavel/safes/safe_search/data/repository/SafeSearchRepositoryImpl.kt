/*
 * Implements the safe search repository on top of a Ktor HTTP client and a Preferences DataStore.
 * Each network method turns the child parameter into a request, builds a typed path from
 * SafeSearchApi with it, and maps any response body to a domain model through mapper extensions.
 * The onboarding flag is the only value kept locally: it is written once and read back as a Flow.
 * Weekly summaries compute a date range before the request, while search reports are exposed as a
 * paged Flow whose items are mapped page by page.
 */
package de.landavel.safes.safe_search.data.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.map

import de.landavel.safes.base.data.util.Paging
import de.landavel.safes.base.util.DateUtils
import de.landavel.safes.child.data.repository.mapper.toDefaultChildRequest
import de.landavel.safes.child.domain.model.DefaultChildParam
import de.landavel.safes.safe_search.data.remote.SafeSearchApi
import de.landavel.safes.safe_search.data.remote.model.SearchRuleResponse
import de.landavel.safes.safe_search.data.remote.model.WeekSearchReportResponse
import de.landavel.safes.safe_search.data.remote.paging.SearchReportPagingSource
import de.landavel.safes.safe_search.data.repository.mapper.toDaySummeryReport
import de.landavel.safes.safe_search.data.repository.mapper.toDeleteSearchExceptionRequest
import de.landavel.safes.safe_search.data.repository.mapper.toLastWeekSearchReportSummery
import de.landavel.safes.safe_search.data.repository.mapper.toSearchExceptionRequest
import de.landavel.safes.safe_search.data.repository.mapper.toSearchReport
import de.landavel.safes.safe_search.data.repository.mapper.toSearchRule
import de.landavel.safes.safe_search.data.repository.mapper.toUpdateCategoryRuleRequest
import de.landavel.safes.safe_search.data.repository.mapper.toUpdateExceptionRequest
import de.landavel.safes.safe_search.domain.model.AddExceptionParam
import de.landavel.safes.safe_search.domain.model.DeleteExceptionParam
import de.landavel.safes.safe_search.domain.model.LastWeekSearchReportSummery
import de.landavel.safes.safe_search.domain.model.SearchReport
import de.landavel.safes.safe_search.domain.model.SearchReportParam
import de.landavel.safes.safe_search.domain.model.SearchRule
import de.landavel.safes.safe_search.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.safe_search.domain.model.ToggleExceptionBlockStateParam
import de.landavel.safes.safe_search.domain.model.fillWeekDays
import de.landavel.safes.safe_search.domain.repository.SafeSearchRepository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Both dependencies come from constructor injection; client is public while dataStore is private,
 * and no other state is kept between calls.
 */
class SafeSearchRepositoryImpl @Inject constructor(
    val client: HttpClient,
    private val dataStore: DataStore<Preferences>,
) : SafeSearchRepository {
    /**
     * No exceptions are caught here, so request or deserialization failures reach the caller
     * instead of yielding a default rule.
     */
    override suspend fun getRule(defaultChildParam: DefaultChildParam): SearchRule {
        return client.get {
            url {
                path(SafeSearchApi.GetSearchRule(defaultChildParam.toDefaultChildRequest()))
                contentType(ContentType.Application.Json)
            }
        }
            .body<SearchRuleResponse>()
            .toSearchRule()
    }

    override suspend fun toggleCategoryState(
        defaultChildParam: DefaultChildParam,
        toggleCategoryBlockStateParam: ToggleCategoryBlockStateParam,
    ) {
        // The response is read as Unit, so the call returns only after the server has answered and
        // any error surfaces here; the returned value itself is discarded.
        client.post {
            url {
                path(SafeSearchApi.UpdateSearchRule(defaultChildParam.toDefaultChildRequest()))
                contentType(ContentType.Application.Json)
                setBody(toggleCategoryBlockStateParam.toUpdateCategoryRuleRequest())
            }
        }.body<Unit>()
    }

    override suspend fun updateSearchException(
        defaultChildParam: DefaultChildParam,
        toggleExceptionBlockStateParam: ToggleExceptionBlockStateParam,
    ) {
        // Follows the same POST pattern as toggleCategoryState, differing only in the path and the
        // mapped request body.
        client.post {
            url {
                path(SafeSearchApi.UpdateException(defaultChildParam.toDefaultChildRequest()))
                contentType(ContentType.Application.Json)
                setBody(toggleExceptionBlockStateParam.toUpdateExceptionRequest())
            }
        }.body<Unit>()
    }

    override suspend fun addSearchException(defaultChildParam: DefaultChildParam, addExceptionParam: AddExceptionParam) {
        client.post {
            url {
                path(SafeSearchApi.AddSearchException(defaultChildParam.toDefaultChildRequest()))
                contentType(ContentType.Application.Json)
                setBody(addExceptionParam.toSearchExceptionRequest())
            }
        }.body<Unit>()
    }

    override suspend fun deleteSearchException(
        defaultChildParam: DefaultChildParam,
        deleteExceptionParam: DeleteExceptionParam,
    ) {
        // Unlike the other deletes one might expect, this sends a JSON body, so the exception to
        // remove is identified by the mapped request rather than by the path alone.
        client.delete {
            url {
                path(SafeSearchApi.DeleteSearchException(defaultChildParam.toDefaultChildRequest()))
                contentType(ContentType.Application.Json)
                setBody(deleteExceptionParam.toDeleteSearchExceptionRequest())
            }
        }.body<Unit>()
    }

    /**
     * Only ever stores true; nothing in this class clears the flag once it is set.
     */
    override suspend fun confirmOnboarding() {
        dataStore.edit {
            it[SafeSearchRepository.SafeSearchOnboardingConfirmPreferenceKey] = true
        }
    }

    override fun isOnboardingConfirmed(): Flow<Boolean> {
        return dataStore.data
            .map {
                // A missing key reads as false, so before confirmOnboarding runs the Flow emits
                // false, and it emits again on every later DataStore change.
                it[SafeSearchRepository.SafeSearchOnboardingConfirmPreferenceKey] ?: false
            }
    }

    override suspend fun getWeeklySearchReportSummery(defaultChildParam: DefaultChildParam): LastWeekSearchReportSummery {
        // The range is computed at call time; its first and second values are passed in that order
        // as the two range arguments of the summary path.
        val defaultDateRange = DateUtils.getWeekDuration()
        return client.get {
            url {
                path(
                    SafeSearchApi.GetLastWeekSearchReportSummery(
                        defaultChildParam.toDefaultChildRequest(),
                        defaultDateRange.first,
                        defaultDateRange.second
                    )
                )
                contentType(ContentType.Application.Json)
            }
        }.body<List<WeekSearchReportResponse>>().map {
            // Each returned day is mapped on its own, then the list is folded into one summary and
            // passed through fillWeekDays before it is returned.
            it.toDaySummeryReport()
        }.toLastWeekSearchReportSummery().fillWeekDays()
    }

    override suspend fun getSearchReport(
        defaultChildParam: DefaultChildParam,
        param: SearchReportParam?,
    ): Flow<PagingData<SearchReport>> {
        // The factory lambda builds a new SearchReportPagingSource whenever the Pager needs one,
        // for example after invalidation, and always reuses the same child and possibly null
        // filter captured here.
        return Pager(
            config = Paging.getDefaultRemoteConfig(),
            pagingSourceFactory = {
                SearchReportPagingSource(client, defaultChildParam, param)
            },
        )
            .flow
            .map {
                // This inner map is the paging extension, so conversion to SearchReport happens
                // per item as each page is emitted rather than on a whole list.
                it.map { response -> response.toSearchReport() }
            }
    }
}
