package app.fenrelio

/** Ad-hoc payment method a station filter can ask for. */
enum class CardInfo {
    CREDIT_CARD,
    PAYPAL,
}
