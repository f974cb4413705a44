/*
 * Holds a single student's id, names, avatar and devices, with devices empty by default.
 */
package de.landavel.safes.integration.domain.model.students

import java.util.ArrayList

data class StudentList(
    val id: String?,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val devices: ArrayList<Devices> = arrayListOf(),
)
