/*
 * Carries one page of URL visit records plus its paging counts, and totalPages may be null.
 */
package de.landavel.safes.web.data.remote.model

data class UrlWebActivityReportResponse(
    val totalDocs: Int,
    val docs: List<UrlWebActivityDetailResponse>,
    val page: Int,
    val limit: Int,
    val offset: Int,
    val totalPages: Int?
)
