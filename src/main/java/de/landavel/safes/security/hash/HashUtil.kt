/*
 * String extensions hash the string's UTF-8 bytes with Apache Commons DigestUtils and return
 * lowercase hex digests.
 */
package de.landavel.safes.security.hash

import org.apache.commons.codec.binary.Hex
import org.apache.commons.codec.digest.DigestUtils

object HashUtil {

    /**
     * Deprecation at ERROR level turns every Kotlin call to the SHA variants into a compile error,
     * which leaves toMD5 as the only usable function.
     */
    @Deprecated(message = "Must be refactored", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("Not implemented yed"))
    fun String.toSHA1(): String {
        return DigestUtils.sha1Hex(this)
    }

    @Deprecated(message = "Must be refactored", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("Not implemented yed"))
    fun String.toSHA256(): String {
        return DigestUtils.sha256Hex(this)
    }

    @Deprecated(message = "Must be refactored", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("Not implemented yed"))
    fun String.toSHA384(): String {
        return DigestUtils.sha384Hex(this)
    }

    @Deprecated(message = "Must be refactored", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith("Not implemented yed"))
    fun String.toSHA512(): String {
        return DigestUtils.sha512Hex(this)
    }

    fun String.toMD5(): String {
        // The raw 16-byte MD5 digest is hex-encoded into 32 lowercase characters.
        return Hex.encodeHex(DigestUtils.md5(this)).concatToString()
    }
}
