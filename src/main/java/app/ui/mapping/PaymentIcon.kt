package app.ui.mapping

import app.charging4.PaymentMethod
import de.syletec.ladeapp.R

/** Texts of the payment methods. */
object PaymentIcon {

    /** The name of [method] as the payment settings show it. */
    fun labelRes(method: PaymentMethod): Int = when (method) {
        PaymentMethod.CREDIT_CARD -> R.string.settings_preferences_payment_method_credit_card
        PaymentMethod.PAYPAL -> R.string.settings_preferences_payment_method_paypal
        PaymentMethod.SEPA -> R.string.settings_preferences_payment_method_sepa
        PaymentMethod.INVOICE -> R.string.settings_preferences_payment_method_invoice
    }
}
