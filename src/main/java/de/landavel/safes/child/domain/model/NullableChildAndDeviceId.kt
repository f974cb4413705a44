/*
 * Child id plus optional device id; isValid rejects empty, null or literal "null" values.
 */
package de.landavel.safes.child.domain.model

data class NullableChildAndDeviceId(
    val childId: String,
    val deviceId: String?
) {
    fun isValid() = childId.isNotEmpty() && !deviceId.isNullOrEmpty() && childId != "null"
        && deviceId != "null"
}
