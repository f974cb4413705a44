package de.landavel.safes.amt.data.remote.model.call

/**
 * time is epoch millis and duration is seconds, both as text.
 */
data class CallReportResponse(
    val time: String,
    val mobile: String,
    val name: String?,
    val duration: String,
    val callType: String,
    val priority: String,
    val repeat: Int
)
