/*
 * An application's id and name, plus an icon string that may be null.
 */
package de.landavel.safes.smart_app.domain.model

data class SmartApplication(
    val id: String,
    val name: String,
    val icon: String?,
)
