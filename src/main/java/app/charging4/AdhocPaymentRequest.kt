/*
 * Holds the inputs of an ad hoc payment (charge point, tariff, billing data and payment data) as
 * an immutable value. Its equality, hash and text form are all built from those four fields.
 */
package app.charging4

class AdhocPaymentRequest(
    val evseId: ChargePointId,
    val tariffId: TariffId,
    val billingData: AdhocBillingData,
    val paymentData: AdhocPaymentData,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdhocPaymentRequest) return false

        if (evseId != other.evseId) return false
        if (tariffId != other.tariffId) return false
        if (billingData != other.billingData) return false
        if (paymentData != other.paymentData) return false

        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + hash, which keeps it
     * consistent with equals. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = evseId.hashCode()
        result = 31 * result + tariffId.hashCode()
        result = 31 * result + billingData.hashCode()
        result = 31 * result + paymentData.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdhocPaymentRequest(" +
                "evseId=$evseId, " +
                "tariffId=$tariffId, " +
                "billingData=$billingData, " +
                "paymentData=$paymentData" +
                ")"
    }

}
