/*
 * Four singleton page cases in a sealed hierarchy, so when-expressions over them are exhaustive.
 */
package de.landavel.safes.web.presentation.ui.web_activity_report

sealed class PageType {
    object MainPage : PageType()
    object FilterPage : PageType()
    object FilteredPage : PageType()
    object FilteredFilterPage : PageType()
}
