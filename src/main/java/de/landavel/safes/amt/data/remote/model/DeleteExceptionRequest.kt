/*
 * Single-field payload naming the exception word that a delete request targets.
 */
package de.landavel.safes.amt.data.remote.model

data class DeleteExceptionRequest(val word: String)
