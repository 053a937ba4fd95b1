/*
 * Holds optional net-banking settings: a popular-banks flag, kept as a string, and a bank list.
 */
package com.sydavik.sdk.v2.model

class NetBanking (
    val showPopularBanks : String? = null,
    val popularBanks : List<String>? = null
)
