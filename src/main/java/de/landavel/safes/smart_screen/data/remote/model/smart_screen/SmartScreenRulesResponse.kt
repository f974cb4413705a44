/*
 * Gson model of a response whose "smart_screens" key holds a list of SmartScreenResponse rules.
 */
package de.landavel.safes.smart_screen.data.remote.model.smart_screen

import com.google.gson.annotations.SerializedName

data class SmartScreenRulesResponse(
    @SerializedName("smart_screens")
    val smartScreens: List<SmartScreenResponse>
)
