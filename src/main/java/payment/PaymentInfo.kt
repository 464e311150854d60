/*
 * Holds one operator's payment setup: its method, plus an optional masked card number and user id.
 */
package payment

import app.charging4.OperatorId
import app.charging4.PaymentMethod
import app.charging4.PayoneUserId

data class PaymentInfo(
    val operatorId: OperatorId,
    val payoneUserId: PayoneUserId?,
    val maskedCreditCardNumber: String?,
    val paymentMethod: PaymentMethod
)
