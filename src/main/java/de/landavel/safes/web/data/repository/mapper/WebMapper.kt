/*
 * Converts between remote web-filter models and domain models in both directions. Response mappers
 * turn `rule.blocked` flags into `BlockState`, replace null lists with empty ones, and fold daily
 * logs into day and week summaries. Request mappers copy domain params into request bodies. Every
 * function is a top-level mapper that builds a new object from its receiver and arguments, with no
 * shared state.
 */
package de.landavel.safes.web.data.repository.mapper

import de.landavel.safes.base.util.TimeUtil
import de.landavel.safes.web.data.remote.model.AddWebExceptionRequest
import de.landavel.safes.web.data.remote.model.CategoryResponse
import de.landavel.safes.web.data.remote.model.DeleteWebExceptionRequest
import de.landavel.safes.web.data.remote.model.SearchWebActivityDetailResponse
import de.landavel.safes.web.data.remote.model.UpdateCategoryRuleRequest
import de.landavel.safes.web.data.remote.model.UpdateWebExceptionRequest
import de.landavel.safes.web.data.remote.model.UrlWebActivityDetailResponse
import de.landavel.safes.web.data.remote.model.WebExceptionResponse
import de.landavel.safes.web.data.remote.model.WebReportCountResponse
import de.landavel.safes.web.data.remote.model.WebReportResponse
import de.landavel.safes.web.data.remote.model.WebRuleResponse
import de.landavel.safes.web.data.remote.model.WeekWebReportResponse
import de.landavel.safes.web.domain.model.AddWebExceptionParam
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.DayReportSummery
import de.landavel.safes.web.domain.model.DeleteWebExceptionParam
import de.landavel.safes.web.domain.model.LastWeekWebReportSummery
import de.landavel.safes.web.domain.model.SearchWebActivityDetail
import de.landavel.safes.web.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.web.domain.model.ToggleWebExceptionBlockStateParam
import de.landavel.safes.web.domain.model.UrlWebActivityDetail
import de.landavel.safes.web.domain.model.WebCategory
import de.landavel.safes.web.domain.model.WebException
import de.landavel.safes.web.domain.model.WebReport
import de.landavel.safes.web.domain.model.WebReportCount
import de.landavel.safes.web.domain.model.WebReportParam
import de.landavel.safes.web.domain.model.WebReportRequest
import de.landavel.safes.web.domain.model.WebReportType
import de.landavel.safes.web.domain.model.WebRule

/**
 * When `rule.blocked` is true the category becomes `Blocked`; otherwise it becomes `Allowed`.
 */
internal fun CategoryResponse.toCategory(): WebCategory = WebCategory(
    name = name,
    blockState = if (rule.blocked) BlockState.Blocked else BlockState.Allowed,
)

internal fun ToggleCategoryBlockStateParam.toUpdateCategoryRuleRequest(): UpdateCategoryRuleRequest =
    UpdateCategoryRuleRequest(
        category = category,
        blocked = blocked,
    )

internal fun WebExceptionResponse.toWebException(): WebException = WebException(
    domain = domain,
    blockState = if (rule.blocked) BlockState.Blocked else BlockState.Allowed,
)

/**
 * Null `exceptions` or `categories` become empty lists, so a `WebRule` never holds null lists.
 */
internal fun WebRuleResponse.toWebRule(): WebRule = WebRule(
    exceptionWebs = exceptions?.map { it.toWebException() }.orEmpty(),
    categories = categories?.map { it.toCategory() }.orEmpty(),
)

internal fun AddWebExceptionParam.toDomainExceptionRequest(): AddWebExceptionRequest =
    AddWebExceptionRequest(
        domain = domain,
        isBlocked = isBlocked,
    )

internal fun DeleteWebExceptionParam.toDeleteExceptionRequest(): DeleteWebExceptionRequest =
    DeleteWebExceptionRequest(
        domain = domain,
    )

/**
 * The request carries the opposite of `blockState`. `Blocked` sends `isBlocked = false` and
 * `Allowed` sends true, so the update flips the domain's state.
 */
internal fun ToggleWebExceptionBlockStateParam.toUpdateWebExceptionRequest(): UpdateWebExceptionRequest =
    UpdateWebExceptionRequest(
        domain = domain,
        isBlocked = when (blockState) {
            BlockState.Blocked -> false
            BlockState.Allowed -> true
        },
    )

internal fun getCta(response: WebReportResponse): String = buildString {
    if (!response.url.startsWith("http")) append("https://")
    append(response.url)
}

/**
 * All logs for the day count as searches, and those with `info.wasBlocked` set count as blocked.
 * For example, 5 logs with 2 blocked give 5 and 2.
 */
internal fun WeekWebReportResponse.toDaySummeryReport(): DayReportSummery =
    DayReportSummery(
        date = date,
        totalSearches = logs.size,
        blockedSearches = logs.count { it.info.wasBlocked },
    )

internal fun WebReportResponse.toSearchReport(): WebReport = WebReport(
    date = date,
    time = TimeUtil.parseRelativeDate(date.toString(), time) ?: "",
    browserType = browserType,
    url = url,
    wasBlocked = wasBlocked,
    cta = getCta(this),
)

/**
 * Totals are sums over every day in the list. An empty list gives an empty `daysReport` and totals
 * of 0 and 0.
 */
internal fun List<DayReportSummery>.toLastWeekSearchReportSummery(): LastWeekWebReportSummery = LastWeekWebReportSummery(
    daysReport = this,
    totalSearches = this.sumOf { it.totalSearches },
    blockedSearches = this.sumOf { it.blockedSearches },
)

internal fun WebReportParam.toWebReportRequest(): WebReportRequest =
    WebReportRequest(start = start, end = end)

internal fun WebReportCountResponse.toWebReportCount(): WebReportCount =
    WebReportCount(
        type = WebReportType.getWebReportType(type),
        count = count,
    )

/**
 * `time` and `date` come from the caller, not the response, so the caller must supply them already
 * formatted.
 */
internal fun UrlWebActivityDetailResponse.toUrlWebActivityDetail(time: String, date: String): UrlWebActivityDetail =
    UrlWebActivityDetail(
        browserType = browserType,
        blocked = blocked,
        date = date,
        time = time,
        url = url,
    )

/**
 * Like the URL detail mapper, this takes `time` and `date` from the caller and copies the searched
 * `word` from the response.
 */
internal fun SearchWebActivityDetailResponse.toSearchWebActivityDetail(time: String, date: String): SearchWebActivityDetail =
    SearchWebActivityDetail(
        browserType = browserType,
        blocked = blocked,
        date = date,
        time = time,
        word = word,
    )
