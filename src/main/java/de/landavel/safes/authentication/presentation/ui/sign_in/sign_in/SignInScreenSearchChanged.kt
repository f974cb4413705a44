/*
 * Sends each search text change straight to the view model's searchChanged.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in

internal class SignInScreenSearchChanged(private val viewModel: SignInViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        viewModel.searchChanged(p0)
    }
}
