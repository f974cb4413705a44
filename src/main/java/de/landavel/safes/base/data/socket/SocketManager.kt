/*
 * Socket lifecycle: init with a token, after which connect and disconnect toggle the connection.
 */
package de.landavel.safes.base.data.socket

interface SocketManager {
	fun init(token: String)
	fun connect()
	fun disconnect()
}
