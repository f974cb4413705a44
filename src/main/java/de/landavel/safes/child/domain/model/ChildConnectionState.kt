/*
 * Maps a connection status string to one of three states, each of which keeps its string in value.
 */
package de.landavel.safes.child.domain.model

sealed class ChildConnectionState(val value: String) {
    object Unknown : ChildConnectionState("unknown")
    object Online : ChildConnectionState("online")
    object Offline : ChildConnectionState("offline")

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, such as "Online", becomes
         * Unknown.
         */
        fun getOnlineStatus(value: String) = when (value) {
            "online" -> Online
            "offline" -> Offline
            else -> Unknown
        }
    }
}
