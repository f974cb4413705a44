/*
 * Handles a usage-limit tap for the selection: on iOS only the not-available sheet opens;
 * otherwise the view model starts a collection limit before the callback runs.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import de.landavel.safes.child.domain.model.Platform

class UsageLimitSelectedHandler(
    private val viewModel: SmartAppViewModel,
    private val navigateToNotAvailableForIosSheet: () -> Unit,
    private val onUsageLimitSelectedClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.platform == Platform.Ios) {
            navigateToNotAvailableForIosSheet()
        } else {
            viewModel.onUsageLimitCollection()
            onUsageLimitSelectedClick()
        }
    }
}
