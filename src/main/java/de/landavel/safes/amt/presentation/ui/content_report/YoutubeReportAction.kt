/*
 * Zero-argument callback that asks the view model to load the YouTube report.
 */
package de.landavel.safes.amt.presentation.ui.content_report

internal class YoutubeReportAction(
	private val viewModel: ContentReportViewModel,
) : () -> Unit {
	
	override fun invoke() {
		viewModel.getYoutubeReport()
	}
}
