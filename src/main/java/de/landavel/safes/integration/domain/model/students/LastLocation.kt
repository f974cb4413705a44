/*
 * Holds a location's type and its coordinate values, both empty by default.
 */
package de.landavel.safes.integration.domain.model.students

import java.util.ArrayList

data class LastLocation(
    val type: String? = null,
    val coordinates: ArrayList<Double> = arrayListOf(),
)
