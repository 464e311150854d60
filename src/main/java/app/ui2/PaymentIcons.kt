package app.ui2

import app.api.enums.PaymentMethod as ApiPaymentMethod
import app.charging4.PaymentMethod

/** Maps payment methods between the API and the app. */
object PaymentIcons {
    /** The app's payment method of an API value; null for one the app does not know. */
    fun toPaymentMethod(method: ApiPaymentMethod): PaymentMethod? = when (method) {
        ApiPaymentMethod.CREDIT_CARD -> PaymentMethod.CREDIT_CARD
        ApiPaymentMethod.PAYPAL -> PaymentMethod.PAYPAL
        ApiPaymentMethod.SEPA -> PaymentMethod.SEPA
        ApiPaymentMethod.INVOICE -> PaymentMethod.INVOICE
        ApiPaymentMethod.UNKNOWN_API_VALUE -> null
    }

    /** The API value of a payment method. */
    fun toPaymentMethod(method: PaymentMethod): ApiPaymentMethod = when (method) {
        PaymentMethod.CREDIT_CARD -> ApiPaymentMethod.CREDIT_CARD
        PaymentMethod.PAYPAL -> ApiPaymentMethod.PAYPAL
        PaymentMethod.SEPA -> ApiPaymentMethod.SEPA
        PaymentMethod.INVOICE -> ApiPaymentMethod.INVOICE
    }
}

/** The app's payment method of an API value; null for one the app does not know. */
fun ApiPaymentMethod.toPaymentMethod(): PaymentMethod? = PaymentIcons.toPaymentMethod(this)
