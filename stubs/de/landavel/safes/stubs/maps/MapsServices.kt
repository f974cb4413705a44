// Stands in for the part of Google Play services that the maps SDK reaches on a device: the camera
// update factory, which Play services installs when a map is initialised and which Robolectric
// lacks. Each CameraUpdate it makes holds the call (name and arguments) that asked for it. The host
// installs it before the app starts: MapsServices.install()
package de.landavel.safes.stubs.maps

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy

object MapsServices {
    fun install() {
        val delegate = Proxy.newProxyInstance(
            ICameraUpdateFactoryDelegate::class.java.classLoader,
            arrayOf(ICameraUpdateFactoryDelegate::class.java)
        ) { _, method, args ->
            if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(method.name to args?.toList().orEmpty()) else null
        }
        CameraUpdateFactory.zza(delegate as ICameraUpdateFactoryDelegate)
    }
}
