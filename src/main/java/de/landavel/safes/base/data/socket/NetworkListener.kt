/*
 * Receives connectivity changes as connect and disconnect signals, which SocketFactory implements.
 */
package de.landavel.safes.base.data.socket

interface NetworkListener {
	fun onConnect()
	fun onDisconnect()
}
