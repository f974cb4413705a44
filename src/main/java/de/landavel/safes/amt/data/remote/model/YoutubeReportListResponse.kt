package de.landavel.safes.amt.data.remote.model

import com.google.gson.JsonObject

/**
 * The docs are kept as raw objects, because each one is parsed by its reportType.
 */
data class YoutubeReportListResponse(val docs: List<JsonObject>)
