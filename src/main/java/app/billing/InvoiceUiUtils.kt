package app.billing

import app.charging4.PaymentMethod
import app.charging4.Salutation

/**
 * Converters of the enum columns the Room databases store by constant name (salutation of
 * profile_entity, payment_method of payment_info).
 */
object InvoiceUiUtils {
    fun salutationToString(value: Salutation): String = value.name

    fun salutationFromString(value: String): Salutation =
        Salutation.entries.firstOrNull { it.name == value }
            ?: throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")

    fun paymentMethodToString(value: PaymentMethod): String = value.name

    fun paymentMethodFromString(value: String): PaymentMethod =
        PaymentMethod.entries.firstOrNull { it.name == value }
            ?: throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
}
