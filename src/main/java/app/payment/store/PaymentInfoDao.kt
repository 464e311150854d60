package app.payment.store

import app.payment.PaymentInfoEntity

/**
 * DAO of database_recurring_payments.payment_info: the payment method stored per operator for
 * recurring ad-hoc payments. The Room implementation is [PaymentInfoDao_Impl].
 */
abstract class PaymentInfoDao {
    /** The row of this operator, or null when none is stored. */
    abstract fun getPaymentInfo(operatorId: String): PaymentInfoEntity?

    /** Inserts the row, or updates the stored one of the same operator. */
    abstract suspend fun savePaymentInfo(entity: PaymentInfoEntity)
}
