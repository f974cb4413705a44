/*
 * Builds the per-locale feature chart address, e.g. CompareChart.de.json, through ServerUrls.host.
 */
package de.landavel.safes.profile.data

import de.landavel.safes.network.util.ServerUrls

object DeviceOnboardingApi {

    fun getDeviceFeatures(locale: String): String = ServerUrls.host("https://assets.example/CompareChart.${locale}.json")

}
