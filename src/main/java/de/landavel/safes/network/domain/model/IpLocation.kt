/*
 * Result of an IP lookup: the address, country name and code, and the ISP.
 */
package de.landavel.safes.network.domain.model

data class IpLocation(
    val ip: String,
    val countryName: String,
    val alpha2Code: String,
    val isp: String,
)
