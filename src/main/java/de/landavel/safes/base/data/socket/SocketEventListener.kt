/*
 * Registers a callback for a named event that receives the event's first argument as text.
 */
package de.landavel.safes.base.data.socket

interface SocketEventListener {
	fun subscribe(event: String, block: (String) -> Unit)
}
