/*
 * Decides whether a purchase is genuine. It decodes the key, builds an RSA public key from its
 * X.509 bytes, and checks the base64 signature over the purchase JSON's bytes. verifyPurchase is
 * the only entry point; generatePublicKey and then verify run inside one try.
 */
package com.lanvavik.talkinganimal.subscription

import android.text.TextUtils
import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks a Play purchase: the signature of the purchase JSON must verify (SHA1withRSA) against
 * the app's base64-encoded RSA public key. Any failure means the purchase is not accepted.
 */
object Security {

    /**
     * The app's licence public key from the Play Console goes here. None is set, so no purchase
     * verifies.
     */
    const val BASE_64_ENCODED_PUBLIC_KEY = "YOUR_BASE_64_ENCODED_PUBLIC_KEY"

    private const val KEY_FACTORY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // TextUtils.isEmpty also covers null, so an empty or null value in any of the three
        // returns false before any decoding.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false
        }
        return try {
            verify(generatePublicKey(base64PublicKey), signedData, signature)
        } catch (e: Exception) {
            false
        }
    }

    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
        return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(X509EncodedKeySpec(decodedKey))
    }

    private fun verify(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        val signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM)
        signatureAlgorithm.initVerify(publicKey)
        // Kotlin's toByteArray uses UTF-8, so signedData must be the exact text that was signed.
        signatureAlgorithm.update(signedData.toByteArray())
        return signatureAlgorithm.verify(signatureBytes)
    }
}
