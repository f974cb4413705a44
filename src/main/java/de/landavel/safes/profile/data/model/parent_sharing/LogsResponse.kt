/*
 * Gson model wrapping the list of log entries read from the JSON key "docs".
 */
package de.landavel.safes.profile.data.model.parent_sharing

import com.google.gson.annotations.SerializedName

data class LogsResponse(
    @SerializedName("docs")
    val logs: List<LogItemResponse>,
)
