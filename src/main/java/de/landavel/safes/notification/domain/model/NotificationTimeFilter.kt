/*
 * Defines six time-range filters and maps each to a position from 0 to 5, and back again.
 */
package de.landavel.safes.notification.domain.model

sealed class NotificationTimeFilter {
    object Unread : NotificationTimeFilter()
    object All : NotificationTimeFilter()
    object Today : NotificationTimeFilter()
    object LastWeek : NotificationTimeFilter()
    object LastTenDays : NotificationTimeFilter()
    object LastMonth : NotificationTimeFilter()

    companion object {
        /**
         * Any number outside 0 to 5, such as -1 or 6, gives null instead of a filter.
         */
        fun getFilter(order: Int) =
            when (order) {
                0 -> Unread
                1 -> All
                2 -> Today
                3 -> LastWeek
                4 -> LastTenDays
                5 -> LastMonth
                else -> null
            }

        /**
         * Does the reverse of getFilter: for example, LastWeek gives 3 and getFilter(3) gives
         * LastWeek, while a null input yields null.
         */
        fun getOrder(filter: NotificationTimeFilter?) =
            when (filter) {
                Unread -> 0
                All -> 1
                Today -> 2
                LastWeek -> 3
                LastTenDays -> 4
                LastMonth -> 5
                else -> null
            }
    }
}
