package app.token

import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.ECDHEncrypter
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jose.util.X509CertUtils
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.util.Base64

/**
 * Encrypts one payload as a compact JWE to the public key of the template's certificate.
 */
object JweEncrypter {

    /**
     * certificate is a PEM or base64 DER X.509 certificate; algorithm and enc are JOSE names
     * (e.g. RSA-OAEP-256 / A256GCM); thumbPrint is sent as the key id.
     */
    data class JweEncryptConfig(
        val certificate: String,
        val algorithm: String,
        val enc: String,
        val thumbPrint: String,
        val payload: String
    )

    fun encrypt(config: JweEncryptConfig): String {
        val cert = if (config.certificate.contains("-----BEGIN")) {
            X509CertUtils.parse(config.certificate)
        } else {
            X509CertUtils.parse(Base64.getMimeDecoder().decode(config.certificate))
        } ?: throw IllegalArgumentException("Invalid encryption certificate")
        val header = JWEHeader.Builder(JWEAlgorithm.parse(config.algorithm), EncryptionMethod.parse(config.enc))
            .keyID(config.thumbPrint)
            .build()
        val jwe = JWEObject(header, Payload(config.payload))
        when (val key = cert.publicKey) {
            is RSAPublicKey -> jwe.encrypt(RSAEncrypter(key))
            is ECPublicKey -> jwe.encrypt(ECDHEncrypter(key))
            else -> throw IllegalArgumentException("Unsupported key type ${key.algorithm}")
        }
        return jwe.serialize()
    }
}
