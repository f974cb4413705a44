/*
 * App entry combining a name with its media type and install status.
 */
package de.landavel.safes.amt.domain.model

data class App(val name: String, val type: MediaType, val appInstallStatus: InstallStatus)
