/*
 * Builds two addresses through ServerUrls.host; Ip is a getter, so it is rebuilt on each read.
 */
package de.landavel.safes.network.data.remote

import de.landavel.safes.network.util.ServerUrls

object IpApi {
    val Ip get() = ServerUrls.host("https://api.ipify.org/?format=json")

    fun GetIpInfo(ip: String): String {
        return ServerUrls.host("https://api.iplocation.net/?ip=$ip")
    }
}
