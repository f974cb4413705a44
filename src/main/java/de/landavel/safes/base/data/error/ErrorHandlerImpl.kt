package de.landavel.safes.base.data.error

import android.content.Context
import de.landavel.safes.R
import de.landavel.safes.base.data.network.HttpException
import de.landavel.safes.base.domain.error.Error
import de.landavel.safes.base.domain.error.ErrorHandler
import java.io.IOException

/**
 * A response error keeps its HTTP status and the server's message; 5xx become ServerError. A
 * failed connection becomes NoInternet, anything else Unknown.
 */
class ErrorHandlerImpl(private val context: Context) : ErrorHandler {

    override fun getError(exception: Exception): Error {
        // Use cases wrap the thrown exception, so the cause is the real failure.
        return when (val cause = exception.cause ?: exception) {
            is HttpException -> when {
                cause.code >= 500 -> Error(ServerError, context.getString(R.string.server_error_message))
                !cause.message.isNullOrEmpty() -> Error(cause.code, cause.message.orEmpty())
                cause.code == 401 -> Error(cause.code, context.getString(R.string.not_authenticated_error_message))
                cause.code == 403 -> Error(cause.code, context.getString(R.string.permission_denied_error_message))
                cause.code == 404 -> Error(cause.code, context.getString(R.string.not_found_error_message))
                else -> Error(cause.code, context.getString(R.string.network_error_message))
            }
            is IOException -> Error(NoInternet, context.getString(R.string.no_internet_error_message))
            else -> Error(Unknown, context.getString(R.string.unknown_error_message))
        }
    }

    private companion object {
        const val Unknown = 700
        const val NoInternet = 701
        const val ServerError = 702
    }
}
