/*
 * Represents the two verification channels as singleton objects that each carry a fixed text name,
 * and turns such a name back into its object.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

sealed class VerificationType(val name: String) {

    object Email : VerificationType("email")

    object Phone : VerificationType("phone")

    companion object {

        // Unknown names fall back to phone verification
        fun getType(name: String): VerificationType = when (name) {

            // The match is exact and case-sensitive, so "Email" selects phone.
            Email.name -> Email

            Phone.name -> Phone

            else -> Phone
        }
    }
}
