/*
 * Computes a Base64 SHA-256 digest of the app's own signing certificate, read through the package
 * manager. The result serves as the expected signing hash when the security library is configured.
 */
package app.security

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.SigningInfo
import android.util.Base64
import java.security.MessageDigest

object CertificateHasher {

    fun getSigningCertificateHash(context: Context): String {
        val packageInfo =
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        val hashes: MutableList<String> = mutableListOf()
        // The !! throws if the package info carries no signing info, so the method fails instead
        // of returning an empty hash.
        val signingInfo: SigningInfo = packageInfo.signingInfo!!

        // With several signers the current signer set is hashed; otherwise the certificate history
        // is hashed instead.
        if (signingInfo.hasMultipleSigners()) {
            for (signature in signingInfo.apkContentsSigners) {
                hashes.add(
                    Base64.encodeToString(
                        MessageDigest.getInstance("SHA-256")
                            .digest(signature.toByteArray()), Base64.NO_WRAP
                    )
                )
            }
        }
        else {
            for (signature in signingInfo.signingCertificateHistory) {
                hashes.add(
                    Base64.encodeToString(
                        MessageDigest.getInstance("SHA-256")
                            .digest(signature.toByteArray()), Base64.NO_WRAP
                    )
                )
            }
        }
        // Only the first hash is returned. Each 32-byte digest encodes without line breaks to a
        // 44-character string.
        return hashes[0]
    }
}
