/*
 * Turns the exception list into LazyListScope content, with one row per exception, each drawn by
 * ExceptionItemContent.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.model.Exception

/**
 * Each row gets the whole list and its index rather than the element, and receives the row's
 * LazyItemScope as its first argument. The loading flag and both callbacks are shared by every
 * row.
 */
internal fun exceptionListContent(
    exceptions: List<Exception>,
    exceptionBlockChangeLoading: Boolean,
    onExceptionLockChange: (Exception, BlockState) -> Unit,
    onDeleteExceptionClick: (Exception) -> Unit,
): LazyListScope.() -> Unit = {

    itemsIndexed(exceptions) { index, _ ->
        ExceptionItemContent(
            items = exceptions,
            exceptions = exceptions,
            exceptionBlockChangeLoading = exceptionBlockChangeLoading,
            onExceptionLockChange = onExceptionLockChange,
            onDeleteExceptionClick = onDeleteExceptionClick,
        )(this, index)
    }
    item {
    }
}
