/*
 * Gson model for one SMS report entry, reading the JSON keys "number" and "sms_type" into mobile
 * and smsType; name is the only field that may be null.
 */
package de.landavel.safes.amt.data.remote.model.sms

import com.google.gson.annotations.SerializedName

data class SmsReportResponse(
    val time: String,
    val name: String?,
    @SerializedName("number")
    val mobile: String,
    val type: String,
    @SerializedName("sms_type")
    val smsType: String,
    val body: String,
    val keyword: String,
    val category: String
)
