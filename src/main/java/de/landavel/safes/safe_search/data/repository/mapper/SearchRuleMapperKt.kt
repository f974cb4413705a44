/*
 * Converts between the safe search API's network models and the domain models, in both directions.
 * Response types become domain objects such as categories, exceptions, rules and search reports,
 * with a rule's blocked flag turned into a BlockState. Parameter objects become request bodies. A
 * search report also gets a search engine resolved from its name and a call-to-action link built
 * from its URL and search text. Per-day log lists are reduced to counts, and a list of day
 * summaries is summed into a weekly total.
 */
@file:JvmName("SearchRuleMapperKt")

package de.landavel.safes.safe_search.data.repository.mapper

import de.landavel.safes.base.util.TimeUtil
import de.landavel.safes.safe_search.data.remote.model.AddSearchExceptionRequest
import de.landavel.safes.safe_search.data.remote.model.CategoryResponse
import de.landavel.safes.safe_search.data.remote.model.DeleteSearchExceptionRequest
import de.landavel.safes.safe_search.data.remote.model.SearchExceptionResponse
import de.landavel.safes.safe_search.data.remote.model.SearchReportRequest
import de.landavel.safes.safe_search.data.remote.model.SearchReportResponse
import de.landavel.safes.safe_search.data.remote.model.SearchRuleResponse
import de.landavel.safes.safe_search.data.remote.model.UpdateCategoryRuleRequest
import de.landavel.safes.safe_search.data.remote.model.UpdateSearchExceptionRequest
import de.landavel.safes.safe_search.data.remote.model.WeekSearchReportResponse
import de.landavel.safes.safe_search.domain.model.AddExceptionParam
import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.domain.model.Category
import de.landavel.safes.safe_search.domain.model.DayReportSummery
import de.landavel.safes.safe_search.domain.model.DeleteExceptionParam
import de.landavel.safes.safe_search.domain.model.LastWeekSearchReportSummery
import de.landavel.safes.safe_search.domain.model.SearchEnginType
import de.landavel.safes.safe_search.domain.model.SearchReport
import de.landavel.safes.safe_search.domain.model.SearchReportParam
import de.landavel.safes.safe_search.domain.model.SearchRule
import de.landavel.safes.safe_search.domain.model.ToggleCategoryBlockStateParam
import de.landavel.safes.safe_search.domain.model.ToggleExceptionBlockStateParam
import de.landavel.safes.safe_search.domain.model.Exception

/**
 * Reads the blocked flag from the nested rule: true gives Blocked and false gives Allowed.
 */
fun CategoryResponse.toCategory(): Category {
    return Category(
        name = this.name,
        blockState = if (this.rule.blocked) BlockState.Blocked else BlockState.Allowed
    )
}

fun ToggleCategoryBlockStateParam.toUpdateCategoryRuleRequest(): UpdateCategoryRuleRequest {
    return UpdateCategoryRuleRequest(
        category = this.category,
        blocked = this.blocked
    )
}

fun SearchExceptionResponse.toSearchException(): Exception {
    return Exception(
        word = this.word,
        blockState = if (this.rule.blocked) BlockState.Blocked else BlockState.Allowed
    )
}

/**
 * Null exception or category lists in the response become empty lists, so the rule always holds
 * two non-null lists.
 */
fun SearchRuleResponse.toSearchRule(): SearchRule {
    return SearchRule(
        exceptions = (this.exceptions ?: emptyList()).map { it.toSearchException() },
        categories = (this.categories ?: emptyList()).map { it.toCategory() })
}

fun AddExceptionParam.toSearchExceptionRequest() = AddSearchExceptionRequest(
    word = this.word,
    isBlocked = this.isBlocked
)


fun DeleteExceptionParam.toDeleteSearchExceptionRequest() = DeleteSearchExceptionRequest(
    word = this.word
)

/**
 * The request carries the opposite of the given state: Allowed sends isBlocked = true and Blocked
 * sends false.
 */
fun ToggleExceptionBlockStateParam.toUpdateExceptionRequest(): UpdateSearchExceptionRequest {
    return UpdateSearchExceptionRequest(
        word = this.word,
        isBlocked = when (this.blockState) {
            BlockState.Allowed -> true
            BlockState.Blocked -> false
        }
    )
}

/**
 * Matching ignores case, so "Bing" and "BING" both give Bing; any name not listed here falls back
 * to Google.
 */
fun getSearchEnginType(searchEngineType: String) = when (searchEngineType.lowercase()) {
    "google" -> SearchEnginType.Google
    "yahoo" -> SearchEnginType.Yahoo
    "bing" -> SearchEnginType.Bing
    "ask" -> SearchEnginType.Ask
    else -> SearchEnginType.Google
}

fun getCta(response: SearchReportResponse): String {
    // if the url doesnt have the http scheme we prepend one to it
    val domain = if (!response.url.startsWith("http")) {
        "https://${response.url}"
    } else {
        response.url
    }

    // Ask uses the /web path instead of /search.
    return if (getSearchEnginType(response.searchEngineType) == SearchEnginType.Ask) {
        domain + "/web?q=" + response.searchContent.replace(" ", "%20")
    } else {
        domain + "/search?q=" + response.searchContent.replace(" ", "%20")
    }
}

/**
 * Every log counts toward the total, but only logs whose info has hadBlockedWord set count as
 * blocked, so 5 logs with 2 flagged give 5 and 2.
 */
fun WeekSearchReportResponse.toDaySummeryReport(): DayReportSummery {
    return DayReportSummery(
        date = this.date,
        totalSearches = this.logs.size,
        blockedSearches = this.logs.filter { it.info.hadBlockedWord }.size
    )
}

fun SearchReportResponse.toSearchReport(): SearchReport {
    return SearchReport(
        date = this.date,
        time = TimeUtil.parseRelativeDate(this.date.toString(), this.time) ?: "",
        searchContent = this.searchContent,
        browserType = this.browserType,
        blockedWord = this.blockedWord,
        url = this.url,
        searchEnginType = getSearchEnginType(this.searchEngineType),
        hadBlockedWord = this.hadBlockedWord,
        cta = getCta(this),
    )
}

/**
 * Keeps the day list and sums both counts across it; an empty list gives zero and zero.
 */
fun List<DayReportSummery>.toLastWeekSearchReportSummery(): LastWeekSearchReportSummery {
    return LastWeekSearchReportSummery(
        daysReport = this,
        totalSearches = this.sumOf { it.totalSearches },
        blockedSearches = this.sumOf { it.blockedSearches })
}

fun SearchReportParam.toSearchReportRequest() = SearchReportRequest(
    start = this.start,
    end = this.end
)
