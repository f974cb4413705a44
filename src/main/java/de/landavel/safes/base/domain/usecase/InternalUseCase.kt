/*
 * Runs a synchronous use case, logging any Throwable and returning null, so null can mean failure.
 */
package de.landavel.safes.base.domain.usecase

import android.util.Log

abstract class InternalUseCase<in Param, out Type> {

    abstract fun execute(param: Param): Type

    operator fun invoke(param: Param): Type? =
        try {
            execute(param)
        } catch (e: Throwable) {
            Log.e("SafesKidDebug", "message -> ${e.message}")
            null
        }
}
