/*
 * A sealed set of four page states, so a `when` over them can be exhaustive.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report

sealed class PageType {
    object MainPage : PageType()
    object FilterPage : PageType()
    object FilteredPage : PageType()
    object FilteredFilterPage : PageType()
}
