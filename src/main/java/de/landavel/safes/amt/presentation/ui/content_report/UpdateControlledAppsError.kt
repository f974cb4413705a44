/*
 * Copies the view model's getControlledAppsError flag into the given Compose state, so anything
 * reading hasError sees the current value.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import androidx.compose.runtime.MutableState

internal suspend fun updateControlledAppsError(
	viewModel: ContentReportViewModel,
	hasError: MutableState<Boolean>,
) {
	hasError.value = viewModel.getControlledAppsError
}
