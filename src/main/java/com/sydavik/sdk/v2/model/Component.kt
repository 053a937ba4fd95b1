/*
 * Declares the polymorphic base for UI component configs. Jackson reads the "objectid" property of
 * each JSON object and picks the concrete class registered under that name. For example,
 * "pay_option" becomes PayOptionConfig and "vpa" becomes UpiVpaConfig. Every component exposes an
 * optional style and an id, which ComponentLayout and the config classes override.
 */
package com.sydavik.sdk.v2.model

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonSubTypes.Type
import com.fasterxml.jackson.annotation.JsonTypeInfo
import java.io.Serializable

/**
 * Each name must match the "objectid" value exactly, including underscores and case; adding a
 * component class means registering its name here.
 */
@JsonSubTypes(
    Type(value = TextConfig::class, name = "text"),
    Type(value = ListConfig::class, name = "list"),
    Type(value = CardNumberConfig::class, name = "cardnumber"),
    Type(value = InputConfig::class, name = "input"),
    Type(value = ToggleConfig::class, name = "toggle"),
    Type(value = CVVConfig::class, name = "cvv"),
    Type(value = ExpiryConfig::class, name = "expiry"),
    Type(value = ButtonConfig::class, name = "button"),
    Type(value = PopularOptionsConfig::class, name = "popularoptions"),
    Type(value = DropdownConfig::class, name = "dropdown"),
    Type(value = PayOptionConfig::class, name = "pay_option"),
    Type(value = EmiOptionConfig::class, name = "emi_option"),
    Type(value = UpiVpaConfig::class, name = "vpa"),
    Type(value = ImageConfig::class, name = "image"),
    Type(value = ScreenConfig::class, name = "screen"),
    Type(value = SectionConfig::class, name = "section"),
    Type(value = TableConfig::class, name = "table"),
    Type(value = CheckBoxConfig::class, name = "check_box"),
    Type(value = TimerConfig::class, name = "timer"),
    Type(value = TextLinkConfig::class, name = "text_link"),
    Type(value = FullNameConfig::class, name = "fullname"),
    Type(value = CheckedToggleConfig::class, name = "checked_toggle"),
    Type(value = AccordionConfig::class, name = "accordion"),
    Type(value = DatePickerConfig::class, name = "date_picker"),
    Type(value = ConvenienceFeeConfig::class, name = "convenience_fee"),
    Type(value = AmountConfig::class, name = "amount"),
    Type(value = PayInFullConfig::class, name = "payinfull"),
    Type(value = ConfirmationButtonsConfig::class, name = "confirmation_buttons"),
    Type(value = LoaderConfig::class, name = "loader"),
    Type(value = PollerConfig::class, name = "poller"),
    Type(value = RetryTransactionConfig::class, name = "retry_transaction"),
    Type(value = QuickPayOptionConfig::class, name = "quickpay_option"),
)
/**
 * Because the type id is an EXISTING_PROPERTY, Jackson does not write it on serialization, so each
 * implementing class must carry its own objectid property for round-trips to keep the type.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.EXISTING_PROPERTY, property = "objectid")
interface Component : SDKModel, Serializable {
    // id is typed Any?, so it holds whatever JSON value type the input supplies.
    val style: Style?
    val id: Any?
}
