/*
 * Maps JWE encryption settings from JSON: certificate, algorithm, enc and thumbprint value specs,
 * plus the encrypt_fields string list.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

data class JWEEncrypt(
    @JsonProperty("encryption_certificate") val encryptionCertificate: ValueSpecModel,
    @JsonProperty("algorithm") val algorithm: ValueSpecModel,
    @JsonProperty("enc") val enc: ValueSpecModel,
    @JsonProperty("thumb_print") val thumbPrint: ValueSpecModel,
    @JsonProperty("encrypt_fields") val encryptFields: List<String>
)
