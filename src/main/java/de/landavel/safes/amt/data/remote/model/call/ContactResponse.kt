/*
 * One contact; both name and mobile are declared non-null.
 */
package de.landavel.safes.amt.data.remote.model.call

data class ContactResponse(val name: String, val mobile: String)
