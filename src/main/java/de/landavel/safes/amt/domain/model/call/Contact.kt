/*
 * Holds a contact's name, mobile number and group, none of them nullable.
 */
package de.landavel.safes.amt.domain.model.call

data class Contact(
    val name: String,
    val mobile: String,
    val group: String
)
