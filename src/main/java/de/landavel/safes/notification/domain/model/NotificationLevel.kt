/*
 * Models notification severity as singleton objects, each carrying its string value.
 */
package de.landavel.safes.notification.domain.model

sealed class NotificationLevel(
    val value: String,
) {
    object Information : NotificationLevel("information")
    object Warning : NotificationLevel("warning")
    object Critical : NotificationLevel("critical")
    object Unknown : NotificationLevel("unknown")

    companion object {
        /**
         * Leaves out Unknown, so getLevels returns only the other three levels.
         */
        private val levels =
            listOf(
                Information,
                Warning,
                Critical,
            )

        /**
         * Matching is exact and case-sensitive, so "Warning" or an empty string yields Unknown.
         */
        fun getLevel(level: String) =
            when (level) {
                "information" -> Information
                "warning" -> Warning
                "critical" -> Critical
                else -> Unknown
            }

        fun getLevels() = levels
    }
}
