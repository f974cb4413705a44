/*
 * Gson-mapped model of an app entry with its name, icon and installed flag, plus a lookup from an
 * app name to a MediaType.
 */
package de.landavel.safes.amt.data.remote.model

import com.google.gson.annotations.SerializedName
import de.landavel.safes.amt.domain.model.MediaType

data class AppResponse(
    val name: String,
    val icon: String,
    @SerializedName("isInstalled") val isAppInstalled: Boolean) {
    companion object {
        /**
         * Matching ignores case, so "WhatsApp" and "whatsapp" both map to WhatsApp; any name not
         * listed falls back to Youtube.
         */
        fun type(name: String): MediaType = when(name.lowercase()) {
            "call" -> MediaType.Calls
            "youtube" -> MediaType.Youtube
            "tiktok" -> MediaType.TikTok
            "sms" -> MediaType.SMS
            "instagram" -> MediaType.Instagram
            "whatsapp" -> MediaType.WhatsApp
            else -> MediaType.Youtube
        }
    }
}
