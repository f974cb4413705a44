/*
 * Holds two reusable composable lambdas for a lazy list: one draws a report row and the other a
 * bottom spacer.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.safe_search.domain.model.SearchReport
import de.landavel.safes.safe_search.presentation.ui.search_activity_report.component.ReportItem

@Suppress("ktlint:standard:function-naming")

// Composable lambdas shared by the search activity report screen
internal object ComposableSingletonsSafeSearchActivityReportScreenKt {
    /**
     * A null report emits nothing, so its slot adds no visible row.
     */
    internal var lambda_1: @Composable() (LazyItemScope.(index: Int, report: SearchReport?) -> Unit) = { index, report ->
        if (report != null) {
            ReportItem(report)
        }
    }

    /**
     * requiredHeight holds the spacer at AppConstants.mainBottomPadding even when parent
     * constraints are smaller, which keeps the end of the list clear.
     */
    internal var lambda_2: @Composable() (LazyItemScope.() -> Unit) = {
        Spacer(
            Modifier.requiredHeight(AppConstants.mainBottomPadding),
        )
    }
}
