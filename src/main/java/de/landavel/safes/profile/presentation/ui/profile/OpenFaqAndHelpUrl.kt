package de.landavel.safes.profile.presentation.ui.profile

import androidx.compose.ui.platform.UriHandler

/**
 * Logs the FAQ click and opens the help page.
 */
internal class OpenFaqAndHelpUrl(
    private val viewModel: ProfileViewModel,
    private val urlHandler: UriHandler
) : () -> Unit {
    override fun invoke() {
        // Logged before opening, so the click is recorded even if opening throws.
        viewModel.onFAQClick()
        urlHandler.openUri("https://help.app.example/")
    }
}
