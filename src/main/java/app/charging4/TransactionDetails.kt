/*
 * Full view of one transaction: id, type, payment details and creation time, plus an optional
 * billing address, contract id, charging data, charging card id and provider. Equality, hashing
 * and text output cover all nine fields. Nested values such as BillingAddress and
 * TransactionChargingData bring their own value equality. The companion sample is assembled from
 * the other classes' samples.
 */
package app.charging4

import java.time.OffsetDateTime

class TransactionDetails(
    val id: String,
    val billingAddress: BillingAddress?,
    val type: TransactionType,
    val paymentDetails: PaymentDetails,
    val createdDateTime: OffsetDateTime,
    val contractId: String?,
    val chargingData: TransactionChargingData?,
    val chargingCardId: String?,
    val provider: Provider?,
) {

    companion object {
        /**
         * Reuses BillingAddress.EXAMPLE, PaymentDetails.EMPTY and TransactionChargingData.SAMPLE,
         * so first access also initialises those companions. contractId is null while chargingData
         * is set, which matches the CHARGING_SESSIONS type.
         */
        val SAMPLE = TransactionDetails(
            id = "DELND-123456789",
            billingAddress = BillingAddress.EXAMPLE,
            type = TransactionType.CHARGING_SESSIONS,
            paymentDetails = PaymentDetails.EMPTY,
            createdDateTime = OffsetDateTime.now(),
            contractId = null,
            chargingData = TransactionChargingData.SAMPLE,
            chargingCardId = "123456789",
            provider = Provider.LAZY_ONE.value,
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionDetails) return false

        if (id != other.id) return false
        if (billingAddress != other.billingAddress) return false
        if (type != other.type) return false
        if (paymentDetails != other.paymentDetails) return false
        if (createdDateTime != other.createdDateTime) return false
        if (contractId != other.contractId) return false
        if (chargingData != other.chargingData) return false
        if (chargingCardId != other.chargingCardId) return false
        if (provider != other.provider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Each of the five nullable fields adds 0 when it is null. Two records that differ only by
        // null versus a value whose hash is 0 therefore collide here, although equals still tells
        // them apart.
        result = 31 * result + (billingAddress?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + paymentDetails.hashCode()
        result = 31 * result + createdDateTime.hashCode()
        result = 31 * result + (contractId?.hashCode() ?: 0)
        result = 31 * result + (chargingData?.hashCode() ?: 0)
        result = 31 * result + (chargingCardId?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TransactionDetails(" +
                "id=$id, " +
                "billingAddress=$billingAddress, " +
                "type=$type, " +
                "paymentDetails=$paymentDetails, " +
                "createdDateTime=$createdDateTime, " +
                "contractId=$contractId, " +
                "chargingData=$chargingData, " +
                "chargingCardId=$chargingCardId, " +
                "provider=$provider" +
                ")"
    }

}
