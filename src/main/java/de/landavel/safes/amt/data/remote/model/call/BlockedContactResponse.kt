/*
 * One blocked number; name may be null, mobile may not.
 */
package de.landavel.safes.amt.data.remote.model.call

data class BlockedContactResponse(val name: String?, val mobile: String)
