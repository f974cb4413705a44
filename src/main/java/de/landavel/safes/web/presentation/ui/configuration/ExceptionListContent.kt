/*
 * Turns a list of web exceptions into lazy-list rows: invoking the object adds one ExceptionItem
 * per exception, in list order, then one bottom spacer item. Each row sends its own exception to
 * onExceptionLockChange with the new BlockState, or to onDeleteExceptionClick on delete, and every
 * row shows the same loading flag.
 */
package de.landavel.safes.web.presentation.ui.configuration

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.WebException
import de.landavel.safes.web.presentation.ui.configuration.component.ExceptionItem

internal class ExceptionListContent(
    private val exceptions: List<WebException>,
    private val exceptionBlockChangeLoading: Boolean,
    private val onExceptionLockChange: (WebException, BlockState) -> Unit,
    private val onDeleteExceptionClick: (WebException) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            itemsIndexed(
                items = exceptions
            ) { index, exception ->
                ExceptionItem(
                    item = exception,
                    isLastItem = index == exceptions.size - 1,
                    isFirstItem = index == 0,
                    onItemCheckChanged = { onExceptionLockChange(exception, it) },
                    onItemDeleteClicked = { onDeleteExceptionClick(exception) },
                    isLoading = exceptionBlockChangeLoading
                )
            }
            // The spacer is added even when the exception list is empty, so an empty list still
            // yields exactly one item.
            item(content = ComposableSingletonsWebFilterConfigurationScreenKt.exceptionListBottomSpacer)
        }
    }
}
