/*
 * Builds a Socket.IO client in init from the token, attaches logging and reconnect handlers, runs
 * the caller's subscription block, then connects. At construction it registers itself with
 * ConnectivityManager, so system network changes connect or disconnect the socket. Until init
 * runs, socket is null and every call that goes through it does nothing, so earlier subscribes,
 * emits or connects are dropped.
 */
package de.landavel.safes.base.data.socket

import android.content.Context
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import io.socket.parser.Packet
import org.json.JSONObject

class SocketFactory(
	context: Context,
	private val url: String,
	private val eventHandler: SocketEventHandler
) : SocketManager, SocketEventEmitter, SocketEventListener, NetworkListener {

	private var socket: Socket? = null
	/**
	 * If the service is null, no network callback is registered and only explicit connect() calls
	 * open the socket.
	 */
	private var connectivityManager: ConnectivityManager? =
		ContextCompat.getSystemService(context, ConnectivityManager::class.java)
	private var androidNetworkManager: AndroidNetworkManager =
		AndroidNetworkManager(this)

	init {
		connectivityManager?.registerNetworkCallback(
			AndroidNetworkManager.getNetworkRequest(),
			androidNetworkManager
		)
	}

	private fun subscribeToGeneralEvent() {
		socket?.io()?.on("open") { logSocket("Opened") }
		socket?.io()?.on("close") { logSocket("Closed") }
		socket?.on("connect_error") { args: Array<Any?> -> logSocket(getErrorString(args)) }
		socket?.io()?.on("error") { args: Array<Any?> -> logSocket("Error: ${getErrorString(args)}") }
		// Once the manager stops retrying, a fresh connect() starts the cycle again.
		socket?.io()?.on("reconnect_failed") { args: Array<Any?> ->
			logSocket("Reconnect fail: ${getErrorString(args)}")
			socket?.connect()
		}
		socket?.io()?.on("reconnect_attempt") { logSocket("Reconnect attempt") }
		socket?.io()?.on("packet") { args: Array<Any?> -> logSocket("Packet: ${getPacketString(args)}") }
	}

	override fun subscribe(event: String, block: (String) -> Unit) {
		logSocket("SubscribedTo: $event")
		socket?.on(event) { args: Array<Any?> ->
			block.invoke(if (args.isNotEmpty()) args[0].toString() else "")
			// Reply to the sender when the last argument is an ack callback
			runCatching {
				// Inside runCatching, so an empty args array (where last() throws) or a failing
				// ack cannot escape the listener.
				val ack = args.last() as? Ack
				ack?.call(AckMessage)
			}
		}
	}

	override fun emit(event: String, payload: String) {
		socket?.emit(event, payload)
	}

	/**
	 * Order matters: the socket must exist before handlers attach, and subscriptions must attach
	 * before connect so that no early events are missed.
	 */
	override fun init(token: String) {
		socket = createSocket(url, token)
		subscribeToGeneralEvent()
		eventHandler.block(this)
		connect()
	}

	override fun connect() {
		socket?.connect()
	}

	override fun disconnect() {
		socket?.disconnect()
	}

	/**
	 * Runs for every available network, so connect() may be called while already connected.
	 */
	override fun onConnect() {
		socket?.connect()
	}

	override fun onDisconnect() {
		socket?.disconnect()
	}

	private fun logSocket(message: String) {
		println("Socket: $message")
	}

	/**
	 * Keeps only Throwable arguments and joins their non-null messages with " - ". The result is
	 * empty if none remain.
	 */
	private fun getErrorString(errors: Array<Any?>): String {
		return errors.filterIsInstance<Throwable>()
			.mapNotNull { it.message }
			.joinToString(separator = " - ")
	}

	/**
	 * Arguments that are not Packets are rendered as the text "null".
	 */
	private fun getPacketString(errors: Array<Any?>): String {
		return errors.joinToString(separator = " - ") {
			(it as? Packet<*>)?.data.toString()
		}
	}

	companion object {
		private val AckMessage = JSONObject(mapOf("status" to "ok"))

		private fun createNewSocketOptions(accessToken: String): IO.Options {
			val options = IO.Options()

			// The token is sent as a query parameter on the connection request.
			options.query = "token=${accessToken}"
			options.transports = arrayOf(WebSocket.NAME)
			options.reconnection = true
			// Backoff starts at 1 s and is capped at 5 s. A randomization just under 1 (the client
			// rejects 1.0) makes the first delay anywhere from about 0 to 2000 ms.
			options.reconnectionDelay = 1000
			options.reconnectionDelayMax = 5000
			// Retry attempts are effectively unlimited.
			options.reconnectionAttempts = Int.MAX_VALUE
			options.randomizationFactor = 0.99

			return options
		}

		private fun createSocket(url: String, token: String): Socket {
			return IO.socket(url, createNewSocketOptions(token))
		}
	}
}
