/*
 * Copies a decoded IP location response's four fields, in order, into a domain IpLocation.
 */
package de.landavel.safes.network.data.remote.mapper

import de.landavel.safes.network.data.remote.model.IpLocationResponse
import de.landavel.safes.network.domain.model.IpLocation

fun IpLocationResponse.toIpLocation(): IpLocation = IpLocation(
    ip,
    countryName,
    alpha2Code,
    isp
)
