/*
 * Request body that sends the new password under the JSON key new_password.
 */
package de.landavel.safes.authentication.data.remote.model.reset_password.new_password

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("new_password")
    val newPassword: String
)
