/*
 * Three fixed gender objects, each carrying its lowercase text name.
 */
package de.landavel.safes.child.domain.model

sealed class Gender(val name: String) {
    object Boy : Gender("boy")
    object Girl : Gender("girl")
    object NotDefined : Gender("not_defined")

    companion object {
        /**
         * Exact, case-sensitive match, so "Boy" or any other text falls back to NotDefined.
         */
        fun getGender(name: String): Gender {
            return when (name) {
                "boy" -> Boy
                "girl" -> Girl
                else -> NotDefined
            }
        }
    }
}
