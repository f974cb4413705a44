/*
 * One log entry, with action, owner, type and date all kept as plain strings.
 */
package de.landavel.safes.profile.domain.model.parentsharing

data class Logs(
    val logId: String,
    val action: String,
    val owner: String,
    val type: String,
    val date: String
)
