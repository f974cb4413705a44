/*
 * Converts remote feature records into stored entities and folds a list of stored feature entities
 * into one FeatureAccess. Every flag starts enabled, so any feature not present in the list stays
 * on. Entity names are matched against the strings carried by AccessType. Location is the one
 * exception: the caller's value and the entity's state are combined with AND instead of the entity
 * simply overwriting the flag.
 */
package de.landavel.safes.access.data.repository.mapper

import de.landavel.safes.access.data.local.entity.FeatureEntity
import de.landavel.safes.access.data.remote.model.FeatureResponse
import de.landavel.safes.access.domain.model.AccessType
import de.landavel.safes.access.domain.model.FeatureAccess

fun FeatureResponse.toFeatureEntity() = FeatureEntity(
    name = name,
    isActive = isActive,
)

fun List<FeatureEntity>.toFeatureAccess(
    locationHistoryAccess: Boolean?
): FeatureAccess {
    // Location history comes from the caller and also needs the location feature to be active
    var location = locationHistoryAccess ?: true
    // The remaining features ignore the caller and take their state only from a matching entity.
    var geoFence = true
    var activityReport = true
    var webFilter = true
    var safeSearch = true
    var appMonitoringTool = true
    var smartScreen = true
    var smartApp = true
    var parentSharing = true
    var messaging = true

    forEach {
        when (it.name) {
            // A null caller value counts as true, so the result is just the entity's state, while
            // a false caller value stays false whatever the entity says. For example, caller false
            // and entity true gives false. Repeated location entries each apply the AND, so any
            // single false wins.
            AccessType.Location.name -> location = location && it.isActive
            AccessType.SafeSearch.name -> safeSearch = it.isActive
            AccessType.WebFilter.name -> webFilter = it.isActive
            AccessType.ActivityReport.name -> activityReport = it.isActive
            AccessType.SmartApp.name -> smartApp = it.isActive
            AccessType.SmartScreen.name -> smartScreen = it.isActive
            // AMT's key is app_monitoring_tool, so the entity name must match that string and not
            // the object name.
            AccessType.AMT.name -> appMonitoringTool = it.isActive
            AccessType.ParentSharing.name -> parentSharing = it.isActive
            AccessType.FamilyFence.name -> geoFence = it.isActive
            AccessType.Messaging.name -> messaging = it.isActive
        }
    }

    // The combined location value fills locationHistory, and appMonitoringTool fills amt.
    return FeatureAccess(
        locationHistory = location,
        geoFence = geoFence,
        activityReport = activityReport,
        webFilter = webFilter,
        safeSearch = safeSearch,
        amt = appMonitoringTool,
        smartScreen = smartScreen,
        smartApp = smartApp,
        parentSharing = parentSharing,
        messaging = messaging,
    )
}
