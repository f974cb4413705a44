/*
 * Maps the strings "received" and "send" to a closed set of message directions.
 */
package de.landavel.safes.chat.domain.model

sealed class MessageType(val value: String){
    object Received : MessageType("received")
    object Send : MessageType("send")

    companion object{
        /**
         * Any unrecognised string falls back to Received, so lookup never throws.
         */
        fun getType(value : String) : MessageType{
            return when(value){
                Received.value -> Received
                Send.value -> Send
                else -> Received
            }
        }
    }
}
