/*
 * Holds the hasChild and hasDevice flags together as one value.
 */
package de.landavel.safes.child.domain.model

data class ChildPresence(
    val hasChild: Boolean,
    val hasDevice: Boolean,
) {
    companion object {
        /**
         * Both flags start out false.
         */
        val Default = ChildPresence(
            hasChild = false,
            hasDevice = false,
        )
    }
}
