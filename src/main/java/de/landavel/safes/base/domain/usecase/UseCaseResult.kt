package de.landavel.safes.base.domain.usecase

import de.landavel.safes.base.domain.error.Error

/**
 * One run of a UseCase. A listener added after the run has started, or even finished, is first
 * told the state reached so far, so callers may chain listeners onto the returned object.
 */
class UseCaseResult<out T> internal constructor() {
    private var inProgress = true
    private var hasData = false
    private var data: @UnsafeVariance T? = null
    private var error: Error? = null
    private val progressListeners = mutableListOf<(Boolean) -> Unit>()
    private val successListeners = mutableListOf<(T) -> Unit>()
    private val errorListeners = mutableListOf<(Error) -> Unit>()

    infix fun onProgressChanged(block: (Boolean) -> Unit): UseCaseResult<T> {
        block(inProgress)
        progressListeners += block
        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun doOnSuccess(block: (T) -> Unit): UseCaseResult<T> {
        if (hasData) block(data as T)
        successListeners += block
        return this
    }

    fun doOnError(block: (Error) -> Unit): UseCaseResult<T> {
        error?.let(block)
        errorListeners += block
        return this
    }

    internal fun success(value: @UnsafeVariance T) {
        data = value
        hasData = true
        successListeners.toList().forEach { it(value) }
    }

    internal fun failure(value: Error) {
        error = value
        errorListeners.toList().forEach { it(value) }
    }

    internal fun finish() {
        inProgress = false
        progressListeners.toList().forEach { it(false) }
    }
}
