/*
 * One page of search entries with its paging data; totalPages may be absent.
 */
package de.landavel.safes.web.data.remote.model

data class SearchWebActivityReportResponse(
    val totalDocs: Int,
    val docs: List<SearchWebActivityDetailResponse>,
    val page: Int,
    val limit: Int,
    val offset: Int,
    val totalPages: Int?,
)
