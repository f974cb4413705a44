/*
 * Two singleton cases, EveryDay and CustomDay, form a closed set that a when expression can check
 * exhaustively.
 */
package de.landavel.safes.smart_app.presentation.smart_app.smart_app_usage_limit.component

sealed class SmartAppUsageLimitType {
    object EveryDay : SmartAppUsageLimitType()
    object CustomDay : SmartAppUsageLimitType()
}
