/*
 * Bundles the socket connect and disconnect use cases into one injectable object for callers that
 * need both.
 */
package de.landavel.safes.network.domain.usecase.interactor

import de.landavel.safes.network.domain.usecase.ConnectSocket
import de.landavel.safes.network.domain.usecase.DisconnectSocket
import javax.inject.Inject

class SocketInteractor @Inject constructor(
    val connect: ConnectSocket,
    val disconnect: DisconnectSocket,
)
