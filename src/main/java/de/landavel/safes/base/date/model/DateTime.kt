/*
 * Holds a formatted date text and time text; Default leaves both null.
 */
package de.landavel.safes.base.date.model

data class DateTime(val date: String?, val time: String?) {

    companion object {
        val Default = DateTime(null, null)
    }
}
