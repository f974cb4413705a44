package de.landavel.safes.amt.data.remote.model.call

/**
 * One payload for both lists: contacts and the blocked numbers.
 */
data class ContactsResponse(
    val contacts: List<ContactResponse>,
    val blocked: List<BlockedContactResponse>
)
