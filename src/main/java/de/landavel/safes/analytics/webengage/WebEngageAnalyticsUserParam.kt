/*
 * Custom attribute keys under which setUserProfile and setParentProperties store values on the
 * WebEngage user.
 */
package de.landavel.safes.analytics.webengage

object WebEngageAnalyticsUserParam {
    const val ParentId = "Parent Id"
    const val ProfileType = "Profile Type"
    const val DeviceCount = "NumberOfChilds"
    const val Premium = "Is Premium"
}
