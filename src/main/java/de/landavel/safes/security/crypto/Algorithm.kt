/*
 * A sealed set of cipher settings in which each case pairs a key algorithm with a block mode and
 * padding; AES uses CBC with PKCS7.
 */
package de.landavel.safes.security.crypto

import android.security.keystore.KeyProperties

sealed class Algorithm(
        val name: String,
        val blockMode: String,
        val padding: String
) {
    object AES : Algorithm(KeyProperties.KEY_ALGORITHM_AES, KeyProperties.BLOCK_MODE_CBC, KeyProperties.ENCRYPTION_PADDING_PKCS7)
}
