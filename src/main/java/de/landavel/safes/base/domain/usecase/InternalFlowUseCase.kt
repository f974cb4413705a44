/*
 * Base for internal Flow use cases whose failures are only logged, after which the returned flow
 * completes quietly in the collector's context.
 */
package de.landavel.safes.base.domain.usecase

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

abstract class InternalFlowUseCase<in Param, out Type> {

    abstract fun execute(param: Param): Flow<Type>

    operator fun invoke(param: Param): Flow<Type> =
        execute(param)
            .catch {
                Log.e("SafesKidDebug", "message -> ${it.message}")
            }
}
