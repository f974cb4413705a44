package de.landavel.safes.base.domain.usecase

import de.landavel.safes.base.domain.error.Error
import de.landavel.safes.base.domain.error.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class UseCase<in Param, out Type>(
    private val errorHandler: ErrorHandler
) {
    abstract suspend fun execute(param: Param): Type

    /**
     * Starts execute in coroutineScope and runs it on the IO dispatcher. The callbacks and the
     * listeners of the returned result run back on coroutineScope: onSuccess with the value, or
     * onError with the mapped error. Nothing is rethrown.
     */
    operator fun invoke(
        param: Param,
        onError: ((Error) -> Unit)? = null,
        coroutineScope: CoroutineContext = Dispatchers.Main,
        onSuccess: (Type) -> Unit = {}
    ): UseCaseResult<Type> {
        val result = UseCaseResult<Type>()
        CoroutineScope(coroutineScope).launch {
            try {
                val value = withContext(Dispatchers.IO) { execute(param) }
                onSuccess(value)
                result.success(value)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val error = errorHandler.getError(Exception(e))
                onError?.invoke(error)
                result.failure(error)
            } finally {
                result.finish()
            }
        }
        return result
    }
}
