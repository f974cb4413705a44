package de.landavel.safes.base.domain.usecase

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

abstract class InternalSuspendUseCase<in Param, out Type> {

    abstract suspend fun execute(param: Param): Type

    /**
     * Any Throwable other than cancellation is logged and returned as null, so null can mean failure.
     */
    suspend operator fun invoke(param: Param): Type? =
        try {
            execute(param)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Log.e("SafesKidDebug", "message -> ${e.message}")
            null
        }
}
