/*
 * Domain result of a profile update, holding the server's message.
 */
package de.landavel.safes.parent.domain.model

data class UpdateParent(
    val message: String
)
