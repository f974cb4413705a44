package de.landavel.safes.base.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.landavel.safes.base.domain.error.Error
import de.landavel.safes.base.domain.event.Event
import de.landavel.safes.base.domain.usecase.UseCase
import de.landavel.safes.base.domain.usecase.UseCaseResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    private var runningCount = 0

    /**
     * True while at least one call passed to onProgress runs. Holds no value before the first one.
     */
    private val _progress = MutableLiveData<Boolean>()
    val progress: LiveData<Boolean> = _progress

    private val _message = MutableLiveData<Event<String>>()
    val message: LiveData<Event<String>> = _message

    private val _messageStringId = MutableLiveData<Event<Int>>()
    val messageStringId: LiveData<Event<Int>> = _messageStringId

    /**
     * Loads the screen's data; screens call it when they are shown.
     */
    open suspend fun fetchData() {}

    protected fun setMessage(message: String) {
        _message.value = Event(message)
    }

    protected fun setMessageStringId(messageStringId: Int) {
        _messageStringId.value = Event(messageStringId)
    }

    /**
     * Runs the use case in viewModelScope, so it is cancelled with this view model.
     */
    fun <P, T> invoke(
        interactor: UseCase<P, T>,
        params: P,
        onError: ((Error) -> Unit)? = null,
        onSuccess: (T) -> Unit = {}
    ): UseCaseResult<T> = interactor(params, onError, viewModelScope.coroutineContext, onSuccess)

    /**
     * The error message of the call is shown through message; block also gets the error.
     */
    fun <T> UseCaseResult<T>.onError(block: ((Error) -> Unit)? = null): UseCaseResult<T> =
        doOnError {
            setMessage(it.errorMessage)
            block?.invoke(it)
        }

    fun <T> onError(result: UseCaseResult<T>): UseCaseResult<T> = result.onError()

    /**
     * The call counts towards progress until it ends.
     */
    fun <T> UseCaseResult<T>.onProgress(): UseCaseResult<T> {
        var running = false
        return onProgressChanged {
            if (it != running) {
                running = it
                runningCount += if (it) 1 else -1
                _progress.value = runningCount > 0
            }
        }
    }

    @JvmName("onProgressOf")
    fun <T> onProgress(result: UseCaseResult<T>): UseCaseResult<T> = result.onProgress()

    /**
     * The result of a successful call; withProgress and withError also pass the call to
     * onProgress and onError, and block gets the error.
     */
    fun <T> UseCaseResult<T>.toLiveData(
        withProgress: Boolean = false,
        withError: Boolean = false,
        block: ((Error) -> Unit)? = null
    ): LiveData<T> {
        val liveData = MutableLiveData<T>()
        if (withProgress) onProgress()
        if (withError) onError()
        block?.let { doOnError(it) }
        doOnSuccess { liveData.value = it }
        return liveData
    }

    fun <T> toLiveData(
        result: UseCaseResult<T>,
        withProgress: Boolean = false,
        withError: Boolean = false
    ): LiveData<T> = result.toLiveData(withProgress, withError)

    /**
     * Collects the flow in viewModelScope.
     */
    fun <T> Flow<T>.toLiveData(): LiveData<T> {
        val liveData = MutableLiveData<T>()
        viewModelScope.launch { collect { liveData.value = it } }
        return liveData
    }

    @JvmName("toLiveDataOf")
    fun <T> toLiveData(flow: Flow<T>): LiveData<T> = flow.toLiveData()
}
