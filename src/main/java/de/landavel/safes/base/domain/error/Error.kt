package de.landavel.safes.base.domain.error

/**
 * code is the HTTP status of a failed call, or one of the ErrorHandler codes (701 no internet,
 * 702 server error, 700 unknown).
 */
data class Error(
    val code: Int,
    val errorMessage: String
)
