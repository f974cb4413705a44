/*
 * Groups recent web activity entries with their total search and URL counts.
 */
package de.landavel.safes.web.domain.model

data class LatestWebActivity(val list: List<WebActivity>, val totalSearch: Int, val totalUrl: Int)
