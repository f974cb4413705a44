/*
 * A (String) -> Unit callback that passes each search query unchanged to the view model's
 * onSearchChanged.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

class SearchChangedReference(
    private val viewModel: SignUpViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.onSearchChanged(query)
    }
}
