/*
 * Maps stored category strings to one of two singleton categories.
 */
package de.landavel.safes.chat.domain.model

sealed class ChannelCategory(val value: String) {
    object Family : ChannelCategory("family")
    object School : ChannelCategory("school")

    companion object {
        /**
         * Any value except "school" yields Family, so unknown strings never fail.
         */
        fun getType(value: String): ChannelCategory = when (value) {
            School.value -> School
            Family.value -> Family
            else -> Family
        }
    }
}
