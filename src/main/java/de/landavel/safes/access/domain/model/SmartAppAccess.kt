/*
 * Wraps one Boolean flag; the companion default sets it true.
 */
package de.landavel.safes.access.domain.model

data class SmartAppAccess(
    val canSetCustomDay: Boolean
) {
    companion object {
        val default = SmartAppAccess(
            canSetCustomDay = true
        )
    }
}
