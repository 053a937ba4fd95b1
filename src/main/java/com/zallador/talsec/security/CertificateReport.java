/*
 * Holds a name and an X509 certificate and writes the certificate into a JSONObject under that
 * name. Two reports are equal when both their key and their certificate are equal.
 */
package com.zallador.talsec.security;

import android.util.Base64;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateReport implements JsonWritable {
    public final String key;
    public final X509Certificate certificate;

    public CertificateReport(String key, X509Certificate certificate) {
        this.key = key;
        this.certificate = certificate;
    }

    // The certificate, DER encoded, in Base64
    @Override
    public void writeTo(JSONObject json) throws JSONException {
        try {
            // NO_WRAP keeps the Base64 text on a single line with no line breaks.
            json.put(key, Base64.encodeToString(certificate.getEncoded(), Base64.NO_WRAP));
        } catch (CertificateEncodingException e) {
            // An encoding failure is rethrown as a JSONException, so writeTo only ever throws the
            // type its interface declares.
            throw new JSONException(e.toString());
        }
    }

    @Override
    public boolean equals(Object o) {
        // The certificate is compared with the certificate's own equals, and hashCode hashes the
        // same two fields to stay consistent with it.
        return o instanceof CertificateReport && Objects.equals(key, ((CertificateReport) o).key)
                && Objects.equals(certificate, ((CertificateReport) o).certificate);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, certificate);
    }
}
