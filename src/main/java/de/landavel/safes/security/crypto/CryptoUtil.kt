/*
 * Encrypts and decrypts strings with a symmetric key kept in the Android Keystore under the given
 * alias. On construction it loads the keystore and reuses any secret entry already stored under
 * that alias, or else generates a new key with the algorithm's block mode and padding. Encryption
 * returns hex text that decryption later splits back into ciphertext and IV. Decryption reads the
 * key from the keystore again, and one Cipher instance is reinitialized on every call.
 */
package de.landavel.safes.security.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import org.apache.commons.codec.binary.Hex
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class CryptoUtil(
        private val keyAlias: String,
        private val algorithm: Algorithm = Algorithm.AES
) {

    companion object {
        private const val AndroidKeyStore = "AndroidKeyStore"
    }

    private val keyGenerator: KeyGenerator = KeyGenerator.getInstance(algorithm.name,
            AndroidKeyStore)
    private val parameterSpec: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
            keyAlias,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
    ).apply {
        setBlockModes(algorithm.blockMode)
        setEncryptionPaddings(algorithm.padding)
    }.build()
    private val keyStore: KeyStore = KeyStore.getInstance(AndroidKeyStore).apply {
        load(null)
    }
    private val cipher: Cipher = Cipher.getInstance("${algorithm.name}/${algorithm.blockMode}/${algorithm.padding}")
    /**
     * Generation runs only when no secret entry exists for the alias, so data encrypted by an
     * earlier instance stays decryptable.
     */
    private val key: SecretKey = getSecret() ?: keyGenerator.apply {
        init(parameterSpec)
    }.generateKey()

    private fun getSecret(): SecretKey? {
        val entry = keyStore.getEntry(keyAlias, null)
        val secretEntry = (entry as? KeyStore.SecretKeyEntry)
        return secretEntry?.secretKey
    }

    // Output is hex of ciphertext followed by the IV
    fun encrypt(data: String): String {
        cipher.run {
            // No IV is passed, so the provider supplies one and the cipher exposes it through iv
            // for the output.
            init(Cipher.ENCRYPT_MODE, key)
            val bytes = doFinal(data.toByteArray())
            return Hex.encodeHex(bytes + iv).concatToString()
        }
    }

    fun decrypt(data: String): String? {
        // The IV is one AES block of 16 bytes taken from the end of the decoded data; for example,
        // 48 decoded bytes give 32 bytes of ciphertext and 16 of IV.
        val ivLength = 16
        // Commons Codec throws here on odd-length or non-hex input, before the length check below.
        val hexData = Hex.decodeHex(data.toCharArray())
        if (hexData.size < ivLength) {
            return null
        }
        val message: ByteArray = hexData.copyOfRange(
                0,
                hexData.size - ivLength
        )
        val iv: ByteArray = hexData.copyOfRange(
                message.size,
                hexData.size
        )
        // Returns null when the alias has no secret-key entry, instead of using the key cached at
        // construction.
        val secret = getSecret() ?: return null
        cipher.init(Cipher.DECRYPT_MODE, secret, IvParameterSpec(iv))
        val decryptedValue = cipher.doFinal(message)
        return decryptedValue.decodeToString()
    }

}
