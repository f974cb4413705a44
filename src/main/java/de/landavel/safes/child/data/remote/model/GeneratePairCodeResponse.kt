/*
 * Carries the pairing code, which Gson reads from the pair_code JSON key.
 */
package de.landavel.safes.child.data.remote.model

import com.google.gson.annotations.SerializedName

data class GeneratePairCodeResponse(
    @SerializedName("pair_code")
    val pairCode: String
)
