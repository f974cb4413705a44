/*
 * Shows the shared no-data content inside AppColor, which supplies its colors.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component

import androidx.compose.runtime.Composable

import de.landavel.safes.base.presentation.ui.component.AppColor

@Composable
fun NoData() {
    AppColor(noDataContent)
}
