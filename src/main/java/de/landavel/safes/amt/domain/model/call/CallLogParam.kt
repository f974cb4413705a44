/*
 * Wraps one mobile number as a single-field parameter object.
 */
package de.landavel.safes.amt.domain.model.call

data class CallLogParam(val mobile: String)
