/*
 * Models notification categories as singleton objects, each carrying its string value. getType
 * turns a string into a category and falls back to Unknown for anything it does not recognise.
 * getTypes lists the six known categories without Unknown.
 */
package de.landavel.safes.notification.domain.model

sealed class NotificationType(
    val value: String,
) {
    object Fences : NotificationType("fences_notification")
    object ScreenTime : NotificationType("screen_time")
    object BlockKeyword : NotificationType("block_keyword")
    object BlockWebsite : NotificationType("block_website")
    object ApplicationStatus : NotificationType("application_status")
    object BatteryStatus : NotificationType("battery_status")
    object Unknown : NotificationType("unknown")

    companion object {
        /**
         * The order here is the order getTypes returns, from Fences first to BatteryStatus last.
         */
        private val types =
            listOf(
                Fences,
                ScreenTime,
                BlockKeyword,
                BlockWebsite,
                ApplicationStatus,
                BatteryStatus,
            )

        /**
         * Only exact matches count, so "Screen_Time" or "screen-time" both become Unknown, whose
         * value is "unknown".
         */
        fun getType(type: String) =
            when (type) {
                "fences_notification" -> Fences
                "screen_time" -> ScreenTime
                "block_keyword" -> BlockKeyword
                "block_website" -> BlockWebsite
                "application_status" -> ApplicationStatus
                "battery_status" -> BatteryStatus
                else -> Unknown
            }

        fun getTypes() = types
    }
}
