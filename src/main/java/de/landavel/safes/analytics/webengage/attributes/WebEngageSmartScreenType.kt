/*
 * Smart screen kinds, daily or custom, as singletons with fixed names.
 */
package de.landavel.safes.analytics.webengage.attributes

sealed class WebEngageSmartScreenType(val name: String) {
    object Daily : WebEngageSmartScreenType("daily")
    object Custom : WebEngageSmartScreenType("custom")
}
