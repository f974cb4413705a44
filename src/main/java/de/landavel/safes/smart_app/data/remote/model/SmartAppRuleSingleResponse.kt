/*
 * Gson model of a rule bound to a single app, with the same fields as the collection rule; the
 * JSON key _id fills ruleId.
 */
package de.landavel.safes.smart_app.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartAppRuleSingleResponse(
    @SerializedName("_id")
    val ruleId: String,
    @SerializedName("rule_type")
    val ruleType: String,
    val days: List<SmartAppRuleDayResponse>?,
    val isCustomized: Boolean?,
    val application: SmartAppResponse
)
