/*
 * Binds a view model and an email into a no-argument function that calls generateForgetPassOtp
 * with that email on each invocation.
 */
package de.landavel.safes.integration.presentation.ui.welcome_back

private class GenerateForgotPasswordOtpAction(
    private val viewModel: WelcomeBackViewModel,
    private val email: String,
) : (() -> Unit) {
    override fun invoke() {
        this.viewModel.generateForgetPassOtp(this.email)
    }
}
