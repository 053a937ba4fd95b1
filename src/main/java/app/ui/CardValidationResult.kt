/*
 * Outcomes of card number validation, each paired with the message text to show for it.
 */
package app.ui

enum class CardValidationResult(val message: String) {
    VALID_CARD(""),
    CARD_NOT_SUPPORTED("Card not allowed"),
    BLANK_CARD("Card number cannot be blank"),
    INVALID_CARD("Sorry! This is not a valid card number"),
    CARD_NOT_ALLOWED("Sorry, the entered card is not allowed for this transaction")
}
