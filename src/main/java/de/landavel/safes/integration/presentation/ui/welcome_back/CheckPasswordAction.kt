/*
 * Binds a view model and an email into a no-argument function that calls checkPassword with that
 * email.
 */
package de.landavel.safes.integration.presentation.ui.welcome_back

private class CheckPasswordAction(
    private val viewModel: WelcomeBackViewModel,
    private val email: String,
) : (() -> Unit) {
    override fun invoke() {
        this.viewModel.checkPassword(this.email)
    }
}
