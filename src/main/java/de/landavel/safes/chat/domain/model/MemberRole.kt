/*
 * Roles are singletons, each holding a lowercase string that getType parses back.
 */
package de.landavel.safes.chat.domain.model

sealed class MemberRole(val value: String) {
    object Child : MemberRole("child")
    object Parent : MemberRole("parent")

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Parent" or any unknown string falls back to
         * Child.
         */
        fun getType(value: String) = when (value) {
            Child.value -> Child
            Parent.value -> Parent
            else -> Child
        }
    }

}
