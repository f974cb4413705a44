/*
 * Maps permission strings to a closed set of permission types, with a lookup that falls back to
 * Unknown.
 */
package de.landavel.safes.profile.domain.model.parentsharing

sealed class PermissionType(val name: String) {
    object FullAccess : PermissionType("write")
    object Read : PermissionType("read")
    object Unknown : PermissionType("unknown")

    companion object {
        /**
         * Exact, case-sensitive match: "write" gives FullAccess, while "Write" or "" gives
         * Unknown.
         */
        fun getPermissionType(value: String): PermissionType {
            return when (value) {
                FullAccess.name -> FullAccess
                Read.name -> Read
                else -> Unknown
            }
        }
    }
}
