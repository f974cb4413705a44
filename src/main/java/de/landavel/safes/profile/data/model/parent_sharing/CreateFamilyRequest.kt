/*
 * JSON body for creating a family, where Gson writes the name under "family_name".
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class CreateFamilyRequest(
    @SerializedName("family_name")
    val name: String
)
