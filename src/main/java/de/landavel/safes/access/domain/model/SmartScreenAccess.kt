/*
 * Same shape as SmartAppAccess but a distinct type; the default is true.
 */
package de.landavel.safes.access.domain.model

data class SmartScreenAccess(
    val canSetCustomDay: Boolean
) {
    companion object {
        val default = SmartScreenAccess(
            canSetCustomDay = true
        )
    }
}
