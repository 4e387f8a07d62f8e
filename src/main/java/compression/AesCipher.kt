/*
 * Builds a pair of AES/CBC ciphers, one to encrypt and one to decrypt, sharing a key derived with
 * PBKDF2-HMAC-SHA1 and a fixed IV. Both are initialised once here, and each object reuses them for
 * every operation. The key changes with the app instance identifier, so only ciphers built from a
 * matching identifier can read data written by these.
 */
package compression

import app.settings.SleepSoundSource
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AesCipher(settings: SleepSoundSource) {
    val encryptCipher: Cipher
    val decryptCipher: Cipher

    init {
            val ivSpec = IvParameterSpec("aPdSgVkYp3s6v9yd".toByteArray(charset = Charsets.UTF_8))
            val factory: SecretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")

            // The password is a fixed prefix followed by the last 16 characters of the app instance identifier.
            val key: String = settings.appInstanceIdentifier
            // take(16) caps the prefix at 16 characters, and a shorter identifier contributes all
            // of its characters, so the password is at most 32 characters long.
            val char = "<ENCRYPTION_PASSWORD>".take(16) + key.takeLast(16)
            // 1000 iterations with a 128-bit key length yield an AES-128 key.
            val spec = PBEKeySpec(char.toCharArray(), "<ENCRYPTION_SALT>".toByteArray(), 1000, 128)
            val tmp = factory.generateSecret(spec)
            val secretKey = SecretKeySpec(tmp.encoded, "AES")
            this.encryptCipher = Cipher.getInstance("AES/CBC/PKCS7Padding").also {
                it.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)
            }
            this.decryptCipher = Cipher.getInstance("AES/CBC/PKCS7Padding").also {
                it.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)
            }

    }
}
