package app.charging4

/** How a contract or an ad-hoc charge is paid. */
enum class PaymentMethod {
    CREDIT_CARD,
    PAYPAL,
    SEPA,
    INVOICE,
}
