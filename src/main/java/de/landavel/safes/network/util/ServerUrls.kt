package de.landavel.safes.network.util

import de.landavel.safes.network.BuildConfig

/**
 * The backend addresses. A run can point them elsewhere with the system properties
 * safes.baseUrl / safes.socketUrl; otherwise the BuildConfig values are used.
 */
object ServerUrls {
    val baseUrl: String get() = System.getProperty("safes.baseUrl") ?: BuildConfig.BASE_URL
    val socketUrl: String get() = System.getProperty("safes.socketUrl") ?: BuildConfig.SOCKET_URL

    private val origin = Regex("^[a-z]+://[^/?]+")

    /**
     * A third-party address (IP lookup, address search, assets, version check). While
     * safes.baseUrl points the app at another server, that server's origin answers for the host.
     */
    fun host(url: String): String =
        System.getProperty("safes.baseUrl")?.let { origin.find(it)?.value + origin.replace(url, "") } ?: url
}
