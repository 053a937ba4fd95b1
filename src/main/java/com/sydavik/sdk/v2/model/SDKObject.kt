/*
 * Lists the component kinds a model can declare, each paired with the string used for it in JSON.
 * Jackson reads and writes a constant by its annotation value rather than its Kotlin name.
 * objectType repeats that same string for code that needs it outside Jackson.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * In every constant the annotation value equals objectType, so keep both in step when adding one.
 * By default Jackson rejects a JSON string that matches no annotation.
 */
enum class SDKObject(val objectType: String) {

    @JsonProperty("template")
    TEMPLATE("template"),

    @JsonProperty("toggle")
    TOGGLE("toggle"),

    @JsonProperty("screen")
    SCREEN("screen"),

    @JsonProperty("section")
    SECTION("section"),

    @JsonProperty("input")
    INPUT("input"),

    /**
     * For example, JSON "cardnumber" maps to CARD_NUMBER, and serializing CARD_NUMBER writes
     * "cardnumber" back.
     */
    @JsonProperty("cardnumber")
    CARD_NUMBER("cardnumber"),

    @JsonProperty("button")
    BUTTON("button"),

    @JsonProperty("cvv")
    CVV("cvv"),

    @JsonProperty("expiry")
    EXPIRY("expiry"),

    @JsonProperty("text")
    TEXT("text"),

    @JsonProperty("condition")
    CONDITION("condition"),

    @JsonProperty("valuespec")
    VALUE_SPEC("valuespec"),

    @JsonProperty("dropdown")
    DROPDOWN("dropdown"),

    @JsonProperty("popularoptions")
    POPULAR_OPTIONS("popularoptions"),

    @JsonProperty("list")
    LIST("list"),

    @JsonProperty("pay_option")
    PAY_OPTION("pay_option"),

    @JsonProperty("image")
    IMAGE("image"),

    @JsonProperty("table")
    TABLE("table"),

    @JsonProperty("emi_option")
    EMI_OPTION("emi_option"),

    @JsonProperty("vpa")
    VPA("vpa"),

    @JsonProperty("check_box")
    CHECK_BOX("check_box"),

    @JsonProperty("timer")
    TIMER("timer"),
    @JsonProperty("text_link")
    TEXT_LINK("text_link"),

    @JsonProperty("fullname")
    FULL_NAME("fullname"),

    @JsonProperty("checked_toggle")
    CHECKED_TOGGLE("checked_toggle"),

    @JsonProperty("accordion")
    ACCORDION("accordion"),

    @JsonProperty("date_picker")
    DATE_PICKER("date_picker"),

    @JsonProperty("convenience_fee")
    CONVENIENCE_FEE("convenience_fee"),

    @JsonProperty("amount")
    AMOUNT("amount"),

    @JsonProperty("payinfull")
    PAY_IN_FULL("payinfull"),

    @JsonProperty("confirmation_buttons")
    CONFIRMATION_BUTTONS("confirmation_buttons"),

    @JsonProperty("loader")
    LOADER("loader"),

    @JsonProperty("poller")
    POLLER("poller"),

    /**
     * This is the default objectId of RetryTransactionConfig.
     */
    @JsonProperty("retry_transaction")
    RETRY_TRANSACTION("retry_transaction"),

    @JsonProperty("quickpay_option")
    QUICKPAY_OPTION("quickpay_option")
}
