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
        // Android's runtime reports an uncaught exception as the app's crash; a plain JVM has no
        // such handler, and Mixpanel's (which hands on to it) would then exit the test JVM.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("FATAL EXCEPTION: ${thread.name}")
            e.printStackTrace()
        }
        return backend
    }
}
