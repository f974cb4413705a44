/*
 * Shows one snackbar at a time. Each showSnackbar call takes a mutex, publishes a
 * BaseSnackbarDataImpl through Compose state, then suspends until dismiss resumes it with
 * Dismissed. Later callers wait on the mutex until the current snackbar ends.
 */
package de.landavel.safes.base.presentation.ui.component.util

import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class BaseSnackbarHostState {

    private val mutex = Mutex()

    /**
     * Backed by mutableStateOf so that composables reading it recompose when a snackbar appears or
     * clears; null means nothing is shown.
     */
    var currentSnackbarData: BaseSnackbarData? by mutableStateOf(null)
        private set

    suspend fun showSnackbar(
        @StringRes titleId: Int,
        @StringRes messageId: Int,
        type: SnackbarType,
        duration: SnackbarDuration,
    ): SnackbarResult = mutex.withLock {
        try {
            // Wait for a snackbar completion
            suspendCancellableCoroutine { continuation ->
                currentSnackbarData = BaseSnackbarDataImpl(
                    titleId = titleId,
                    messageId = messageId,
                    type = type,
                    duration = duration,
                    continuation = continuation,
                )
            }
        } finally {
            // Runs after resumption and also when the caller is cancelled, so a cancelled
            // coroutine never leaves stale snackbar data in place.
            currentSnackbarData = null
        }
    }

    /**
     * Same flow with a literal message instead of a resource id; messageId keeps its default of 0.
     */
    suspend fun showSnackbar(
        @StringRes titleId: Int,
        message: String,
        type: SnackbarType,
        duration: SnackbarDuration,
    ): SnackbarResult = mutex.withLock {
        try {
            // Wait for a snackbar completion
            suspendCancellableCoroutine { continuation ->
                currentSnackbarData = BaseSnackbarDataImpl(
                    titleId = titleId,
                    message = message,
                    type = type,
                    duration = duration,
                    continuation = continuation,
                )
            }
        } finally {
            currentSnackbarData = null
        }
    }

    private class BaseSnackbarDataImpl(
        override val titleId: Int,
        override val messageId: Int = 0,
        override val type: SnackbarType,
        override val duration: SnackbarDuration,
        private val continuation: CancellableContinuation<SnackbarResult>,
        override val message: String? = null
    ) : BaseSnackbarData {
        override fun dismiss() {
            // Because of the isActive check, a second dismiss, or a dismiss after cancellation,
            // does nothing instead of resuming twice, which would throw.
            if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
        }
    }
}
