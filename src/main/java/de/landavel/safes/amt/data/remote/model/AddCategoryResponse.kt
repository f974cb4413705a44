/*
 * Gson keeps only the message string from the reply body.
 */
package de.landavel.safes.amt.data.remote.model

data class AddCategoryResponse(
    val message: String
)
