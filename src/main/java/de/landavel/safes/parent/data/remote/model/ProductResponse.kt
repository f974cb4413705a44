/*
 * Parses a product's id, active flag, display title and duration, with the duration kept as raw
 * text.
 */
package de.landavel.safes.parent.data.remote.model

import com.google.gson.annotations.SerializedName

data class ProductResponse(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("display_name")
    val title: String,
    val duration: String
)
