package app.charging.nav

/**
 * What the payment-method screen hands back ("payment_method_result"): a new credit card, PayPal,
 * or STORED for the method stored for recurring payments.
 */
enum class PaymentMethodResult {
    CREDIT_CARD,
    PAYPAL,
    STORED,
}
