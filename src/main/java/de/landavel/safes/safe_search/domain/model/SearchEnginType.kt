/*
 * Closed set of the four search engines a report can name.
 */
package de.landavel.safes.safe_search.domain.model

sealed class SearchEnginType {
    object Google : SearchEnginType()
    object Bing : SearchEnginType()
    object Yahoo : SearchEnginType()
    object Ask : SearchEnginType()
}
