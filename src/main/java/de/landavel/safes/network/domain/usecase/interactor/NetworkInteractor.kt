/*
 * Groups network use cases for injection. It holds only the IP lookup.
 */
package de.landavel.safes.network.domain.usecase.interactor

import de.landavel.safes.network.domain.usecase.GetIpLocation
import javax.inject.Inject

class NetworkInteractor @Inject constructor(
    val getIpLocation: GetIpLocation,
)
