package app.filter5

/** Ad-hoc payment method stored in a saved filter. Stored by constant name in the filter JSON. */
enum class PaymentOption {
    CREDIT_CARD,
    PAYPAL,
}
