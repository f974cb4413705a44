package de.landavel.safes.base.domain.error

/**
 * Turns a failure of a use case into an Error the screens can show.
 */
interface ErrorHandler {
    fun getError(exception: Exception): Error
}
