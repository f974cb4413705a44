/*
 * Closed set of four page kinds, each a single object instance.
 */
package de.landavel.safes.amt.domain

sealed class PageType {
    object MainPage : PageType()
    object FilteredPage : PageType()
    object FilterPage : PageType()
    object FilteredFilterPage : PageType()
}
