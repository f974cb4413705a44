package de.landavel.safes.profile.data

object DeviceOnboardingApi {

    /**
     * The locale goes into the file name as given, e.g. "de" gives CompareChart.de.json.
     */
    fun getDeviceFeatures(locale: String): String = "https://assets.example/CompareChart.${locale}.json"

}
