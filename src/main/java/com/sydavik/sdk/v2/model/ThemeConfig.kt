/*
 * Holds six mutable color strings for theming SDK areas such as banner, background and payment
 * category.
 */
package com.sydavik.sdk.v2.model

data class ThemeConfig(
    var sdkPrimaryColor: String,
    var sdkSecondaryColor: String,
    var sdkAccentColor: String,
    var sdkBackgroundColor: String,
    var sdkBannerColor: String,
    var sdkPaymentCategoryColor: String
)
