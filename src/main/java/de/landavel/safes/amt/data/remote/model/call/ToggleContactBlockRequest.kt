/*
 * Name and number whose block state changes; name may be null.
 */
package de.landavel.safes.amt.data.remote.model.call

data class ToggleContactBlockRequest(val name: String?, val mobile: String)
