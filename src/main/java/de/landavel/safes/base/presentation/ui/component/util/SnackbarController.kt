package de.landavel.safes.base.presentation.ui.component.util

import de.landavel.safes.base.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SnackbarController(
    private val scope: CoroutineScope,
    val baseSnackbarHostState: BaseSnackbarHostState
) {

    /**
     * Holds only the most recently launched show coroutine, or null when none is tracked.
     */
    private var job: Job? = null

    /**
     * @param titleId UI string id resource for title
     * @param messageId  UI string id resource for message
     * @param type the type of the snackbar
     */
    fun show(
        type: SnackbarType,
        titleId: Int = getDefaultTitle(type),
        messageId: Int,
        duration: SnackbarDuration = SnackbarDuration.Short
    ) {
        // Cancels the coroutine of any earlier show call first, so only the newest snackbar
        // request stays active.
        dismissCurrent()
        job = scope.launch {
            baseSnackbarHostState.showSnackbar(titleId, messageId, type, duration)
        }
    }

    /**
     * @param titleId UI string id resource for title
     * @param message  UI string for message
     * @param type the type of the snackbar
     */
    fun show(
        type: SnackbarType,
        titleId: Int = getDefaultTitle(type),
        message: String,
        duration: SnackbarDuration = SnackbarDuration.Short
    ) {
        dismissCurrent()
        job = scope.launch {
            baseSnackbarHostState.showSnackbar(titleId, message, type, duration)
        }
    }

    /**
     * Does nothing when no job is held, so repeated calls are harmless.
     */
    fun dismissCurrent() {
        if (job == null) return
        job?.cancel()
        job = null
    }

    /**
     * The when is exhaustive over the sealed type, so a new SnackbarType needs its own title here.
     */
    private fun getDefaultTitle(type: SnackbarType): Int = when (type) {
        is SnackbarType.Success -> R.string.snackbar_title_success
        is SnackbarType.Error -> R.string.snackbar_title_error
        is SnackbarType.Info -> R.string.snackbar_title_info
        is SnackbarType.Warning -> R.string.snackbar_title_warning
    }
}
