package app.ui2

import app.charging.nav.PaymentMethodResult
import app.charging4.PaymentMethod

/**
 * Only CREDIT_CARD and PAYPAL have a PaymentMethod counterpart; callers must keep STORED out or
 * they get IllegalStateException.
 */
fun PaymentMethodResult.toPaymentMethod(): PaymentMethod = when (this) {
    PaymentMethodResult.CREDIT_CARD -> PaymentMethod.CREDIT_CARD
    PaymentMethodResult.PAYPAL -> PaymentMethod.PAYPAL
    PaymentMethodResult.STORED -> throw IllegalStateException("illegal operation")
}
