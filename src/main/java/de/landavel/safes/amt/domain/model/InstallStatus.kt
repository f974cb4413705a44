/*
 * Two-state install status, parsed from text by getType.
 */
package de.landavel.safes.amt.domain.model

sealed class InstallStatus {
    object Installed : InstallStatus()
    object NotInstalled : InstallStatus()

    companion object {
        /**
         * Only the exact string "installed" gives Installed; every other input, unknown names
         * included, gives NotInstalled.
         */
        fun getType(name: String) = when (name) {
            "installed" -> Installed
            "not_installed" -> NotInstalled
            else -> NotInstalled
        }
    }
}
