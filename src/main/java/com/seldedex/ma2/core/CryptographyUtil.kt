package com.seldedex.ma2.core

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.io.File
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Persistent store of the app's settings in its private storage. Strings are kept encrypted
 * (AES-GCM) with a key the app keeps in its private files; "raw" booleans are kept as they are.
 * Every member but initialize throws UninitializedPropertyAccessException before initialize.
 */
class CryptographyUtil internal constructor() {
    private companion object {
        const val PREFERENCES = "ma2_settings"
        const val KEY_FILE = "ma2_settings.key"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
    }

    private lateinit var preferences: SharedPreferences
    private lateinit var secretKey: SecretKey

    /**
     * Opens the store, creating its key on first use. Throws NautilusCryptoException when the
     * kept key cannot be read.
     */
    fun initialize(context: Context) {
        val keyFile = File(context.filesDir, KEY_FILE)
        secretKey = try {
            if (keyFile.exists()) {
                SecretKeySpec(keyFile.readBytes(), "AES")
            } else {
                KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
                    .also { keyFile.writeBytes(it.encoded) }
            }
        } catch (e: Exception) {
            throw NautilusCryptoException(e)
        }
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    }

    /** The stored string, or null; throws NautilusCryptoException when it cannot be decrypted. */
    fun load(key: String): String? = preferences.getString(key, null)?.let { decrypt(it) }

    fun save(key: String, value: String) {
        preferences.edit().putString(key, encrypt(value)).apply()
    }

    fun getRawBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putRawBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /** Decrypts every stored string once; throws NautilusCryptoException if one cannot be. */
    internal fun verify() {
        preferences.all.values.filterIsInstance<String>().forEach { decrypt(it) }
    }

    private fun encrypt(value: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray()), Base64.NO_WRAP)
    }

    private fun decrypt(stored: String): String = try {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, bytes, 0, IV_SIZE))
        String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE))
    } catch (e: Exception) {
        throw NautilusCryptoException(e)
    }
}
