/*
 * Request body carrying a mobile number, serialized by Gson under the JSON key "number".
 */
package de.landavel.safes.amt.data.remote.model.call

import com.google.gson.annotations.SerializedName

data class CallLogRequest(
    @SerializedName("number") val mobile: String
)
