/*
 * One child of a family as parsed by Gson, with the JSON "_id" filling childId.
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class FamilyChildrenResponse(
    @SerializedName("_id") val childId: String,
    val name: String
)
