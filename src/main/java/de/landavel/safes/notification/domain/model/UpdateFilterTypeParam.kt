/*
 * Names a notification type by its string, together with the on/off state to set.
 */
package de.landavel.safes.notification.domain.model

data class UpdateFilterTypeParam(
    val type: String,
    val isActive: Boolean,
)
