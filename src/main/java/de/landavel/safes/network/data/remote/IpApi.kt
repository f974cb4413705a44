package de.landavel.safes.network.data.remote

object IpApi {
    /**
     * Returns the caller's public IP as JSON.
     */
    const val Ip = "https://api.ipify.org/?format=json"

    /**
     * The ip goes straight into the query, e.g. ip=1.2.3.4.
     */
    fun GetIpInfo(ip: String): String {
        return "https://api.iplocation.net/?ip=$ip"
    }
}
