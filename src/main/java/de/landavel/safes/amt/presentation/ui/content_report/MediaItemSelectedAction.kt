/*
 * Callback that passes a tapped media item straight to the view model's mediaItemSelectedChanged,
 * with no navigation here.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData

internal class MediaItemSelectedAction(
	private val viewModel: ContentReportViewModel,
) : (MediaItemData) -> Unit {
	
	override fun invoke(item: MediaItemData) {
		viewModel.mediaItemSelectedChanged(item)
	}
}
