/*
 * Tracks which networks the system reports as available and turns those callbacks into connect and
 * disconnect calls on a NetworkListener. Companion helpers build the matching network request and
 * classify networks by transport or legacy type.
 */
package de.landavel.safes.base.data.socket

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest

/**
 * Forwards system network callbacks to the listener: availability connects, while loss of the
 * last available network or unavailability disconnects.
 */
class AndroidNetworkManager(private val callback: NetworkListener) : ConnectivityManager.NetworkCallback() {

	/**
	 * Holds each network from onAvailable until onLost. A disconnect fires only when this set
	 * becomes empty, so losing Wi-Fi while cellular stays up keeps the connection.
	 */
	private val availableNetworks = mutableSetOf<Network>()

	override fun onAvailable(network: Network) {
		super.onAvailable(network)
		availableNetworks.add(network)
		// Runs for every network that becomes available, even when another is already up, so the
		// listener can receive repeated onConnect calls.
		callback.onConnect()
		logNetwork("Available $network")
	}

	override fun onLost(network: Network) {
		super.onLost(network)
		availableNetworks.remove(network)
		if (availableNetworks.isEmpty()) callback.onDisconnect()
		logNetwork("Lost $network")
	}

	override fun onUnavailable() {
		super.onUnavailable()
		callback.onDisconnect()
		logNetwork("Unavailable")
	}

	override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
		super.onCapabilitiesChanged(network, networkCapabilities)
		logNetwork("Changed $network")
	}

	private fun logNetwork(message: String) {
		println("Network: $message")
	}

	companion object {
		/**
		 * True for Wi-Fi, cellular or VPN transports. Any other transport, such as Ethernet, gives
		 * false.
		 */
		fun isNetworkEnabled(networkCapabilities: NetworkCapabilities): Boolean =
			(networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
				|| networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
				|| networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))

		/**
		 * Performs the same check for the legacy NetworkInfo API, using its type constants.
		 */
		fun isNetworkEnabled(networkInfo: NetworkInfo): Boolean =
			when (networkInfo.type) {
				ConnectivityManager.TYPE_MOBILE -> true
				ConnectivityManager.TYPE_WIFI -> true
				ConnectivityManager.TYPE_VPN -> true
				else -> false
			}

		/**
		 * Matches internet-capable networks on any of the three transports. SocketFactory
		 * registers this callback with this request.
		 */
		fun getNetworkRequest(): NetworkRequest {
			return NetworkRequest.Builder()
				.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
				.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
				.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
				.addTransportType(NetworkCapabilities.TRANSPORT_VPN)
				.build()
		}
	}
}
