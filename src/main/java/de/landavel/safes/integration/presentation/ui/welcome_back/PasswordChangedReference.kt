/*
 * Adapts the view model's passwordChanged into a one-argument function that forwards each new
 * password string unchanged.
 */
package de.landavel.safes.integration.presentation.ui.welcome_back

private class PasswordChangedReference(
    private val receiver: WelcomeBackViewModel,
) : ((String) -> Unit) {
    override fun invoke(password: String) {
        this.receiver.passwordChanged(password)
    }
}
