/*
 * Block rule, where Gson reads the is_blocked JSON key into isBlocked.
 */
package de.landavel.safes.amt.data.remote.model

import com.google.gson.annotations.SerializedName

data class RuleResponse(@SerializedName("is_blocked") val isBlocked: Boolean)
