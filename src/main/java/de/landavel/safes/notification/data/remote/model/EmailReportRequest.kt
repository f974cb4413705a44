/*
 * Request body whose active property is serialized under the JSON key status.
 */
package de.landavel.safes.notification.data.remote.model

import com.google.gson.annotations.SerializedName

internal data class EmailReportRequest(
    @SerializedName("status")
    val active: Boolean
)
