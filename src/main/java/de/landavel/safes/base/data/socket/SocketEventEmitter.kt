/*
 * Sends a named event with a string payload, which SocketFactory implements.
 */
package de.landavel.safes.base.data.socket

interface SocketEventEmitter {
	fun emit(event: String, payload: String)
}
