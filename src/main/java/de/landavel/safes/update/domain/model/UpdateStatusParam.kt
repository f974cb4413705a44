/*
 * The domain input for an update check: the app version name to query.
 */
package de.landavel.safes.update.domain.model

data class UpdateStatusParam(val versionName: String)
