/*
 * Closed set of media sources, each a singleton, with getType mapping a lowercase name to one of
 * them.
 */
package de.landavel.safes.amt.domain.model

sealed class MediaType {
    object Youtube : MediaType()
    object TikTok : MediaType()
    object Instagram : MediaType()
    object WhatsApp : MediaType()
    object SMS : MediaType()
    object Calls : MediaType()
    object UNKNOWN : MediaType()

    companion object {
        /**
         * Matching is exact and case-sensitive, so "YouTube" or any unlisted name falls to
         * UNKNOWN.
         */
        fun getType(name: String) = when (name) {
            "youtube" -> {
                Youtube
            }
            "tiktok" -> {
                TikTok
            }
            "sms" -> {
                SMS
            }
            "instagram" -> {
                // Inside MediaType this name means the nested MediaType.Instagram object, not the
                // Instagram data class in the same package.
                Instagram
            }
            "whatsapp" -> {
                WhatsApp
            }
            "calls" -> {
                Calls
            }
            else -> UNKNOWN
        }
    }
}
