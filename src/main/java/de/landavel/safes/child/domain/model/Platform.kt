/*
 * Platform kinds as fixed objects, converted to and from lowercase names.
 */
package de.landavel.safes.child.domain.model

sealed class Platform(val name: String) {
    object Android : Platform("android")
    object Windows : Platform("windows")
    object Ios : Platform("ios")
    object Unknown : Platform("unknown")

    companion object {
        /**
         * Null or unmatched text yields Unknown, so "ios" gives Ios but "iOS" gives Unknown.
         */
        fun getType(name: String?) =
            when (name) {
                "android" -> Android
                "windows" -> Windows
                "ios" -> Ios
                else -> Unknown
            }

        /**
         * Exhaustive over the sealed subclasses, so a new platform needs a branch here.
         */
        fun name(type: Platform): String =
            when (type) {
                Android -> "android"
                Ios -> "ios"
                Unknown -> "unknown"
                Windows -> "windows"
            }
    }
}
