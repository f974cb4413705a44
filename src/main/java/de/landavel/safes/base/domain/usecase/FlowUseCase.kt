/*
 * Base for use cases that expose a Flow and map any failure to an Error through the injected
 * ErrorHandler. Callers use invoke, which reports errors to the per-call onError and to one shared
 * message listener kept until unsubscribe.
 */
package de.landavel.safes.base.domain.usecase

import de.landavel.safes.base.domain.error.Error
import de.landavel.safes.base.domain.error.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

abstract class FlowUseCase<in Param, out Type>(
    private val errorHandler: ErrorHandler,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) {
    private var onErrorMessage: ((String) -> Unit)? = null

    abstract fun execute(param: Param): Flow<Type>

    operator fun invoke(param: Param, onError: ((Error) -> Unit)? = null): Flow<Type> =
        execute(param)
            .catch {
                val error = errorHandler.getError(Exception(it))
                onError?.invoke(error)
                onErrorMessage?.invoke(error.errorMessage)
            }
            .flowOn(coroutineContext)

    fun onErrorMessage(block: (String) -> Unit) {
        onErrorMessage = block
    }

    fun unsubscribe() {
        this.onErrorMessage = null
    }
}
