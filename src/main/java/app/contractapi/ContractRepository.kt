/*
 * Looks up stored payment info for an operator id and maps that row into a PaymentInfo, returning
 * null when nothing is stored for the id.
 */
package app.contractapi

import app.charging4.OperatorId
import app.charging4.PayoneUserId
import payment.PaymentInfo
import app.payment.store.PaymentInfoDao

class ContractRepository(val api: PaymentInfoDao) {

    fun fetchContract(operatorId: String): PaymentInfo? =
        api.getPaymentInfo(operatorId)?.let { entity ->
            PaymentInfo(
                OperatorId(entity.operatorId),
                entity.payoneUserId?.toLong()?.let { PayoneUserId(it) },
                entity.maskedCreditCardNumber,
                entity.paymentMethod
            )
        }
}
