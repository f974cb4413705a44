/*
 * A (String) -> Unit callback that passes each typed email string unchanged to the view model's
 * emailChanged.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

class EmailChangedReference(
    private val viewModel: SignUpViewModel
) : (String) -> Unit {
    override fun invoke(email: String) {
        viewModel.emailChanged(email)
    }
}
