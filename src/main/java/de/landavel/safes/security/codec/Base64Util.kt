/*
 * Extension functions convert between Base64 text and bytes with Apache Commons Codec, and
 * decoding returns null when the string fails the Base64 check.
 */
package de.landavel.safes.security.codec

import org.apache.commons.codec.binary.Base64

object Base64Util {
    fun String.fromBase64(): ByteArray? {
        return if (Base64.isBase64(this)) {
            Base64.decodeBase64(this)
        } else null
    }

    fun ByteArray.toBase64(): String {
        return String(Base64.encodeBase64(this))
    }

    fun String.toBase64(): String {
        return String(Base64.encodeBase64(this.toByteArray()))
    }
}
