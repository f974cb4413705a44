/*
 * Describes one app's usage as name, package, float amount and optional icon.
 */
package de.landavel.safes.smart_screen.domain.model.smart_screen

data class UsagePerApp(
    val appName: String,
    val packageName: String,
    val usage: Float,
    val icon: String?
) {
    companion object {
        /**
         * Placeholder with blank strings, zero usage and no icon.
         */
        val emptyUsagePerApp = UsagePerApp("", "", 0f, null)
        /**
         * Four references to that one placeholder instance.
         */
        val emptyList = listOf(
            emptyUsagePerApp, emptyUsagePerApp, emptyUsagePerApp, emptyUsagePerApp
        )
    }
}
