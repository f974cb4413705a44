/*
 * Keeps a composable lambda as a singleton instance so the call log list can reuse one
 * item-content block rather than creating a new lambda on each composition.
 */
package de.landavel.safes.amt.presentation.ui.content_report.call_log

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import de.landavel.safes.amt.domain.model.call.CallReport
import de.landavel.safes.amt.presentation.ui.content_report.call_log.component.CallLogItem

object ComposableSingletons {

    object CallLogSheetLambdas {
        // Item content of the call log list; renders only non-null reports
        internal var lambda1 = composableLambdaInstance(
            key = -1936008667,
            tracked = false,
            block = @Composable { scope: LazyItemScope, index: Int, item: CallReport? ->
                if (item != null) {
                    // Only the item decides what is drawn; scope and index do not change the
                    // output.
                    CallLogItem(item)
                }
            }
        )
    }
}
