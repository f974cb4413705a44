package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.verification_check

import androidx.compose.ui.text.AnnotatedString

class AccountEditClickHandler(
    private val annotatedAccount: AnnotatedString,
    private val account: String,
    private val onEditAccountClicked: () -> Unit,
) : (Int) -> Unit {
    /**
     * The click offset is named length but is compared as a character position. If account is
     * absent, indexOf gives -1, so any offset up to the text length passes.
     */
    override fun invoke(length: Int) {
        // Only clicks from the start of the account text onward trigger editing
        val index = annotatedAccount.indexOf(account)
        if (length <= annotatedAccount.length && index <= length) {
            onEditAccountClicked()
        }
    }
}
