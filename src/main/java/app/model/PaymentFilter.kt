package app.model

/** The payment methods the station filter offers, in the order of their chips. */
enum class PaymentFilter {
    CREDIT_CARD,
    PAYPAL,
}
