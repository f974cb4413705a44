/*
 * Holds four Boolean chat flags as an immutable data class value, compared by content.
 */
package de.landavel.safes.access.domain.model

data class MessagingAccess(
    val startPrivateChat: Boolean,
    val startGroupChat: Boolean,
    val getFamilyChat: Boolean,
    val getSchoolChat: Boolean
) {
    companion object {
        /**
         * Shared default grants all four flags; use copy to derive a variant with some turned off.
         */
        val default = MessagingAccess(
            startPrivateChat = true,
            startGroupChat = true,
            getFamilyChat = true,
            getSchoolChat = true
        )
    }
}
