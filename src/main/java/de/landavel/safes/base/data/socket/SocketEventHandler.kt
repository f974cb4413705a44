/*
 * Wraps the subscription block that SocketFactory.init runs against itself.
 */
package de.landavel.safes.base.data.socket

class SocketEventHandler(
	block: SocketEventListener.() -> Unit
) {

	val block: SocketEventListener.() -> Unit

	init {
		this.block = block
	}
}
