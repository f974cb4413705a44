package de.landavel.safes.web.presentation.ui.web_activity_report

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.web.domain.model.WebReport
import de.landavel.safes.web.presentation.ui.web_activity_report.component.ReportItem

/**
 * Row and footer content for the report list, kept as object-level values so every composition
 * reuses the same lambda instances. The row's Int argument is ignored.
 */
@Suppress("unused")
object ComposableSingletonsWebActivityScreenKt {
    // Row of the report list; rows without a report render nothing
    internal val `lambda-1`: @Composable LazyItemScope.(Int, WebReport?) -> Unit = { _, report ->
        if (report != null) ReportItem(report)
    }

    // Bottom spacer keeping the last row clear of the bottom bar
    internal val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.requiredHeight(AppConstants.mainBottomPadding))
    }
}
