/*
 * Names each parent-sharing sheet kind with a text label in type, and converts a label string back
 * to its kind.
 */
package de.landavel.safes.profile.domain.model.parentsharing

sealed class ParentSharingSheetType(val type: String) {
    object RESENDINVITATION : ParentSharingSheetType("Resend Invitation")
    object CHANGEROLE : ParentSharingSheetType("Change Role")
    object DELETEMEMBER : ParentSharingSheetType("Remove Parent")
    object DELETEPENDINGUSER : ParentSharingSheetType("Remove User")
    object UNKNOWN : ParentSharingSheetType("Unknown")

    companion object {
        /**
         * The match is exact and case-sensitive, so "Unknown" and any other string, such as
         * "change role", fall to else and give UNKNOWN.
         */
        fun getParentSharingSheetType(value: String) = when (value) {
            "Resend Invitation" -> RESENDINVITATION
            "Change Role" -> CHANGEROLE
            "Remove Parent" -> DELETEMEMBER
            "Remove User" -> DELETEPENDINGUSER
            else -> UNKNOWN
        }
    }

}
