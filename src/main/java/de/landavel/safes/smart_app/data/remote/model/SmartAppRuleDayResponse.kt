/*
 * Gson model of one day entry in a rule; duration is kept as an unparsed string.
 */
package de.landavel.safes.smart_app.data.remote.model

data class SmartAppRuleDayResponse(
    val day: String,
    val enabled: Boolean,
    val duration: String
)
