/*
 * Renders one exception row of a lazy list from its index. It binds the row's lock-state change
 * and delete actions to the exception at that index. The LazyItemScope argument is accepted but
 * not used.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.landavel.safes.amt.domain.model.BlockState
import de.landavel.safes.amt.domain.model.Exception
import de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.component.ExceptionListItem

internal class ExceptionItemContent(
    private val items: List<Exception>,
    private val exceptions: List<Exception>,
    private val exceptionBlockChangeLoading: Boolean,
    private val onExceptionLockChange: (Exception, BlockState) -> Unit,
    private val onDeleteExceptionClick: (Exception) -> Unit,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // items[index] throws for an index outside items, so the caller's item count must not
        // exceed items.size.
        val item = items[index]

        ExceptionListItem(
            item,
            index == exceptions.size - 1,
            index == 0,
            { onExceptionLockChange(item, it) },
            { onDeleteExceptionClick(item) },
            exceptionBlockChangeLoading
        )
    }
}
