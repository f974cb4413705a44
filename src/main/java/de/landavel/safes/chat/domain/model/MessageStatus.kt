/*
 * Three singleton delivery states, each named by a string that getMessageStatus maps back.
 */
package de.landavel.safes.chat.domain.model

sealed class MessageStatus(val name: String) {
    object Sent : MessageStatus("Sent")
    object Pending : MessageStatus("Pending")
    object Failed : MessageStatus("Failed")

    companion object {
        /**
         * Null or unrecognised names, for example "sent" in lowercase, map to Failed instead of
         * throwing.
         */
        fun getMessageStatus(name: String?): MessageStatus = when (name) {
            Sent.name -> Sent
            Pending.name -> Pending
            Failed.name -> Failed
            else -> Failed
        }
    }
}
