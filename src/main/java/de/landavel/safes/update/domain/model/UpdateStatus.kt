/*
 * The domain result of an update check, carrying the response's forceUpdate flag.
 */
package de.landavel.safes.update.domain.model

data class UpdateStatus(val forceUpdate: Boolean)
