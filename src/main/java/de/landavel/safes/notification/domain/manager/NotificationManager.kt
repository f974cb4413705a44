/*
 * Contract for showing a notification with title, message, id and optional destination, plus
 * deep-link templates and builders under the safes scheme.
 */
package de.landavel.safes.notification.domain.manager

interface NotificationManager {
	fun showNotification(
		title: String,
		message: String,
		notificationId: Int,
		destination: String? = null
	)

	companion object {
		// Braced segments such as {type} are placeholders, not literal path text.
		const val safesLocationDeepLink = "safes://location/{type}"
		const val WebEngageSupportLink = "safes://web-engage/profile/{need_support}"
		const val WebEngageLocationLink = "safes://web-engage/location/{type}"
		const val WebEngageChildManagementAddChildLink = "safes://web-engage/child_management/" +
				"{need_add_child}"
		const val WebEngageAddGeofenceLink = "safes://web-engage/add_geofence"
		const val WebEngageAmtConfigurationLink =
			"safes://web-engage/app_monitoring_configuration/{type}"
		const val WebEngageSafeSearchConfigurationLink =
			"safes://web-engage/safe_search_configuration/{type}"
		const val WebEngageWebFilterConfigurationLink =
			"safes://web-engage/web_filter_configuration/{type}"

		fun getSafesDeepLink(destination: String): String = "safes://$destination"
		// Adds the web-engage host, so "add_geofence" gives the same string as
		// WebEngageAddGeofenceLink.
		fun getWebEngageDeepLink(destination: String): String = "safes://web-engage/$destination"
	}
}
