package de.landavel.safes

import de.landavel.safes.stubs.backend.BackendStandIn
import de.landavel.safes.stubs.keystore.AndroidKeyStoreProvider
import de.landavel.safes.stubs.maps.MapsServices
import java.security.Security

/**
 * What the device and the outside world give the app in a run: the backend stand-in on this
 * machine (the app's server setting points at it), the AndroidKeyStore provider and Play services' maps part.
 */
object TestHost {
    val backend: BackendStandIn by lazy {
        BackendStandIn().start().also {
            System.setProperty("safes.baseUrl", it.url)
            System.setProperty("safes.socketUrl", it.socketUrl)
        }
    }

    fun install(): BackendStandIn {
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(AndroidKeyStoreProvider())
        MapsServices.install()
        return backend
    }
}
