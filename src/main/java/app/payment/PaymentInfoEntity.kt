/*
 * Ties an operatorId to a payment method, with nullable payoneUserId and masked card number.
 */
package app.payment

import app.charging4.PaymentMethod

data class PaymentInfoEntity(
    val operatorId: String,
    val payoneUserId: Long?,
    val paymentMethod: PaymentMethod,
    val maskedCreditCardNumber: String?
)
