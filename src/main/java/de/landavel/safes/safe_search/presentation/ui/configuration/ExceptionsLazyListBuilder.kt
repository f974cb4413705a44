package de.landavel.safes.safe_search.presentation.ui.configuration

import androidx.compose.foundation.lazy.LazyListScope
import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.domain.model.Exception
import de.landavel.safes.safe_search.presentation.ui.configuration.component.ExceptionItem

/**
 * Builds the lazy list content for the Exceptions tab.
 *
 * @param exceptions The list of domain exceptions to display.
 * @param exceptionBlockChangeLoading Whether an exception lock state is currently being changed.
 * @param onExceptionLockChange Callback when an exception's lock state changes.
 * @param onDeleteExceptionClick Callback when a delete button is clicked.
 */
internal class ExceptionsLazyListBuilder(
    private val exceptions: List<Exception>,
    private val exceptionBlockChangeLoading: Boolean,
    private val onExceptionLockChange: (Exception, BlockState) -> Unit,
    private val onDeleteExceptionClick: (Exception) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // With a null key, rows are keyed by position, so deleting an exception moves remembered
        // row state onto the rows that follow.
        scope.items(
            count = exceptions.size,
            key = null,
            contentType = { null },
        ) { index ->
            val exception = exceptions[index]
            // A single exception is both first and last. The callbacks capture this row's
            // exception, so a delete or lock change refers to the item shown. The one loading flag
            // applies to all rows.
            ExceptionItem(
                item = exception,
                isLastItem = index == exceptions.lastIndex,
                isFirstItem = index == 0,
                onItemCheckChanged = { onExceptionLockChange(exception, it) },
                onItemDeleteClicked = { onDeleteExceptionClick(exception) },
                isLoading = exceptionBlockChangeLoading,
            )
        }

        // Added even when exceptions is empty.
        scope.item(content = ComposableSingletonsSafeSearchConfigurationScreenKt.exceptionsBottomSpacer)
    }
}
