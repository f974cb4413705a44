/*
 * Gson model of one rule shared by a list of apps, with optional per-day settings and an optional
 * customized flag.
 */
package de.landavel.safes.smart_app.data.remote.model

import com.google.gson.annotations.SerializedName

data class SmartAppRuleCollectionResponse(
    @SerializedName("_id")
    val id: String,
    @SerializedName("rule_type")
    val ruleType: String,
    val days: List<SmartAppRuleDayResponse>?,
    val isCustomized: Boolean?,
    val applications: List<SmartAppResponse>
)
