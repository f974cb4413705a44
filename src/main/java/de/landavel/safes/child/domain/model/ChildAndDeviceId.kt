/*
 * Links a child id to a device id, along with the student flag.
 */
package de.landavel.safes.child.domain.model

data class ChildAndDeviceId(val childId: String, val deviceId: String, val student: Boolean) {
    val isValid: Boolean
        get() {
            // The result is false if either id is empty or equals the text "null".
            return childId.isNotEmpty() && deviceId.isNotEmpty() && childId != "null" && deviceId != "null"
        }
}
